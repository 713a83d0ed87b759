/*
 * Typed access to the dialog_zero_effect_notification layout, whose only exposed view is the next
 * button. The inflate overloads route to ViewDataBinding.inflateInternal with that layout id and
 * fill in DataBindingUtil's default component when none is given. bind wraps an already inflated
 * view of the same layout.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class DialogZeroEffectNotificationBinding extends ViewDataBinding {
    @NonNull
    public final Button nextButton;
    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the button is stored once and never
     * reassigned.
     */
    protected DialogZeroEffectNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
    }
    @NonNull
    public static DialogZeroEffectNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogZeroEffectNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is typed Object here, so any value passed is forwarded without a compile-time
        // check.
        return ViewDataBinding.<DialogZeroEffectNotificationBinding>inflateInternal(inflater, R.layout.dialog_zero_effect_notification, root, attachToRoot, component);
    }
    @NonNull
    public static DialogZeroEffectNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogZeroEffectNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogZeroEffectNotificationBinding>inflateInternal(inflater, R.layout.dialog_zero_effect_notification, null, false, component);
    }
    public static DialogZeroEffectNotificationBinding bind(@NonNull View view) {
        // view should be the root of a dialog_zero_effect_notification layout, since the lookup is
        // keyed on that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogZeroEffectNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogZeroEffectNotificationBinding)bind(component, view, R.layout.dialog_zero_effect_notification);
    }
}
