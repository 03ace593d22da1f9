/*
 * Connects a ChenMiAty handler to the views of the layout this binding wraps, so that a tap on
 * mboundView1 calls forget on the handler. The constructor locates seven views with mapBindings,
 * then invalidateAll marks a full rebind. setHandlers stores the handler and sets a dirty bit.
 * executeBindings later reads and clears mDirtyFlags under the object lock and attaches or removes
 * the click listener. The dirty flags are the state shared between the setter and the rebind pass,
 * so every access to them is synchronized.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public class AtyChenMiBindingImpl extends AtyChenMiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views reached by resource id rather than by a binding tag get fixed slots in the array
        // mapBindings fills; tv1 to tv4 take slots 2 to 5 and kbView takes slot 6, matching the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.tv3, 4);
        sViewsWithIds.put(R.id.tv4, 5);
        sViewsWithIds.put(R.id.kbView, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private OnClickListenerImpl mHandlersForgetAndroidViewViewOnClickListener;

    public AtyChenMiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array: slot 0 is the root, slot 1 the tagged TextView,
        // and slots 2 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AtyChenMiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galvivel.www.widgets.KbView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read to find this view; views found by id in sViewsWithIds
        // need no such step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x2 alone makes the next executeBindings pass rebind, since that pass masks
            // with 0x3; overwriting an earlier handler bit loses nothing because the pass reads
            // mHandlers anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value the field starts with, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; for any other id nothing changes, and false tells the
        // caller the variable does not belong to this layout.
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav5.activity.ChenMiAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.ChenMiAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // The bit is set under the same lock executeBindings holds while clearing flags, so a
            // pass already running either sees it or leaves it for the next pass.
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
            // Copying and zeroing the flags in one locked step means a setHandlers call made while
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav5.activity.ChenMiAty handlers = mHandlers;
        OnClickListenerImpl handlersForgetAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so this branch
        // runs; with no handler yet the listener stays null and mboundView1 is given a null click
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener object is created once and cached in
            // mHandlersForgetAndroidViewViewOnClickListener; later passes reuse it and only point
            // it at the current handler.
            if (handlers != null) {
                // read handlers::forget
                handlersForgetAndroidViewViewOnClickListener = ((mHandlersForgetAndroidViewViewOnClickListener == null) ? (mHandlersForgetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersForgetAndroidViewViewOnClickListener).setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlersForgetAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.ChenMiAty value;
        /**
         * Returns null when given null, so a cleared handler leaves the view with no listener
         * attached.
         */
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav5.activity.ChenMiAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the handler's forget method.
            this.value.forget(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
