/*
 * Typed access to the views of the facilities layout, kept in final fields that the constructor
 * sets once. Inflation goes through ViewDataBinding.inflateInternal with R.layout.facilities. The
 * overloads without a component use DataBindingUtil's default, so only the four-argument inflate
 * and bind(View, Object) do the work.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.ui.FixableConstraintLayout;

public abstract class FacilitiesBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutButton;
    /**
     * FixableConstraintLayout is a class in this app, so the view in this position must be of that
     * type or the subclass's cast fails.
     */
    @NonNull
    public final FixableConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    public final Spinner facilityField;
    @NonNull
    public final LinearLayout helperLayout;
    @NonNull
    public final TextView legalInfoButton;
    @NonNull
    public final Button loginButton;
    /**
     * Parameters are in alphabetical order of field name, not screen order, and subclasses must
     * match that order exactly.
     */
    protected FacilitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView aboutButton, FixableConstraintLayout contentLayout, LinearLayout dialogLayout,
        Spinner facilityField, LinearLayout helperLayout, TextView legalInfoButton,
        Button loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutButton = aboutButton;
        this.contentLayout = contentLayout;
        this.dialogLayout = dialogLayout;
        this.facilityField = facilityField;
        this.helperLayout = helperLayout;
        this.legalInfoButton = legalInfoButton;
        this.loginButton = loginButton;
    }
    @NonNull
    public static FacilitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FacilitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FacilitiesBinding>inflateInternal(inflater, R.layout.facilities, root, attachToRoot, component);
    }
    @NonNull
    public static FacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FacilitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FacilitiesBinding>inflateInternal(inflater, R.layout.facilities, null, false, component);
    }
    /**
     * Wraps a view that is already inflated from the facilities layout instead of inflating a new
     * one.
     */
    public static FacilitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FacilitiesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FacilitiesBinding)bind(component, view, R.layout.facilities);
    }
}
