/*
 * Gives typed access to the views of the rinsed-filter fraction dialog through the AndroidX
 * ViewDataBinding base class. An instance comes either from an inflate overload, which inflates
 * dialog_rinsed_filter_enter_fractions, or from bind on a view already inflated from it. The Impl
 * subclass passes the two EditTexts and the button to the protected constructor once, and they
 * stay in public final fields.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Binding for R.layout.dialog_rinsed_filter_enter_fractions: the activities of the fractions A and
 * B.
 */
public abstract class DialogRinsedFilterEnterFractionsBinding extends ViewDataBinding {
  @NonNull
  public final EditText activityFractionAField;

  /**
   * Separate from activityFractionAField, so each fraction's text is read on its own.
   */
  @NonNull
  public final EditText activityFractionBField;

  @NonNull
  public final Button nextButton;

  /**
   * Parameter order matches the fields' alphabetical order; the Impl subclass must follow it.
   */
  protected DialogRinsedFilterEnterFractionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText activityFractionAField, EditText activityFractionBField,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFractionAField = activityFractionAField;
    this.activityFractionBField = activityFractionBField;
    this.nextButton = nextButton;
  }

  @NonNull
  public static DialogRinsedFilterEnterFractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; the tree is added to root only when attachToRoot is true, otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRinsedFilterEnterFractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id and returns the binding typed as this class.
    return ViewDataBinding.<DialogRinsedFilterEnterFractionsBinding>inflateInternal(inflater, R.layout.dialog_rinsed_filter_enter_fractions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRinsedFilterEnterFractionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRinsedFilterEnterFractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so placing the root view is left to the caller.
    return ViewDataBinding.<DialogRinsedFilterEnterFractionsBinding>inflateInternal(inflater, R.layout.dialog_rinsed_filter_enter_fractions, null, false, component);
  }

  public static DialogRinsedFilterEnterFractionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRinsedFilterEnterFractionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id and casts it, so view should be a root
    // inflated from dialog_rinsed_filter_enter_fractions.
    return (DialogRinsedFilterEnterFractionsBinding)bind(component, view, R.layout.dialog_rinsed_filter_enter_fractions);
  }
}
