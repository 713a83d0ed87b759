/*
 * Gives typed access to the views of the add-comment dialog through the AndroidX ViewDataBinding
 * base class. An instance comes either from one of the inflate overloads, which inflate
 * dialog_record_add_comment, or from bind on a view already inflated from it. The Impl subclass
 * passes the three views to the protected constructor once, and they stay fixed in public final
 * fields.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Binding for R.layout.dialog_record_add_comment: the info text, the comment and the save button.
 */
public abstract class DialogRecordAddCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentField;

  /**
   * A TextView rather than an EditText, so it shows text but takes no typed input, unlike
   * commentField.
   */
  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button saveButton;

  /**
   * Parameters follow the alphabetical order of the fields; the Impl subclass must pass its views
   * in exactly this order.
   */
  protected DialogRecordAddCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText commentField, TextView infoField, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentField = commentField;
    this.infoField = infoField;
    this.saveButton = saveButton;
  }

  @NonNull
  public static DialogRecordAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root is added to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding typed as this class.
    return ViewDataBinding.<DialogRecordAddCommentBinding>inflateInternal(inflater, R.layout.dialog_record_add_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<DialogRecordAddCommentBinding>inflateInternal(inflater, R.layout.dialog_record_add_comment, null, false, component);
  }

  public static DialogRecordAddCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordAddCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding registered for this layout id and casts it, so view should be the root
    // inflated from dialog_record_add_comment.
    return (DialogRecordAddCommentBinding)bind(component, view, R.layout.dialog_record_add_comment);
  }
}
