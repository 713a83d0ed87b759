/*
 * Typed access to the freetext_records layout: a RecyclerView, plus an overlay
 * FixableConstraintLayout with a LinearLayout container, all stored once by the constructor.
 * Inflation runs through ViewDataBinding.inflateInternal with R.layout.freetext_records, and the
 * shorter overloads supply DataBindingUtil's default component. bind wraps a view that is already
 * inflated from that layout.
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

public abstract class FreetextRecordsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout overlayContainer;
    @NonNull
    public final FixableConstraintLayout overlayLayout;
    /**
     * The list view; no adapter or layout manager is set here, so the caller must supply them.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Parameters follow alphabetical field order: overlayContainer, overlayLayout, recyclerView.
     */
    protected FreetextRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout overlayContainer, FixableConstraintLayout overlayLayout,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayContainer = overlayContainer;
        this.overlayLayout = overlayLayout;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FreetextRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FreetextRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreetextRecordsBinding>inflateInternal(inflater, R.layout.freetext_records, root, attachToRoot, component);
    }
    @NonNull
    public static FreetextRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FreetextRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreetextRecordsBinding>inflateInternal(inflater, R.layout.freetext_records, null, false, component);
    }
    public static FreetextRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FreetextRecordsBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on freetext_records, so view should be that layout's root; the cast
        // narrows the result.
        return (FreetextRecordsBinding)bind(component, view, R.layout.freetext_records);
    }
}
