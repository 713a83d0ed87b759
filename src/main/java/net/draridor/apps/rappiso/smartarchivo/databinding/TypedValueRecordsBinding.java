/*
 * Gives typed access to three views of the typed_value_records layout: the overlay container, the
 * overlay layout and the recycler view. Callers get an instance by inflating that layout or by
 * binding an existing view. Every overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload, which reaches
 * ViewDataBinding with R.layout.typed_value_records.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.ui.FixableConstraintLayout;

public abstract class TypedValueRecordsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final FixableConstraintLayout overlayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected TypedValueRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout overlayContainer, FixableConstraintLayout overlayLayout,
      RecyclerView recyclerView) {
    // The views are passed in by the subclass that looked them up. This constructor only keeps
    // them in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayContainer = overlayContainer;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TypedValueRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is added here, and the call continues in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypedValueRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.typed_value_records under root, and attaches the result only if
    // attachToRoot is true.
    return ViewDataBinding.<TypedValueRecordsBinding>inflateInternal(inflater, R.layout.typed_value_records, root, attachToRoot, component);
  }

  @NonNull
  public static TypedValueRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypedValueRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<TypedValueRecordsBinding>inflateInternal(inflater, R.layout.typed_value_records, null, false, component);
  }

  public static TypedValueRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypedValueRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against R.layout.typed_value_records, and the result is cast to this
    // class.
    return (TypedValueRecordsBinding)bind(component, view, R.layout.typed_value_records);
  }
}
