/*
 * Binds the dialog_borehole_factor_syringe layout and holds its empty-syringe activity field, info
 * text, next button and full-syringe field as final fields, set once in the constructor. The
 * inflate overloads build the view tree from the layout, and bind wraps a view already inflated
 * from it. The overloads without a component argument forward DataBindingUtil's default component.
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

public abstract class DialogBoreholeFactorSyringeBinding extends ViewDataBinding {
  @NonNull
  public final EditText activitySyringeEmpty;

  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText syringeFullField;

  protected DialogBoreholeFactorSyringeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText activitySyringeEmpty, TextView infoField, Button nextButton,
      EditText syringeFullField) {
    // Passes the local field count up so ViewDataBinding can size its per-field listeners before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySyringeEmpty = activitySyringeEmpty;
    this.infoField = infoField;
    this.nextButton = nextButton;
    this.syringeFullField = syringeFullField;
  }

  @NonNull
  public static DialogBoreholeFactorSyringeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoreholeFactorSyringeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaches it only if attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<DialogBoreholeFactorSyringeBinding>inflateInternal(inflater, R.layout.dialog_borehole_factor_syringe, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBoreholeFactorSyringeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoreholeFactorSyringeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller has to place the returned root view.
    return ViewDataBinding.<DialogBoreholeFactorSyringeBinding>inflateInternal(inflater, R.layout.dialog_borehole_factor_syringe, null, false, component);
  }

  public static DialogBoreholeFactorSyringeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBoreholeFactorSyringeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the view and this layout id.
    return (DialogBoreholeFactorSyringeBinding)bind(component, view, R.layout.dialog_borehole_factor_syringe);
  }
}
