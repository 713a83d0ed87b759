/*
 * Gives typed access to the views of the dialog that shows a value within its limits, on top of
 * the AndroidX ViewDataBinding base class. It has the same tolerance and value views as the
 * bad-value binding, with saveButton in place of nextButton. An instance comes from an inflate
 * overload, which inflates dialog_record_check_good_value, or from bind on a view already inflated
 * from it; the five views are set once by the constructor.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Binding for R.layout.dialog_record_check_good_value: the limits and the value within them.
 */
public abstract class DialogRecordCheckGoodValueBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  /**
   * Kept apart from toleranceHeader, so the header text and the limits text can be set separately.
   */
  @NonNull
  public final TextView toleranceField;

  @NonNull
  public final TextView toleranceHeader;

  /**
   * Typed as a LinearLayout, so changing its visibility affects every view it contains at once.
   */
  @NonNull
  public final LinearLayout toleranceLayout;

  @NonNull
  public final TextView valueField;

  /**
   * Parameters follow the alphabetical order of the fields; the Impl subclass passes views in
   * exactly this order.
   */
  protected DialogRecordCheckGoodValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, TextView toleranceField, TextView toleranceHeader,
      LinearLayout toleranceLayout, TextView valueField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.toleranceField = toleranceField;
    this.toleranceHeader = toleranceHeader;
    this.toleranceLayout = toleranceLayout;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogRecordCheckGoodValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; root gets the tree only when attachToRoot is true, otherwise it just
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordCheckGoodValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id and returns the binding typed as this class.
    return ViewDataBinding.<DialogRecordCheckGoodValueBinding>inflateInternal(inflater, R.layout.dialog_record_check_good_value, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordCheckGoodValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordCheckGoodValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the root view wherever it needs it.
    return ViewDataBinding.<DialogRecordCheckGoodValueBinding>inflateInternal(inflater, R.layout.dialog_record_check_good_value, null, false, component);
  }

  public static DialogRecordCheckGoodValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordCheckGoodValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding registered for this layout id and casts it, so view should be a root
    // inflated from dialog_record_check_good_value.
    return (DialogRecordCheckGoodValueBinding)bind(component, view, R.layout.dialog_record_check_good_value);
  }
}
