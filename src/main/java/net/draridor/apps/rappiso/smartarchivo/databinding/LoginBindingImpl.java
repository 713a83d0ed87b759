/*
 * Binds the login screen's email and password fields to an AuthenticateInput in both directions.
 * setInput stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies mailAddress and password into the two fields. On a full refresh (bit 0x2, set by
 * invalidateAll) it also attaches text watchers, and their listeners write the user's edits back
 * into whatever input is current. mDirtyFlags is shared by the setters and the binding pass and is
 * only read or written while synchronized on this object.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.BR;
import net.draridor.apps.rappiso.smartarchivo.R;

public class LoginBindingImpl extends LoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its index in the bindings array that the private constructor
        // reads. For example, R.id.about_button goes to slot 8, and that view becomes the first
        // one handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.dialog_layout, 4);
        sViewsWithIds.put(R.id.login_button, 5);
        sViewsWithIds.put(R.id.recover_button, 6);
        sViewsWithIds.put(R.id.helper_layout, 7);
        sViewsWithIds.put(R.id.about_button, 8);
        sViewsWithIds.put(R.id.legal_info_button, 9);
    }
    private final android.widget.ScrollView mboundView0;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must exceed the highest slot used (9), or mapBindings would have no
        // room for the legal info button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of LoginBinding's constructor parameters, not slot order:
        // slot 8 comes first, then 3, 4, 1 and so on. Reordering them would put views into the
        // wrong fields or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (net.draridor.apps.rappiso.smartarchivo.ui.FixableConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.emailField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        // This call runs after the field initializer has set mDirtyFlags to all ones, and it
        // replaces that value with 0x2 before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it can drop a pending 0x1. That is harmless,
                // because both text checks in executeBindings use mask 0x3, which includes 0x2, so
                // the text is still copied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.input is the only variable id this layout accepts. For any other id this method returns
        // false, and the variable is left unchanged.
        if (BR.input == variableId) {
            setInput((net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInput(@Nullable net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput Input) {
        // mInput is assigned before the flag is set, and executeBindings reads mInput at run time.
        // Several setInput calls before one pass therefore produce a single update that uses the
        // last value.
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.input);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setInput that arrives during
            // the pass then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputPassword = null;
        java.lang.String inputMailAddress = null;
        net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput input = mInput;

        // Mask 0x3 matches a new input (0x1) or a full refresh (0x2). With a null input both
        // strings stay null and null is passed to both fields.
        if ((dirtyFlags & 0x3L) != 0) {



                if (input != null) {
                    // read input.password
                    inputPassword = input.getPassword();
                    // read input.mailAddress
                    inputMailAddress = input.getMailAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, inputMailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, inputPassword);
        }
        // Only a full refresh reaches this branch. Example: dirtyFlags 0x1 re-copies the text but
        // leaves the watchers alone, while 0x2 does both.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
        }
    }
    /**
     * The listener reads the email field's current text and stores it in the input that is set at
     * the moment of the edit. While mInput is null the edit is not recorded anywhere.
     */
    private InverseBindingListener emailFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.mailAddress
            //         is input.setMailAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailField);
            // input != null
            boolean inputJavaLangObjectNull = false;
            // input
            net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput input = mInput;


            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {




                input.setMailAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * This mirrors the email listener for the password field. The text goes to setPassword on the
     * current input and is dropped while mInput is null.
     */
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.password
            //         is input.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // input
            net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput input = mInput;
            // input != null
            boolean inputJavaLangObjectNull = false;


            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {




                input.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0 (0x1) marks a changed input and bit 1 (0x2) marks a full refresh. The all-ones
     * starting value never reaches a binding pass, because the constructor's invalidateAll
     * overwrites it first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): null
    flag mapping end*/
}
