/*
 * Holds the overlay container, overlay layout and recycler view of the single_select_records
 * layout. Its static factories inflate that layout or bind an existing view of it. The
 * no-component overloads add DataBindingUtil.getDefaultComponent() and pass the call on to the
 * deprecated overloads, which call ViewDataBinding with R.layout.single_select_records.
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

public abstract class SingleSelectRecordsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final FixableConstraintLayout overlayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected SingleSelectRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout overlayContainer, FixableConstraintLayout overlayLayout,
      RecyclerView recyclerView) {
    // The three views come from the subclass that mapped the layout. They are kept in final fields
    // so callers reach them without findViewById.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayContainer = overlayContainer;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SingleSelectRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here before delegating to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleSelectRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used as the parent while inflating, and the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<SingleSelectRecordsBinding>inflateInternal(inflater, R.layout.single_select_records, root, attachToRoot, component);
  }

  @NonNull
  public static SingleSelectRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleSelectRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned detached and the caller has to add it to
    // a hierarchy.
    return ViewDataBinding.<SingleSelectRecordsBinding>inflateInternal(inflater, R.layout.single_select_records, null, false, component);
  }

  public static SingleSelectRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleSelectRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.single_select_records is the layout the view is expected to come from, and the
    // result is cast to this class.
    return (SingleSelectRecordsBinding)bind(component, view, R.layout.single_select_records);
  }
}
