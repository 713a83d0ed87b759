/*
 * Concrete binding for the probes dialog. At construction it maps the layout's views that have ids
 * into a six-slot array, hands them to the parent's fields and schedules a rebind. The layout has
 * no variables or observed fields, so setting a variable stores nothing and executing bindings
 * only clears the dirty flag.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public class DialogBoreholeFactorEnterProbesBindingImpl extends DialogBoreholeFactorEnterProbesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns a slot number to each view with an id; slot 0 holds the root, so mapBindings is
        // asked for six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_field, 1);
        sViewsWithIds.put(R.id.activity_probe_one_field, 2);
        sViewsWithIds.put(R.id.activity_probe_two_field, 3);
        sViewsWithIds.put(R.id.activity_probe_three_field, 4);
        sViewsWithIds.put(R.id.next_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView;

    public DialogBoreholeFactorEnterProbesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBoreholeFactorEnterProbesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order, so probe one comes from slot 2, probe three
        // from slot 4 and probe two from slot 3, matching the table above; no local fields are
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.boundView = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout before setRootTag links this binding to the root
        // view.
        this.boundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the same lock that executeBindings takes, then
                // asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
