/*
 * Gives typed access to the views of the batch-info dialog on top of the AndroidX ViewDataBinding
 * base class. A caller gets an instance by inflating the layout through one of the static inflate
 * overloads, or by wrapping an already inflated view with bind. Overloads without a component
 * argument pass DataBindingUtil's default component. The views reach the public final fields once,
 * through the protected constructor, and never change afterwards.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Binding for R.layout.dialog_radiochemical_purity_enter_batch_info: kit batch, preparation time
 * and generator.
 */
public abstract class DialogRadiochemicalPurityEnterBatchInfoBinding extends ViewDataBinding {
  /**
   * Set only by the constructor; the four view fields are ordered by name, not by where the views
   * sit in the layout.
   */
  @NonNull
  public final EditText generatorIdentField;

  @NonNull
  public final EditText kitBatchNumberField;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText preparationDatetimeField;

  /**
   * Called by the Impl subclass with the views it found by id; _localFieldCount tells the base
   * class how many observable fields it must watch.
   */
  protected DialogRadiochemicalPurityEnterBatchInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText generatorIdentField, EditText kitBatchNumberField,
      Button nextButton, EditText preparationDatetimeField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generatorIdentField = generatorIdentField;
    this.kitBatchNumberField = kitBatchNumberField;
    this.nextButton = nextButton;
    this.preparationDatetimeField = preparationDatetimeField;
  }

  @NonNull
  public static DialogRadiochemicalPurityEnterBatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRadiochemicalPurityEnterBatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for it, typed
    // through the explicit type argument.
    return ViewDataBinding.<DialogRadiochemicalPurityEnterBatchInfoBinding>inflateInternal(inflater, R.layout.dialog_radiochemical_purity_enter_batch_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRadiochemicalPurityEnterBatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRadiochemicalPurityEnterBatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no layout parameters from a container
    // until the caller adds it somewhere.
    return ViewDataBinding.<DialogRadiochemicalPurityEnterBatchInfoBinding>inflateInternal(inflater, R.layout.dialog_radiochemical_purity_enter_batch_info, null, false, component);
  }

  public static DialogRadiochemicalPurityEnterBatchInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRadiochemicalPurityEnterBatchInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it, so view is expected to be the root of
    // an inflated batch-info layout.
    return (DialogRadiochemicalPurityEnterBatchInfoBinding)bind(component, view, R.layout.dialog_radiochemical_purity_enter_batch_info);
  }
}
