/*
 * Collects the activity and counts inputs, the next button and the tolerance widgets of the
 * dialog_yeild_payload_enter_numerical_data layout into final fields, and supplies static inflate
 * and bind entry points for that layout. The concrete binding finds the views in one tree walk and
 * passes them through the protected constructor. The factories without a component argument fall
 * back on DataBindingUtil's default component before reaching the deprecated Object-typed
 * versions.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class DialogYeildPayloadEnterNumericalDataBinding extends ViewDataBinding {
  /**
   * activityField and countsField are the two EditTexts; since they share a type, only their
   * parameter position tells them apart.
   */
  @NonNull
  public final EditText activityField;

  @NonNull
  public final EditText countsField;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView toleranceField;

  @NonNull
  public final TextView toleranceHeader;

  /**
   * The only view group among the fields, so visibility changes on it affect every child view
   * inside it.
   */
  @NonNull
  public final LinearLayout toleranceLayout;

  /**
   * Order is alphabetical: activityField, countsField, nextButton, toleranceField,
   * toleranceHeader, toleranceLayout; the concrete binding passes bindings[4] and bindings[5]
   * first, matching activity_field at slot 4 and counts_field at slot 5.
   */
  protected DialogYeildPayloadEnterNumericalDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText activityField, EditText countsField, Button nextButton,
      TextView toleranceField, TextView toleranceHeader, LinearLayout toleranceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityField = activityField;
    this.countsField = countsField;
    this.nextButton = nextButton;
    this.toleranceField = toleranceField;
    this.toleranceHeader = toleranceHeader;
    this.toleranceLayout = toleranceLayout;
  }

  @NonNull
  public static DialogYeildPayloadEnterNumericalDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds getRoot() to whatever hosts it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_yeild_payload_enter_numerical_data, null, false, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogYeildPayloadEnterNumericalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogYeildPayloadEnterNumericalDataBinding>inflateInternal(inflater, R.layout.dialog_yeild_payload_enter_numerical_data, null, false, bindingComponent);
  }

  @NonNull
  public static DialogYeildPayloadEnterNumericalDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form with the app-wide default component, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_yeild_payload_enter_numerical_data, root, attachToRoot, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogYeildPayloadEnterNumericalDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogYeildPayloadEnterNumericalDataBinding>inflateInternal(inflater, R.layout.dialog_yeild_payload_enter_numerical_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogYeildPayloadEnterNumericalDataBinding bind(@NonNull View view) {
    // Expects the top view of this layout; the default component is passed along as in the inflate
    // paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static DialogYeildPayloadEnterNumericalDataBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casting narrows the inherited ViewDataBinding result; the layout id is what picks this
    // binding class.
    return (DialogYeildPayloadEnterNumericalDataBinding)bind(bindingComponent, view, R.layout.dialog_yeild_payload_enter_numerical_data);
  }
}
