/*
 * Holds typed references to the six views of the numerical debug payload layout and offers static
 * factories to reach them. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * this layout's id, and returns the subclass instance for that layout. The view references are
 * fixed at construction and never reassigned. The overloads without a component argument fill it
 * in from DataBindingUtil's default component.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Binding for R.layout.dialog_debug_payload_enter_numerical_fragment: the number, its unit (a
 * spinner) and the limits.
 */
public abstract class DialogDebugPayloadEnterNumericalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView toleranceField;

  @NonNull
  public final TextView toleranceHeader;

  @NonNull
  public final LinearLayout toleranceLayout;

  @NonNull
  public final Spinner unitField;

  @NonNull
  public final EditText valueField;

  /**
   * Each view is stored as given; a subclass supplies them from its id-mapped array. The local
   * field count tells the base class how many observable fields may be tracked.
   */
  protected DialogDebugPayloadEnterNumericalFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nextButton, TextView toleranceField, TextView toleranceHeader,
      LinearLayout toleranceLayout, Spinner unitField, EditText valueField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.toleranceField = toleranceField;
    this.toleranceHeader = toleranceHeader;
    this.toleranceLayout = toleranceLayout;
    this.unitField = unitField;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogDebugPayloadEnterNumericalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDebugPayloadEnterNumericalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Either way, the binding belongs
    // to the layout's own root view.
    return ViewDataBinding.<DialogDebugPayloadEnterNumericalFragmentBinding>inflateInternal(inflater, R.layout.dialog_debug_payload_enter_numerical_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDebugPayloadEnterNumericalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDebugPayloadEnterNumericalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the layout's root layout parameters are not resolved against a parent.
    return ViewDataBinding.<DialogDebugPayloadEnterNumericalFragmentBinding>inflateInternal(inflater, R.layout.dialog_debug_payload_enter_numerical_fragment, null, false, component);
  }

  public static DialogDebugPayloadEnterNumericalFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDebugPayloadEnterNumericalFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup yields this layout's binding.
    return (DialogDebugPayloadEnterNumericalFragmentBinding)bind(component, view, R.layout.dialog_debug_payload_enter_numerical_fragment);
  }
}
