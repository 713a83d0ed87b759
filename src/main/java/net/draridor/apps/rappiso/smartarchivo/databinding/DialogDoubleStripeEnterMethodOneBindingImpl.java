/*
 * Turns an inflated dialog_double_stripe_enter_method_one view tree into a binding with four typed
 * views plus its root. The constructor maps the views by id, hands them to the base class in its
 * parameter order and schedules one rebind. A single dirty flag then records whether a rebind is
 * pending. Rebinding changes no view, since the layout has nothing to evaluate.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Maps the views of R.layout.dialog_double_stripe_enter_method_one by id; the layout declares no
 * variables and no expressions, so binding only clears the dirty flag.
 */
public class DialogDoubleStripeEnterMethodOneBindingImpl extends DialogDoubleStripeEnterMethodOneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots: additional_info_field 1, activity_start_field 2, activity_front_field 3,
        // next_button 4. Slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.additional_info_field, 1);
        sViewsWithIds.put(R.id.activity_start_field, 2);
        sViewsWithIds.put(R.id.activity_front_field, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDoubleStripeEnterMethodOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDoubleStripeEnterMethodOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (activityFrontField, activityStartField,
        // additionalInfoField, nextButton), so the slots are read as 3, 2, 1, 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so the binding starts pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
