/*
 * Typed access to the login layout's views plus one binding variable, an AuthenticateInput. The
 * constructor stores the views in final fields. The input starts null and is set through setInput,
 * which a subclass must implement, while getInput returns whatever was last stored. Inflation runs
 * through ViewDataBinding.inflateInternal with R.layout.login, and the shorter overloads take
 * DataBindingUtil's default component.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;
import net.draridor.apps.rappiso.smartarchivo.ui.FixableConstraintLayout;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutButton;
    @NonNull
    public final FixableConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout dialogLayout;
    /**
     * An AutoCompleteTextView, so the email field can offer suggestions from an adapter the caller
     * provides.
     */
    @NonNull
    public final AutoCompleteTextView emailField;
    @NonNull
    public final LinearLayout helperLayout;
    @NonNull
    public final TextView legalInfoButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final TextView recoverButton;
    @Bindable
    protected AuthenticateInput mInput;
    /**
     * Nine views arrive in alphabetical order of field name. Several share the TextView or
     * LinearLayout type, so a misordered call still compiles.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView aboutButton, FixableConstraintLayout contentLayout, LinearLayout dialogLayout,
        AutoCompleteTextView emailField, LinearLayout helperLayout, TextView legalInfoButton,
        Button loginButton, EditText passwordField, TextView recoverButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutButton = aboutButton;
        this.contentLayout = contentLayout;
        this.dialogLayout = dialogLayout;
        this.emailField = emailField;
        this.helperLayout = helperLayout;
        this.legalInfoButton = legalInfoButton;
        this.loginButton = loginButton;
        this.passwordField = passwordField;
        this.recoverButton = recoverButton;
    }
    /**
     * Declared abstract, so the implementing class decides how the new input is stored and pushed
     * to the views.
     */
    public abstract void setInput(@Nullable AuthenticateInput input);
    @Nullable
    public AuthenticateInput getInput() {
        return mInput;
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.login selects the layout, and component is forwarded unchecked as an Object.
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
    }
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of a login layout, since the lookup uses that layout id.
        return (LoginBinding)bind(component, view, R.layout.login);
    }
}
