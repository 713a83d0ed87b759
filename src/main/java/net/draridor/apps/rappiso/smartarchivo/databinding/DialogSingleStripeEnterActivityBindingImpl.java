/*
 * Concrete binding for the single-stripe layout: one tree walk collects the root LinearLayout and
 * five id-marked widgets, which are handed to the abstract parent. No variables or observed fields
 * exist, so the dirty flag only records whether a rebind is pending. invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings clears it without touching any view.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public class DialogSingleStripeEnterActivityBindingImpl extends DialogSingleStripeEnterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so mapped ids start at 1; the array size passed to
        // mapBindings must stay one more than the highest slot, here 5 plus 1 gives 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_field, 1);
        sViewsWithIds.put(R.id.additional_info_field, 2);
        sViewsWithIds.put(R.id.activity_start_field, 3);
        sViewsWithIds.put(R.id.activity_front_field, 4);
        sViewsWithIds.put(R.id.next_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSingleStripeEnterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSingleStripeEnterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot, not by map order: activity_front_field was given slot 4, so
        // bindings[4] fills activityFrontField, the first widget parameter.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1L is the single bit this class uses.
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
            // Reports success for any variableId while storing nothing, since the class has no
            // variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
