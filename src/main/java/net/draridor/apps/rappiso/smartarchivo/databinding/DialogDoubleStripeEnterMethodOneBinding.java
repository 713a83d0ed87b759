/*
 * Holds typed references to the two entry fields, the info text and the next button of the
 * double-stripe method one layout. It offers static factories that inflate
 * R.layout.dialog_double_stripe_enter_method_one or bind an existing view inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component. Every overload
 * ends in ViewDataBinding's inflateInternal or bind.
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
 * Binding for R.layout.dialog_double_stripe_enter_method_one; additionalInfoField stays hidden
 * until a dialog gives it a text.
 */
public abstract class DialogDoubleStripeEnterMethodOneBinding extends ViewDataBinding {
  @NonNull
  public final EditText activityFrontField;

  @NonNull
  public final EditText activityStartField;

  @NonNull
  public final TextView additionalInfoField;

  @NonNull
  public final Button nextButton;

  /**
   * Each view is stored as given. A subclass supplies them from its id-mapped array, along with
   * the number of observable fields the base class may track.
   */
  protected DialogDoubleStripeEnterMethodOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText activityFrontField, EditText activityStartField,
      TextView additionalInfoField, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFrontField = activityFrontField;
    this.activityStartField = activityStartField;
    this.additionalInfoField = additionalInfoField;
    this.nextButton = nextButton;
  }

  @NonNull
  public static DialogDoubleStripeEnterMethodOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoubleStripeEnterMethodOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. The binding still belongs to the
    // inflated layout's own root.
    return ViewDataBinding.<DialogDoubleStripeEnterMethodOneBinding>inflateInternal(inflater, R.layout.dialog_double_stripe_enter_method_one, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoubleStripeEnterMethodOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoubleStripeEnterMethodOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the layout's root layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<DialogDoubleStripeEnterMethodOneBinding>inflateInternal(inflater, R.layout.dialog_double_stripe_enter_method_one, null, false, component);
  }

  public static DialogDoubleStripeEnterMethodOneBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDoubleStripeEnterMethodOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup returning this layout's binding.
    return (DialogDoubleStripeEnterMethodOneBinding)bind(component, view, R.layout.dialog_double_stripe_enter_method_one);
  }
}
