/*
 * Binds the dialog_borehole_factor_enter_probes layout: three activity entry fields, an info text
 * and a next button, each held as a final field. The constructor takes the views in alphabetical
 * field order, so probe three comes before probe two, and a subclass must pass them in that order.
 * Instances come from the inflate overloads, which create the view tree, or from bind, which wraps
 * a view already inflated from this layout. The overloads without a component pass
 * DataBindingUtil's default one.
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

public abstract class DialogBoreholeFactorEnterProbesBinding extends ViewDataBinding {
  @NonNull
  public final EditText activityProbeOneField;

  @NonNull
  public final EditText activityProbeThreeField;

  @NonNull
  public final EditText activityProbeTwoField;

  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button nextButton;

  protected DialogBoreholeFactorEnterProbesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText activityProbeOneField, EditText activityProbeThreeField,
      EditText activityProbeTwoField, TextView infoField, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProbeOneField = activityProbeOneField;
    this.activityProbeThreeField = activityProbeThreeField;
    this.activityProbeTwoField = activityProbeTwoField;
    this.infoField = infoField;
    this.nextButton = nextButton;
  }

  @NonNull
  public static DialogBoreholeFactorEnterProbesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoreholeFactorEnterProbesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBoreholeFactorEnterProbesBinding>inflateInternal(inflater, R.layout.dialog_borehole_factor_enter_probes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBoreholeFactorEnterProbesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoreholeFactorEnterProbesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is not yet part of any
    // view hierarchy.
    return ViewDataBinding.<DialogBoreholeFactorEnterProbesBinding>inflateInternal(inflater, R.layout.dialog_borehole_factor_enter_probes, null, false, component);
  }

  public static DialogBoreholeFactorEnterProbesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBoreholeFactorEnterProbesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind creates for this layout id and view.
    return (DialogBoreholeFactorEnterProbesBinding)bind(component, view, R.layout.dialog_borehole_factor_enter_probes);
  }
}
