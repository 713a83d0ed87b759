/*
 * Binds the dialog_zero_effect_check_good_value layout, which carries the same info, value,
 * tolerance and next-button fields as the bad-value binding plus a save button. Final fields are
 * filled once by the protected constructor. Static inflate overloads create the tree and bind
 * overloads adopt an existing one, each defaulting the component through DataBindingUtil before
 * reaching the deprecated Object-typed forms that call into ViewDataBinding.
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

public abstract class DialogZeroEffectCheckGoodValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button nextButton;

  /**
   * The only widget not also present in the bad-value binding, so logic shared between the two
   * must handle it separately.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView toleranceField;

  @NonNull
  public final TextView toleranceHeader;

  @NonNull
  public final LinearLayout toleranceLayout;

  @NonNull
  public final TextView valueField;

  /**
   * Seven views in alphabetical field order; nextButton and saveButton are both Buttons and sit
   * side by side, so swapping them compiles and reverses which button each field names.
   */
  protected DialogZeroEffectCheckGoodValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoField, Button nextButton, Button saveButton,
      TextView toleranceField, TextView toleranceHeader, LinearLayout toleranceLayout,
      TextView valueField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoField = infoField;
    this.nextButton = nextButton;
    this.saveButton = saveButton;
    this.toleranceField = toleranceField;
    this.toleranceHeader = toleranceHeader;
    this.toleranceLayout = toleranceLayout;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogZeroEffectCheckGoodValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_zero_effect_check_good_value, null, false, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogZeroEffectCheckGoodValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogZeroEffectCheckGoodValueBinding>inflateInternal(inflater, R.layout.dialog_zero_effect_check_good_value, null, false, bindingComponent);
  }

  @NonNull
  public static DialogZeroEffectCheckGoodValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the top view without
    // gaining it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_zero_effect_check_good_value, root, attachToRoot, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogZeroEffectCheckGoodValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogZeroEffectCheckGoodValueBinding>inflateInternal(inflater, R.layout.dialog_zero_effect_check_good_value, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogZeroEffectCheckGoodValueBinding bind(@NonNull View view) {
    // view must be the top view inflated from this layout; the default component is supplied as
    // for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static DialogZeroEffectCheckGoodValueBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the inherited ViewDataBinding result to this class.
    return (DialogZeroEffectCheckGoodValueBinding)bind(bindingComponent, view, R.layout.dialog_zero_effect_check_good_value);
  }
}
