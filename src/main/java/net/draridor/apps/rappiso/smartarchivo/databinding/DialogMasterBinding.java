/*
 * Gives R.layout.dialog_master a binding type with no view fields, only the root held by
 * ViewDataBinding. It offers the same inflate and bind factories as the other dialog bindings. The
 * component-less overloads pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * These call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Binding for R.layout.dialog_master, which has no views with ids.
 */
public abstract class DialogMasterBinding extends ViewDataBinding {
  /**
   * Only the component, root and observable-field count are passed on, since the layout maps no
   * views by id.
   */
  protected DialogMasterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMasterBinding>inflateInternal(inflater, R.layout.dialog_master, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, returning a detached root.
    return ViewDataBinding.<DialogMasterBinding>inflateInternal(inflater, R.layout.dialog_master, null, false, component);
  }

  public static DialogMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library creating the binding class that belongs to this layout id.
    return (DialogMasterBinding)bind(component, view, R.layout.dialog_master);
  }
}
