/*
 * Binds the message-settings layout. The constructor maps its views into three slots, passes the
 * two ToggleButton views (ids tb1 and tb2) to the base class, clears the root's tag and calls
 * invalidateAll. A handlers object can be stored through setVariable or setHandlers, but nothing
 * in the layout reads it. So executeBindings only clears the dirty flags.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public class AtySettingMessageSettingBindingImpl extends AtySettingMessageSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The value is the view's slot in the bindings array. Slot 0 is the root, so tb1 and tb2
        // take 1 and 2, and mapBindings is asked for 3 slots to match.
        sViewsWithIds.put(R.id.tb1, 1);
        sViewsWithIds.put(R.id.tb2, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AtySettingMessageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AtySettingMessageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galvivel.www.widgets.ToggleButton) bindings[1]
            , (com.galvivel.www.widgets.ToggleButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-rebind bit. It replaces whatever was set, including the all-ones
            // start value, so hasPendingBindings stays true until executeBindings runs.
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
        // Id 1 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav5.activity.SettingMessageSettingAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.SettingMessageSettingAty Handlers) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since
        // executeBindings reads no variable.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it is what lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
