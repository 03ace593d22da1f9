/*
 * Routes clicks on tvCount and tvNext in aty_change_phone1 to the getCode and next methods of a
 * ChangePhone1Aty. setHandlers and invalidateAll set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock, reads the handler once, and
 * attaches the two listeners. The listener objects are created once, cached in fields and refilled
 * through setValue on each pass. A null handler removes both listeners.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.ChangePhone1Aty;

public class AtyChangePhone1BindingImpl extends AtyChangePhone1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tvPhone and etCode, which are found by id, to slots 3 and 4 of the five-slot array.
     * Slots 0 to 2 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPhone, 3);
        sViewsWithIds.put(R.id.etCode, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersNextAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersGetCodeAndroidViewViewOnClickListener;

    public AtyChangePhone1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AtyChangePhone1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable object is watched, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tag-found views get their tags reset. tvPhone and etCode were found by id, so
        // their tags stay.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, so both click listeners are set, or set to null, even before
        // setHandlers is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 alone, which replaces the all-ones start value. Either bit
                // passes the 0x3 test in executeBindings.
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
        // Only id 1, the handlers variable, is accepted. A value of another type throws
        // ClassCastException.
        if (1 == variableId) {
            setHandlers((ChangePhone1Aty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable ChangePhone1Aty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 marks the handler change. The rebind below runs even when the same handler
            // is set again.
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
        // Zeroing the flags inside the lock means a handler set during this pass sets a new bit
        // and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ChangePhone1Aty handlers = mHandlers;
        OnClickListenerImpl handlersNextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersGetCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl handlersNextAndroidViewViewOnClickListener3 = null;
        OnClickListenerImpl1 handlersGetCodeAndroidViewViewOnClickListener2 = null;

        // For example, after setHandlers the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                if (handlers != null) {
                    // read handlers::next
                    handlersNextAndroidViewViewOnClickListener = mHandlersNextAndroidViewViewOnClickListener;
                    // The listener is created on first use and kept in its field. Later passes
                    // only swap the handler inside it.
                    if (handlersNextAndroidViewViewOnClickListener == null) {
                        handlersNextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mHandlersNextAndroidViewViewOnClickListener = handlersNextAndroidViewViewOnClickListener;
                    }
                    handlersNextAndroidViewViewOnClickListener3 = handlersNextAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::getCode
                    handlersGetCodeAndroidViewViewOnClickListener = mHandlersGetCodeAndroidViewViewOnClickListener;
                    if (handlersGetCodeAndroidViewViewOnClickListener == null) {
                        handlersGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mHandlersGetCodeAndroidViewViewOnClickListener = handlersGetCodeAndroidViewViewOnClickListener;
                    }
                    handlersGetCodeAndroidViewViewOnClickListener2 = handlersGetCodeAndroidViewViewOnClickListener.setValue(handlers);
                }

        }
        // When handlers was null, both locals stay null, so tvCount and tvNext lose their click
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCount.setOnClickListener(handlersGetCodeAndroidViewViewOnClickListener2);
            this.tvNext.setOnClickListener(handlersNextAndroidViewViewOnClickListener3);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChangePhone1Aty value;
        public OnClickListenerImpl setValue(ChangePhone1Aty value) {
            this.value = value;
            // Returns null for a null handler, so the caller can hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on tvNext to next on the current handler.
            this.value.next(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ChangePhone1Aty value;
        public OnClickListenerImpl1 setValue(ChangePhone1Aty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on tvCount to getCode on the current handler.
            this.value.getCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
