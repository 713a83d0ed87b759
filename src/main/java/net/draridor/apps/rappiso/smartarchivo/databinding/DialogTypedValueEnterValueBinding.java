/*
 * Gives typed access to the value field, next button and tolerance widgets of the
 * dialog_typed_value_enter_value layout, together with static inflate and bind factories for it.
 * Overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated Object-typed forms, which pass the layout id to ViewDataBinding. The constructor
 * only stores the views it is given, in the order of its parameters.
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

public abstract class DialogTypedValueEnterValueBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView toleranceField;

  @NonNull
  public final TextView toleranceHeader;

  /**
   * Typed as LinearLayout, so unlike the other fields it is a view group, and visibility set on it
   * applies to everything it contains.
   */
  @NonNull
  public final LinearLayout toleranceLayout;

  @NonNull
  public final EditText valueField;

  /**
   * Parameters follow alphabetical field order; toleranceField and toleranceHeader are both
   * TextViews, so swapping them would compile yet bind each name to the other view.
   */
  protected DialogTypedValueEnterValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nextButton, TextView toleranceField, TextView toleranceHeader,
      LinearLayout toleranceLayout, EditText valueField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.toleranceField = toleranceField;
    this.toleranceHeader = toleranceHeader;
    this.toleranceLayout = toleranceLayout;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogTypedValueEnterValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, leaving the caller to place getRoot() somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_typed_value_enter_value, null, false, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogTypedValueEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogTypedValueEnterValueBinding>inflateInternal(inflater, R.layout.dialog_typed_value_enter_value, null, false, bindingComponent);
  }

  @NonNull
  public static DialogTypedValueEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still shapes the top view's layout parameters
    // without gaining it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_typed_value_enter_value, root, attachToRoot, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogTypedValueEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogTypedValueEnterValueBinding>inflateInternal(inflater, R.layout.dialog_typed_value_enter_value, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogTypedValueEnterValueBinding bind(@NonNull View view) {
    // Adopts a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static DialogTypedValueEnterValueBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the ViewDataBinding returned by the inherited bind to this class.
    return (DialogTypedValueEnterValueBinding)bind(bindingComponent, view, R.layout.dialog_typed_value_enter_value);
  }
}
