/*
 * Wires two TextViews, tvCount and tvNext, to getCode and next on a ChangePhone2Aty handlers
 * object. setHandlers stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then snapshots and clears the flags under the lock. When bit 0x1 or 0x2 is set, it attaches
 * cached listeners that forward clicks to the handlers, or removes both listeners if handlers is
 * null. The two EditTexts are only located, never bound.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public class AtyChangePhone2BindingImpl extends AtyChangePhone2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The EditTexts carry no binding tag, so mapBindings finds them by id and puts them in
        // slots 3 and 4 of the five-slot array; slots 0 to 2 are the tagged root, tvCount and
        // tvNext.
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.etCode, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached per binding and reused on every rebind, so a new handlers object only swaps the
     * target inside the listener instead of allocating a new one.
     */
    @Nullable
    private OnClickListenerImpl mHandlersGetCodeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersNextAndroidViewViewOnClickListener;

    public AtyChangePhone2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AtyChangePhone2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lets the first executeBindings pass the 0x3 checks even if handlers is never
            // set; it overwrites the all-ones initial value.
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
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav5.activity.ChangePhone2Aty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.ChangePhone2Aty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Marks handlers dirty under the same lock as the read-and-clear in executeBindings,
            // so a change made during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the handlers id in setVariable, so observers of this binding learn that it
        // changed.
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
            // Copying and zeroing inside one lock means a concurrent setHandlers either lands in
            // this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav5.activity.ChangePhone2Aty handlers = mHandlers;
        OnClickListenerImpl handlersGetCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersNextAndroidViewViewOnClickListener = null;

        // Example: after setHandlers alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt. With flags at 0, both blocks are skipped and the views keep their
        // current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handlers, both locals stay null, and the block below then removes the
            // click listeners.
            if (handlers != null) {
                // read handlers::getCode
                handlersGetCodeAndroidViewViewOnClickListener = ((mHandlersGetCodeAndroidViewViewOnClickListener == null) ? (mHandlersGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersGetCodeAndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::next
                handlersNextAndroidViewViewOnClickListener = ((mHandlersNextAndroidViewViewOnClickListener == null) ? (mHandlersNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersNextAndroidViewViewOnClickListener).setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCount.setOnClickListener(handlersGetCodeAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(handlersNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.ChangePhone2Aty value;
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav5.activity.ChangePhone2Aty value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this listener is attached only after setValue
            // returned it, which needs a non-null handlers.
            this.value.getCode(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.ChangePhone2Aty value;
        public OnClickListenerImpl1 setValue(com.galvivel.www.modular.nav5.activity.ChangePhone2Aty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to next; the same non-null reasoning as in the getCode
            // listener holds.
            this.value.next(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
