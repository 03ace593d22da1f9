/*
 * Wires a LauncherAty handler to the aty_launcher layout so that a click on tvCount calls the
 * handler's skip method. The constructor finds the two bound views through their binding tags,
 * since no view is looked up by id here, and then requests a full rebind. setHandlers and
 * invalidateAll only set bits in mDirtyFlags under the object lock. executeBindings takes those
 * bits, builds or reuses the listener stub and assigns it to tvCount.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.start.activity.LauncherAty;

public class AtyLauncherBindingImpl extends AtyLauncherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both lookups are null because no included layouts are declared and every bound view is
        // found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersSkipAndroidViewViewOnClickListener;

    public AtyLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root RelativeLayout and 1 holds tvCount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AtyLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tag mapBindings used, leaving the view's tag free.
        this.tvCount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit; it passes the 0x3 test in executeBindings even
            // while no handler has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandlers((LauncherAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable LauncherAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Marks only the handler bit; notifyPropertyChanged(1) then informs property
            // listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch leaves every local field change unhandled, which fits the zero local
        // field count passed to the superclass.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a flag set during the view
            // updates below starts another pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LauncherAty handlers = mHandlers;
        android.view.View.OnClickListener l0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setHandlers(null) the flags are 0x1, the branch runs, l0 stays null
            // and tvCount loses its listener; with a non-null handler the cached stub is pointed
            // at it and attached.
            if (handlers != null) {
                l0 = (((mHandlersSkipAndroidViewViewOnClickListener) == (null)) ? (mHandlersSkipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mHandlersSkipAndroidViewViewOnClickListener)).setValue(handlers);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCount.setOnClickListener(l0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LauncherAty value;

        public OnClickListenerImpl setValue(LauncherAty value) {
            this.value = value;
            // A null result keeps tvCount without a listener when no handler exists.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to skip on whichever handler setValue stored last.
            this.value.skip(arg0);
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
