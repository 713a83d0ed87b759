/*
 * Binds the dialog_cartridge_enter_activity layout, which has a cartridge activity field, an
 * elution activity field, an info text and a next button, all exposed as final fields. A caller
 * obtains it either by inflating the layout through inflate or by wrapping an already inflated
 * view through bind. Each overload without a component forwards DataBindingUtil's default
 * component to its full form.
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

public abstract class DialogCartridgeEnterActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText activityCartridgeField;

  @NonNull
  public final EditText activityElutionField;

  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button nextButton;

  protected DialogCartridgeEnterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText activityCartridgeField, EditText activityElutionField,
      TextView infoField, Button nextButton) {
    // The local field count lets ViewDataBinding size its listeners for observed fields before the
    // views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCartridgeField = activityCartridgeField;
    this.activityElutionField = activityElutionField;
    this.infoField = infoField;
    this.nextButton = nextButton;
  }

  @NonNull
  public static DialogCartridgeEnterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCartridgeEnterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<DialogCartridgeEnterActivityBinding>inflateInternal(inflater, R.layout.dialog_cartridge_enter_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCartridgeEnterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCartridgeEnterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root must be added by the
    // caller.
    return ViewDataBinding.<DialogCartridgeEnterActivityBinding>inflateInternal(inflater, R.layout.dialog_cartridge_enter_activity, null, false, component);
  }

  public static DialogCartridgeEnterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCartridgeEnterActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind produces for this layout id.
    return (DialogCartridgeEnterActivityBinding)bind(component, view, R.layout.dialog_cartridge_enter_activity);
  }
}
