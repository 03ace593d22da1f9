/*
 * Concrete binding for the about screen: it collects the views of aty_about and, on each rebind,
 * points the click listeners of five LinearLayout rows at ll1 to ll5 of the AboutAty handlers.
 * setHandlers and invalidateAll set a bit in a mask and request a rebind; executeBindings later
 * takes and clears the mask under the binding's lock and rewires all five rows when bit 0
 * (handlers) or bit 1 (full invalidate) is set. One small listener object per row is cached and
 * re-pointed at the current handlers each pass.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public class AtyAboutBindingImpl extends AtyAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tvVersion is found by id, into slot 6; slots 0 to 5, the root and the five rows,
        // come from their binding tags.
        sViewsWithIds.put(R.id.tvVersion, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Created on the first pass with non-null handlers, then reused; only its target changes.
     */
    @Nullable
    private OnClickListenerImpl mHandlersLl1AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersLl2AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHandlersLl3AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mHandlersLl4AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mHandlersLl5AndroidViewViewOnClickListener;

    public AtyAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AtyAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings matched on, once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so binding the same root again returns it rather than a
        // new one.
        setRootTag(root);
        // Sets bit 1 so the first pass runs even before setHandlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 1 lies inside the 0x3 mask executeBindings tests, so
            // any pending handlers bit is covered anyway.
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
        // Id 1 is the only variable; other ids return false and change nothing, and a value that
        // is not an AboutAty throws ClassCastException.
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav5.activity.AboutAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.AboutAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // ORed so a pending invalidate is kept: invalidateAll then setHandlers leaves 0x2 |
            // 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reported under the same id 1 that setVariable routes here.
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
            // Read and clear inside one lock, so a setHandlers during this pass sets a fresh bit
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav5.activity.AboutAty handlers = mHandlers;
        OnClickListenerImpl handlersLl1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersLl2AndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersLl3AndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersLl4AndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersLl5AndroidViewViewOnClickListener = null;

        // Example: mask 0x1 gives 0x1 & 0x3 = 1, so the listeners are rebuilt; a mask of 0 skips
        // all work.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null handlers the locals stay null, and the rows below get null listeners.
            if (handlers != null) {
                // read handlers::ll1
                handlersLl1AndroidViewViewOnClickListener = ((mHandlersLl1AndroidViewViewOnClickListener == null) ? (mHandlersLl1AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersLl1AndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::ll2
                handlersLl2AndroidViewViewOnClickListener = ((mHandlersLl2AndroidViewViewOnClickListener == null) ? (mHandlersLl2AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersLl2AndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::ll3
                handlersLl3AndroidViewViewOnClickListener = ((mHandlersLl3AndroidViewViewOnClickListener == null) ? (mHandlersLl3AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersLl3AndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::ll4
                handlersLl4AndroidViewViewOnClickListener = ((mHandlersLl4AndroidViewViewOnClickListener == null) ? (mHandlersLl4AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersLl4AndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::ll5
                handlersLl5AndroidViewViewOnClickListener = ((mHandlersLl5AndroidViewViewOnClickListener == null) ? (mHandlersLl5AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersLl5AndroidViewViewOnClickListener).setValue(handlers);
            }
        }
        // Same test as above, so listeners are assigned exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlersLl1AndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersLl2AndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersLl3AndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersLl4AndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersLl5AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.AboutAty value;
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav5.activity.AboutAty value) {
            this.value = value;
            // Re-points the cached instance instead of allocating; a null target returns null so
            // no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The five classes differ only in the method they call: ll1 here, then ll2 to ll5.
            this.value.ll1(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.AboutAty value;
        public OnClickListenerImpl1 setValue(com.galvivel.www.modular.nav5.activity.AboutAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ll2(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.AboutAty value;
        public OnClickListenerImpl2 setValue(com.galvivel.www.modular.nav5.activity.AboutAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ll3(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.AboutAty value;
        public OnClickListenerImpl3 setValue(com.galvivel.www.modular.nav5.activity.AboutAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ll4(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.AboutAty value;
        public OnClickListenerImpl4 setValue(com.galvivel.www.modular.nav5.activity.AboutAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ll5(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
