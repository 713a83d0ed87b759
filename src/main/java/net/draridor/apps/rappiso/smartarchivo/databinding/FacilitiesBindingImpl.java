/*
 * Builds the facilities binding from an inflated ScrollView root. A static table gives seven child
 * ids slots 1 to 7, mapBindings fills an eight-slot array, and the private constructor reorders
 * those slots into the superclass's parameter order. No variables or observed fields are stored,
 * so the dirty flag only records whether one rebind pass is pending, and that pass binds nothing.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.draridor.apps.rappiso.smartarchivo.R;

public class FacilitiesBindingImpl extends FacilitiesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.dialog_layout, 2);
        sViewsWithIds.put(R.id.facility_field, 3);
        sViewsWithIds.put(R.id.login_button, 4);
        sViewsWithIds.put(R.id.helper_layout, 5);
        sViewsWithIds.put(R.id.about_button, 6);
        sViewsWithIds.put(R.id.legal_info_button, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FacilitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the ScrollView root in slot 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FacilitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not the slot order. about_button has slot 6 in the
        // table, so bindings[6] comes first, and login_button's slot 4 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (net.draridor.apps.rappiso.smartarchivo.ui.FixableConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            );
        // Slot 0 is the root, cast to ScrollView, and the cast fails if the layout's root changes
        // type.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only defined flag; setting it makes hasPendingBindings true until
                // executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
