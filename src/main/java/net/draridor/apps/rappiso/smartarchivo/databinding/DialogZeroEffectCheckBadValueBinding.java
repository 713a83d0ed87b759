/*
 * Wraps the dialog_zero_effect_check_bad_value layout, exposing its info, value and tolerance
 * views and its next button as final fields, with static inflate and bind factories that return
 * this type. All widgets are TextView, Button or LinearLayout, so the binding offers no EditText
 * input. Each overload without a component argument supplies DataBindingUtil's default component
 * and forwards to the deprecated Object-typed form.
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

public abstract class DialogZeroEffectCheckBadValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView toleranceField;

  @NonNull
  public final TextView toleranceHeader;

  /**
   * A view group; hiding it hides every view placed inside it.
   */
  @NonNull
  public final LinearLayout toleranceLayout;

  /**
   * Unlike the enter-value bindings, valueField is typed as TextView here, so only TextView
   * methods are reachable through it.
   */
  @NonNull
  public final TextView valueField;

  /**
   * Six views arrive in alphabetical field order; four are TextViews, so a misordered call
   * compiles and mixes up the info, tolerance and value displays.
   */
  protected DialogZeroEffectCheckBadValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoField, Button nextButton, TextView toleranceField,
      TextView toleranceHeader, LinearLayout toleranceLayout, TextView valueField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoField = infoField;
    this.nextButton = nextButton;
    this.toleranceField = toleranceField;
    this.toleranceHeader = toleranceHeader;
    this.toleranceLayout = toleranceLayout;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogZeroEffectCheckBadValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: getRoot() comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_zero_effect_check_bad_value, null, false, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogZeroEffectCheckBadValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogZeroEffectCheckBadValueBinding>inflateInternal(inflater, R.layout.dialog_zero_effect_check_bad_value, null, false, bindingComponent);
  }

  @NonNull
  public static DialogZeroEffectCheckBadValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root now or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_zero_effect_check_bad_value, root, attachToRoot, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogZeroEffectCheckBadValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogZeroEffectCheckBadValueBinding>inflateInternal(inflater, R.layout.dialog_zero_effect_check_bad_value, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogZeroEffectCheckBadValueBinding bind(@NonNull View view) {
    // Takes an already inflated top view of this layout and binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static DialogZeroEffectCheckBadValueBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the inherited ViewDataBinding result to this class.
    return (DialogZeroEffectCheckBadValueBinding)bind(bindingComponent, view, R.layout.dialog_zero_effect_check_bad_value);
  }
}
