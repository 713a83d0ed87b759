/*
 * Exposes the three widgets of the dialog_tlc_scanner_enter_value layout as final fields and
 * supplies inflate and bind factories for that layout. Overloads lacking a component argument look
 * up DataBindingUtil's default component and forward to the deprecated Object-typed versions.
 * Those pass the fixed layout id to ViewDataBinding and return the binding typed as this class.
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

public abstract class DialogTlcScannerEnterValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button nextButton;

  /**
   * The sole EditText among the three references; infoField and nextButton are typed only as
   * TextView and Button.
   */
  @NonNull
  public final EditText valueField;

  /**
   * Arguments follow alphabetical field order, infoField, nextButton, valueField, and each is
   * stored unchanged, so the fields point at whatever views the caller found in the tree.
   */
  protected DialogTlcScannerEnterValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoField, Button nextButton, EditText valueField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoField = infoField;
    this.nextButton = nextButton;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogTlcScannerEnterValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returned by getRoot() is unattached and its layout width and
    // height attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_tlc_scanner_enter_value, null, false, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogTlcScannerEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogTlcScannerEnterValueBinding>inflateInternal(inflater, R.layout.dialog_tlc_scanner_enter_value, null, false, bindingComponent);
  }

  @NonNull
  public static DialogTlcScannerEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root at once; false uses root only to build
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_tlc_scanner_enter_value, root, attachToRoot, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogTlcScannerEnterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogTlcScannerEnterValueBinding>inflateInternal(inflater, R.layout.dialog_tlc_scanner_enter_value, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogTlcScannerEnterValueBinding bind(@NonNull View view) {
    // Works on a view that is the top of this layout; the layout id passed further down tells data
    // binding which class to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static DialogTlcScannerEnterValueBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the inherited ViewDataBinding result to this class.
    return (DialogTlcScannerEnterValueBinding)bind(bindingComponent, view, R.layout.dialog_tlc_scanner_enter_value);
  }
}
