/*
 * Binds the dialog_check_enter_value layout and exposes its comment field, info and title texts,
 * save button and a Switch for the value as final fields. It is built either by inflating the
 * layout or by binding a view already inflated from it, and the short overloads supply
 * DataBindingUtil's default component.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class DialogCheckEnterValueBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentField;

  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleField;

  @NonNull
  public final Switch valueField;

  protected DialogCheckEnterValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText commentField, TextView infoField, Button saveButton,
      TextView titleField, Switch valueField) {
    // Passes the local field count to ViewDataBinding so it can size its observed-field listeners,
    // then stores each view.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentField = commentField;
    this.infoField = infoField;
    this.saveButton = saveButton;
    this.titleField = titleField;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogCheckEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding.
    return ViewDataBinding.<DialogCheckEnterValueBinding>inflateInternal(inflater, R.layout.dialog_check_enter_value, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckEnterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so the caller decides where the root view goes.
    return ViewDataBinding.<DialogCheckEnterValueBinding>inflateInternal(inflater, R.layout.dialog_check_enter_value, null, false, component);
  }

  public static DialogCheckEnterValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckEnterValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the view and this layout id.
    return (DialogCheckEnterValueBinding)bind(component, view, R.layout.dialog_check_enter_value);
  }
}
