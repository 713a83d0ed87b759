/*
 * Typed access to the views of the dialog_zero_effect_enter_value layout, which the constructor
 * stores in final fields: the next button, the tolerance views and the editable value field. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the shorter
 * ones supply DataBindingUtil's default component. bind wraps a view that is already inflated.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class DialogZeroEffectEnterValueBinding extends ViewDataBinding {
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView toleranceField;
    @NonNull
    public final TextView toleranceHeader;
    @NonNull
    public final LinearLayout toleranceLayout;
    @NonNull
    public final EditText valueField;
    /**
     * Subclasses must pass the views in this parameter order, which follows the field names
     * alphabetically.
     */
    protected DialogZeroEffectEnterValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button nextButton, TextView toleranceField, TextView toleranceHeader, 
        LinearLayout toleranceLayout, EditText valueField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.toleranceField = toleranceField;
        this.toleranceHeader = toleranceHeader;
        this.toleranceLayout = toleranceLayout;
        this.valueField = valueField;
    }
    @NonNull
    public static DialogZeroEffectEnterValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogZeroEffectEnterValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogZeroEffectEnterValueBinding>inflateInternal(inflater, R.layout.dialog_zero_effect_enter_value, root, attachToRoot, component);
    }
    @NonNull
    public static DialogZeroEffectEnterValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogZeroEffectEnterValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false means the view is not attached and its root layout
        // parameters are not resolved against a parent.
        return ViewDataBinding.<DialogZeroEffectEnterValueBinding>inflateInternal(inflater, R.layout.dialog_zero_effect_enter_value, null, false, component);
    }
    public static DialogZeroEffectEnterValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogZeroEffectEnterValueBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for view; the cast narrows
        // the result.
        return (DialogZeroEffectEnterValueBinding)bind(component, view, R.layout.dialog_zero_effect_enter_value);
    }
}
