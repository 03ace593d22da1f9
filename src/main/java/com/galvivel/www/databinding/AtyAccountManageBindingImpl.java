/*
 * Concrete binding for the account screen: it finds the views of aty_account_manage and, on each
 * rebind, sets the click listeners of two RelativeLayout rows to call modifyPhone and zhuxiao on
 * the AccountManageAty handlers. A bit mask, read and cleared under the binding's lock, records
 * pending work: bit 0 after setHandlers, bit 1 after invalidateAll, and either one makes
 * executeBindings rebuild both listeners.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public class AtyAccountManageBindingImpl extends AtyAccountManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tvPhone is looked up by id, into slot 3; slots 0 to 2, the root and both rows, come
        // from binding tags.
        sViewsWithIds.put(R.id.tvPhone, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private OnClickListenerImpl mHandlersModifyPhoneAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersZhuxiaoAndroidViewViewOnClickListener;

    public AtyAccountManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indexes 0 to 3, matching the reads in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AtyAccountManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings pass installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is known; other ids return false, and a wrong type throws ClassCastException.
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav5.activity.AccountManageAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.AccountManageAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // ORed so an invalidate still pending is not lost: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setHandlers racing with this pass leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav5.activity.AccountManageAty handlers = mHandlers;
        OnClickListenerImpl handlersModifyPhoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersZhuxiaoAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Null handlers leave both locals null, and the rows below then get null listeners.
            if (handlers != null) {
                // read handlers::modifyPhone
                handlersModifyPhoneAndroidViewViewOnClickListener = ((mHandlersModifyPhoneAndroidViewViewOnClickListener == null) ? (mHandlersModifyPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersModifyPhoneAndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::zhuxiao
                handlersZhuxiaoAndroidViewViewOnClickListener = ((mHandlersZhuxiaoAndroidViewViewOnClickListener == null) ? (mHandlersZhuxiaoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersZhuxiaoAndroidViewViewOnClickListener).setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlersModifyPhoneAndroidViewViewOnClickListener);
            // mboundView1 calls modifyPhone and mboundView2 calls zhuxiao; swapping the slots
            // would swap the actions.
            this.mboundView2.setOnClickListener(handlersZhuxiaoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.AccountManageAty value;
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav5.activity.AccountManageAty value) {
            this.value = value;
            // The same instance is reused on every rebind with only its target replaced.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.modifyPhone(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.AccountManageAty value;
        public OnClickListenerImpl1 setValue(com.galvivel.www.modular.nav5.activity.AccountManageAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handlers given to the latest setValue, passing the clicked view.
            this.value.zhuxiao(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
