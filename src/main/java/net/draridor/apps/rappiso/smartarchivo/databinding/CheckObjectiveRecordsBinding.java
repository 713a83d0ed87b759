/*
 * Binds the check_objective_records layout and exposes its overlay container, overlay layout and
 * recycler view as final fields, which a subclass fills through the constructor. Callers get an
 * instance in one of two ways: the inflate overloads create the view tree, and bind wraps a view
 * that was already inflated. The shorter overloads pass DataBindingUtil's default component on to
 * the longer ones.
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

public abstract class CheckObjectiveRecordsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final FixableConstraintLayout overlayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected CheckObjectiveRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout overlayContainer, FixableConstraintLayout overlayLayout,
      RecyclerView recyclerView) {
    // Hands the local field count to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayContainer = overlayContainer;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CheckObjectiveRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckObjectiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaches it to root only when attachToRoot is true,
    // and returns the binding for the inflated view.
    return ViewDataBinding.<CheckObjectiveRecordsBinding>inflateInternal(inflater, R.layout.check_objective_records, root, attachToRoot, component);
  }

  @NonNull
  public static CheckObjectiveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckObjectiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CheckObjectiveRecordsBinding>inflateInternal(inflater, R.layout.check_objective_records, null, false, component);
  }

  public static CheckObjectiveRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckObjectiveRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes the binding that ViewDataBinding.bind makes for this view and layout id, and casts it
    // to this type.
    return (CheckObjectiveRecordsBinding)bind(component, view, R.layout.check_objective_records);
  }
}
