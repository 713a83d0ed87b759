/*
 * Exposes the title text, value field, comment field and save button of
 * R.layout.dialog_freetext_enter_value as final fields. Static inflate and bind factories build
 * the binding over that layout. The short overloads fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and return the result typed as this class.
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
 * Binding for R.layout.dialog_freetext_enter_value: the series title, the text value and a comment.
 */
public abstract class DialogFreetextEnterValueBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentField;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleField;

  @NonNull
  public final EditText valueField;

  /**
   * Parameters follow alphabetical field order (comment, save, title, value);
   * DialogFreetextEnterValueBindingImpl casts its slots to match this order.
   */
  protected DialogFreetextEnterValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText commentField, Button saveButton, TextView titleField,
      EditText valueField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentField = commentField;
    this.saveButton = saveButton;
    this.titleField = titleField;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogFreetextEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the new tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreetextEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreetextEnterValueBinding>inflateInternal(inflater, R.layout.dialog_freetext_enter_value, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFreetextEnterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreetextEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must put it into a container or dialog.
    return ViewDataBinding.<DialogFreetextEnterValueBinding>inflateInternal(inflater, R.layout.dialog_freetext_enter_value, null, false, component);
  }

  public static DialogFreetextEnterValueBinding bind(@NonNull View view) {
    // Binds an already inflated root instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreetextEnterValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, which is what makes this cast valid
    // for views from this layout.
    return (DialogFreetextEnterValueBinding)bind(component, view, R.layout.dialog_freetext_enter_value);
  }
}
