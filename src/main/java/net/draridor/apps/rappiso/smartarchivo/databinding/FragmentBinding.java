/*
 * Typed access to the views of the fragment layout, held in final fields set once by the
 * constructor. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment and take DataBindingUtil's default component when none is given. bind wraps a
 * view already inflated from that layout.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class FragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RelativeLayout messageContainer;
    @NonNull
    public final TextView oldTraceField;
    @NonNull
    public final TextView olderTraceField;
    /**
     * progressBar is typed as a FrameLayout, not a ProgressBar, so progress widget methods are not
     * available on it directly.
     */
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final Button traceButton;
    @NonNull
    public final TextView traceField;
    @NonNull
    public final FrameLayout traceLayout;
    /**
     * Eight views arrive in alphabetical order of field name. A subclass passing them in screen
     * order would put each into the wrong field, and because three FrameLayouts and three
     * TextViews share types, no cast would catch it.
     */
    protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentContainer, RelativeLayout messageContainer, TextView oldTraceField,
        TextView olderTraceField, FrameLayout progressBar, Button traceButton, TextView traceField,
        FrameLayout traceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.messageContainer = messageContainer;
        this.oldTraceField = oldTraceField;
        this.olderTraceField = olderTraceField;
        this.progressBar = progressBar;
        this.traceButton = traceButton;
        this.traceField = traceField;
        this.traceLayout = traceLayout;
    }
    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns a new binding over a freshly inflated tree, so each call inflates again.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBinding>inflateInternal(inflater, R.layout.fragment, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view stays detached until the caller adds it.
        return ViewDataBinding.<FragmentBinding>inflateInternal(inflater, R.layout.fragment, null, false, component);
    }
    public static FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBinding)bind(component, view, R.layout.fragment);
    }
}
