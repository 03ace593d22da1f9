/*
 * Connects a LoginAty handler to the aty_login layout by giving seven clickable views a small
 * listener stub each. Each stub forwards the click to one handler method: getCode, login,
 * checkBtn, qq, wx, xieyi1 or xieyi2. The constructor collects ten views, eight by binding tag and
 * the two EditTexts by resource id, then requests a full rebind. setHandlers and invalidateAll
 * only set bits in mDirtyFlags under the object lock. executeBindings reads and clears them,
 * points each cached stub at the current handler and assigns all seven listeners in one batch.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.start.activity.LoginAty;

public class AtyLoginBindingImpl extends AtyLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The EditTexts are located by id and placed in slots 8 and 9, after the tagged views in
        // slots 0 to 7; the private constructor reads them from exactly these slots.
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.etCode, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersGetCodeAndroidViewViewOnClickListener;
    /**
     * Each stub is created lazily on the first rebind with a handler and then reused, so a view
     * keeps the same listener object across rebinds.
     */
    private OnClickListenerImpl1 mHandlersLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersCheckBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersQqAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersWxAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlersXieyi1AndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlersXieyi2AndroidViewViewOnClickListener;

    public AtyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the seven clickable views in 1 to 7, and the two EditTexts in 8 and
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AtyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: tvCount 1, tvLogin 2, ivCheck 3, ivQq 4, ivWx 5, tvXieyi1 6, tvXieyi2 7,
        // etPhone 8, etCode 9; the argument order follows the superclass parameters, not the slot
        // numbers.
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[9],
                (android.widget.EditText) bindings[8],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their binding tag cleared; etPhone and etCode were found by
        // id and are left as they are.
        this.tvCount.setTag(null);
        this.tvLogin.setTag(null);
        this.ivCheck.setTag(null);
        this.ivQq.setTag(null);
        this.ivWx.setTag(null);
        this.tvXieyi1.setTag(null);
        this.tvXieyi2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit, which alone makes the 0x3 test in executeBindings
            // succeed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id is ignored and reported with false.
        if (1 == variableId) {
            setHandlers((LoginAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable LoginAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings holds while clearing flags,
            // so the change cannot be dropped between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of id 1 that the handler changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so no change is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a setHandlers call made during
            // the updates below queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginAty handlers = mHandlers;
        android.view.View.OnClickListener l0 = null;
        android.view.View.OnClickListener l1 = null;
        android.view.View.OnClickListener l2 = null;
        android.view.View.OnClickListener l3 = null;
        android.view.View.OnClickListener l4 = null;
        android.view.View.OnClickListener l5 = null;
        android.view.View.OnClickListener l6 = null;

        // Example: the first pass after construction sees 0x2, so the block runs, but with
        // handlers still null all seven listeners stay null; after setHandlers(handler) the flags
        // hold 0x1, the block runs again and every stub is bound to that handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handlers != null) {
                // setValue returns the stub itself for a non-null handler; the ternary creates the
                // stub only when its cache field is still null.
                l0 = (((mHandlersGetCodeAndroidViewViewOnClickListener) == (null)) ? (mHandlersGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mHandlersGetCodeAndroidViewViewOnClickListener)).setValue(handlers);
                l1 = (((mHandlersLoginAndroidViewViewOnClickListener) == (null)) ? (mHandlersLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mHandlersLoginAndroidViewViewOnClickListener)).setValue(handlers);
                l2 = (((mHandlersCheckBtnAndroidViewViewOnClickListener) == (null)) ? (mHandlersCheckBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : (mHandlersCheckBtnAndroidViewViewOnClickListener)).setValue(handlers);
                l3 = (((mHandlersQqAndroidViewViewOnClickListener) == (null)) ? (mHandlersQqAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : (mHandlersQqAndroidViewViewOnClickListener)).setValue(handlers);
                l4 = (((mHandlersWxAndroidViewViewOnClickListener) == (null)) ? (mHandlersWxAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : (mHandlersWxAndroidViewViewOnClickListener)).setValue(handlers);
                l5 = (((mHandlersXieyi1AndroidViewViewOnClickListener) == (null)) ? (mHandlersXieyi1AndroidViewViewOnClickListener = new OnClickListenerImpl5()) : (mHandlersXieyi1AndroidViewViewOnClickListener)).setValue(handlers);
                l6 = (((mHandlersXieyi2AndroidViewViewOnClickListener) == (null)) ? (mHandlersXieyi2AndroidViewViewOnClickListener = new OnClickListenerImpl6()) : (mHandlersXieyi2AndroidViewViewOnClickListener)).setValue(handlers);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven assignments run together, so a null handler clears every listener and a
            // new handler replaces every one.
            this.tvCount.setOnClickListener(l0);
            this.tvLogin.setOnClickListener(l1);
            this.ivCheck.setOnClickListener(l2);
            this.ivQq.setOnClickListener(l3);
            this.ivWx.setOnClickListener(l4);
            this.tvXieyi1.setOnClickListener(l5);
            this.tvXieyi2.setOnClickListener(l6);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginAty value;

        public OnClickListenerImpl setValue(LoginAty value) {
            this.value = value;
            // Null in gives null out, which keeps tvCount without a listener when there is no
            // handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to getCode on the stored handler.
            this.value.getCode(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private LoginAty value;

        public OnClickListenerImpl1 setValue(LoginAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls login on the handler stored by the last setValue, passing tvLogin as the
            // clicked view.
            this.value.login(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private LoginAty value;

        public OnClickListenerImpl2 setValue(LoginAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls checkBtn with the clicked view, here ivCheck.
            this.value.checkBtn(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private LoginAty value;

        public OnClickListenerImpl3 setValue(LoginAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls qq with the clicked ivQq.
            this.value.qq(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private LoginAty value;

        public OnClickListenerImpl4 setValue(LoginAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls wx with the clicked ivWx.
            this.value.wx(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private LoginAty value;

        public OnClickListenerImpl5 setValue(LoginAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls xieyi1 with the clicked tvXieyi1.
            this.value.xieyi1(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private LoginAty value;

        public OnClickListenerImpl6 setValue(LoginAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls xieyi2 with the clicked tvXieyi2.
            this.value.xieyi2(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
