/*
 * Exposes the technetium, molybdenum and generator text fields and the next button of
 * R.layout.dialog_molybdenum_breakthrough as final fields. Static factories create the binding by
 * inflating the layout or by wrapping an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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
 * Binding for R.layout.dialog_molybdenum_breakthrough: the technetium and molybdenum activities and
 * the generator.
 */
public abstract class DialogMolybdenumBreakthroughBinding extends ViewDataBinding {
  @NonNull
  public final EditText activityMolybdenumField;

  @NonNull
  public final EditText activityTechnetiumField;

  @NonNull
  public final EditText generatorIdentField;

  @NonNull
  public final Button nextButton;

  /**
   * Parameters come in alphabetical field order; DialogMolybdenumBreakthroughBindingImpl reorders
   * its slots to fit.
   */
  protected DialogMolybdenumBreakthroughBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText activityMolybdenumField, EditText activityTechnetiumField,
      EditText generatorIdentField, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMolybdenumField = activityMolybdenumField;
    this.activityTechnetiumField = activityTechnetiumField;
    this.generatorIdentField = generatorIdentField;
    this.nextButton = nextButton;
  }

  @NonNull
  public static DialogMolybdenumBreakthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the tree is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMolybdenumBreakthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMolybdenumBreakthroughBinding>inflateInternal(inflater, R.layout.dialog_molybdenum_breakthrough, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMolybdenumBreakthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMolybdenumBreakthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back without a parent, so the caller must attach it.
    return ViewDataBinding.<DialogMolybdenumBreakthroughBinding>inflateInternal(inflater, R.layout.dialog_molybdenum_breakthrough, null, false, component);
  }

  public static DialogMolybdenumBreakthroughBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMolybdenumBreakthroughBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast depends on the view coming from this
    // layout.
    return (DialogMolybdenumBreakthroughBinding)bind(component, view, R.layout.dialog_molybdenum_breakthrough);
  }
}
