/*
 * Builds the binding for dialog_yeild_payload_enter_numerical_data from an inflated tree:
 * mapBindings walks it once and fills a seven-slot array, with the root in slot 0 and the six
 * id-marked widgets in slots 1 to 6. The constructor hands those views to the abstract parent.
 * There are no variables or observed fields, so the dirty flag only says whether a rebind pass is
 * still due.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public class DialogYeildPayloadEnterNumericalDataBindingImpl extends DialogYeildPayloadEnterNumericalDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 go to the tolerance views, 4 and 5 to the two input fields, and 6 to the
        // button; slot 0 stays reserved for the root, hence the array size of 7.
        sViewsWithIds.put(R.id.tolerance_layout, 1);
        sViewsWithIds.put(R.id.tolerance_header, 2);
        sViewsWithIds.put(R.id.tolerance_field, 3);
        sViewsWithIds.put(R.id.activity_field, 4);
        sViewsWithIds.put(R.id.counts_field, 5);
        sViewsWithIds.put(R.id.next_button, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogYeildPayloadEnterNumericalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogYeildPayloadEnterNumericalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's alphabetical parameter list: for example
        // bindings[1], the tolerance_layout slot, is passed last as toleranceLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough, because hasPendingBindings only tests for non-zero.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
