/*
 * Exposes three views of the value_objective_records layout: the overlay container, the overlay
 * layout and the recycler view. Instances come either from inflating that layout or from binding a
 * view already inflated from it. The overloads that take no component insert
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding with R.layout.value_objective_records.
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

public abstract class ValueObjectiveRecordsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final FixableConstraintLayout overlayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected ValueObjectiveRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout overlayContainer, FixableConstraintLayout overlayLayout,
      RecyclerView recyclerView) {
    // The subclass supplies the three views it found in the layout. Here they are only stored, in
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayContainer = overlayContainer;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ValueObjectiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is supplied, and the call goes on to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValueObjectiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated with root as the parent, and is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ValueObjectiveRecordsBinding>inflateInternal(inflater, R.layout.value_objective_records, root, attachToRoot, component);
  }

  @NonNull
  public static ValueObjectiveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValueObjectiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, the root view has to be placed in a container by
    // the caller.
    return ViewDataBinding.<ValueObjectiveRecordsBinding>inflateInternal(inflater, R.layout.value_objective_records, null, false, component);
  }

  public static ValueObjectiveRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValueObjectiveRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound with R.layout.value_objective_records as its expected layout, and the
    // result is cast to this class.
    return (ValueObjectiveRecordsBinding)bind(component, view, R.layout.value_objective_records);
  }
}
