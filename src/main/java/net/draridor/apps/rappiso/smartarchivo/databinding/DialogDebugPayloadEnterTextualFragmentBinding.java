/*
 * Holds typed references to the text field and next button of the textual debug payload layout,
 * and offers static factories to get them. The factories either inflate
 * R.layout.dialog_debug_payload_enter_textual_fragment or bind an existing view inflated from it.
 * Each overload without a component argument fills it in from DataBindingUtil's default component.
 * All overloads end in ViewDataBinding's inflateInternal or bind.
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
 * Binding for R.layout.dialog_debug_payload_enter_textual_fragment: the text field and the next
 * button.
 */
public abstract class DialogDebugPayloadEnterTextualFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText valueField;

  /**
   * Stores the two views as given; the subclass passes them from its id-mapped array together with
   * a local field count.
   */
  protected DialogDebugPayloadEnterTextualFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nextButton, EditText valueField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.valueField = valueField;
  }

  @NonNull
  public static DialogDebugPayloadEnterTextualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDebugPayloadEnterTextualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. The binding always refers to the
    // inflated layout's own root.
    return ViewDataBinding.<DialogDebugPayloadEnterTextualFragmentBinding>inflateInternal(inflater, R.layout.dialog_debug_payload_enter_textual_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDebugPayloadEnterTextualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDebugPayloadEnterTextualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<DialogDebugPayloadEnterTextualFragmentBinding>inflateInternal(inflater, R.layout.dialog_debug_payload_enter_textual_fragment, null, false, component);
  }

  public static DialogDebugPayloadEnterTextualFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDebugPayloadEnterTextualFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup returns this layout's binding.
    return (DialogDebugPayloadEnterTextualFragmentBinding)bind(component, view, R.layout.dialog_debug_payload_enter_textual_fragment);
  }
}
