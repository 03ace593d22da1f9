/*
 * Concrete binding for the teen-forgot layout. The constructor maps the layout into eleven slots
 * and hands nine views to the base class. It keeps the root and the password row itself, then
 * calls invalidateAll so the first rebind applies listeners. setHandlers stores the TeenForgotAty,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and attaches one listener per click target; each is a reused stub that forwards onClick
 * to the stored handler, and each view gets a null listener when handlers is null.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.TeenForgotAty;

/**
 * Wires tvCount to getCode, the password row (mboundView2) to inputPwd and tvNext to next.
 */
public class AtyTeenForgotBindingImpl extends AtyTeenForgotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 3 (root, tvCount, the password row, tvNext) are filled from layout tags. So
        // the id-mapped views start at 4, and mapBindings needs 11 slots, the highest index plus
        // one.
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.etCode, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(R.id.tv4, 9);
        sViewsWithIds.put(R.id.kbView, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersGetCodeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersInputPwdAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHandlersNextAndroidViewViewOnClickListener;

    public AtyTeenForgotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AtyTeenForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. etCode is slot 5 and etPhone slot 4, so
        // swapping these two casts would still compile but bind each field to the other box.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.galvivel.www.widgets.KbView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The password row is not exposed on the base class; it is kept here to receive the
        // inputPwd listener.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCount.setTag(null);
        this.tvNext.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings runs its listener block even
        // before any handler is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandlers((TeenForgotAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and fires change id 1, the same id setVariable accepts, for observers of the
     * handlers property. It then schedules the rebind that applies the new listeners.
     */
    public void setHandlers(@Nullable TeenForgotAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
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
            // Copying and zeroing in one locked step means a setHandlers call that lands during
            // this pass sets its bit afresh rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeenForgotAty handlers = mHandlers;
        android.view.View.OnClickListener handlersGetCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersInputPwdAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersNextAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: 0x1 after setHandlers, 0x2 after invalidateAll. Example: right
        // after construction the flags are 0x2 and handlers is null, so the block is entered but
        // all three listeners stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::getCode
                    handlersGetCodeAndroidViewViewOnClickListener = (((mHandlersGetCodeAndroidViewViewOnClickListener == null) ? (mHandlersGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersGetCodeAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::inputPwd
                    handlersInputPwdAndroidViewViewOnClickListener = (((mHandlersInputPwdAndroidViewViewOnClickListener == null) ? (mHandlersInputPwdAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersInputPwdAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::next
                    handlersNextAndroidViewViewOnClickListener = (((mHandlersNextAndroidViewViewOnClickListener == null) ? (mHandlersNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersNextAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Null listeners here replace any earlier ones, so setting handlers back to null
            // leaves the three views without click actions.
            this.mboundView2.setOnClickListener(handlersInputPwdAndroidViewViewOnClickListener);
            this.tvCount.setOnClickListener(handlersGetCodeAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(handlersNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TeenForgotAty value;
        public OnClickListenerImpl setValue(TeenForgotAty value) {
            this.value = value;
            // Returning null for a null handler makes the caller pass null to setOnClickListener
            // instead of a stub whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever handler was last passed to setValue, with the clicked view.
            this.value.getCode(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TeenForgotAty value;
        public OnClickListenerImpl1 setValue(TeenForgotAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on the password row to the handler's inputPwd.
            this.value.inputPwd(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private TeenForgotAty value;
        public OnClickListenerImpl2 setValue(TeenForgotAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on tvNext to the handler's next.
            this.value.next(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
