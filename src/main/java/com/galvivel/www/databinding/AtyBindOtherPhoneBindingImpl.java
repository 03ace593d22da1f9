/*
 * Routes four view clicks in aty_bind_other_phone to methods of a BindOtherPhoneAty. setHandlers
 * and invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the handler once, and attaches one listener per
 * click target. Each listener class holds the handler and forwards onClick to a single method. The
 * listener objects are cached in fields and reused across passes. A null handler leaves all four
 * targets with no click listener.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.start.activity.BindOtherPhoneAty;

public class AtyBindOtherPhoneBindingImpl extends AtyBindOtherPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two edit-text ids to slots 5 and 6 of the array mapBindings builds. Slots 0 to 4
     * come from the views' binding tags, which the constructor then resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(R.id.etCode, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersLoginAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersXieyi1AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHandlersCheckBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mHandlersGetCodeAndroidViewViewOnClickListener;

    public AtyBindOtherPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 is the root, 1 to 4 are the tagged views, and 5 and 6 are
        // the edit texts found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AtyBindOtherPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable object is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags were needed only for lookup in mapBindings, so each tagged view's tag is
        // reset to null. etCode and etPhone were found by id, so their tags are left untouched.
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCount.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if setHandlers is never called. With a null
        // handler, that pass sets all four click listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value with bit
                // 0x2 alone. executeBindings tests the mask 0x3, so this bit alone reruns every
                // binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is scheduled but has not yet run. sIncludes is null, so
            // there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handlers variable, the same id passed to notifyPropertyChanged. Any other id
        // returns false, and a value that is not a BindOtherPhoneAty throws ClassCastException.
        if (1 == variableId) {
            setHandlers((BindOtherPhoneAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable BindOtherPhoneAty Handlers) {
        // The field is written before bit 0x1 is set, so the rebind requested below reads this
        // handler.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1 and then schedules the rebind. Both happen even when the same handler
        // is set again.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock setHandlers uses. A handler set
        // while bindings run therefore sets a fresh bit and gets its own pass instead of being
        // cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BindOtherPhoneAty handlers = mHandlers;
        OnClickListenerImpl handlersLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersCheckBtnAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersCheckBtnAndroidViewViewOnClickListener2 = null;
        OnClickListenerImpl3 handlersGetCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersXieyi1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersGetCodeAndroidViewViewOnClickListener2 = null;
        OnClickListenerImpl1 handlersXieyi1AndroidViewViewOnClickListener2 = null;
        OnClickListenerImpl handlersLoginAndroidViewViewOnClickListener3 = null;

        // The mask 0x3 covers both the handler bit and the invalidate-all bit. For example, after
        // setHandlers the flags are 0x1, and 0x1 & 0x3 = 0x1, so the listeners are rebuilt. With
        // flags 0, nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (handlers != null) {
                    // read handlers::login
                    handlersLoginAndroidViewViewOnClickListener = mHandlersLoginAndroidViewViewOnClickListener;
                    // Each listener object is created on first use and kept in its field. Later
                    // passes only swap the handler inside it through setValue.
                    if (handlersLoginAndroidViewViewOnClickListener == null) {
                        handlersLoginAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mHandlersLoginAndroidViewViewOnClickListener = handlersLoginAndroidViewViewOnClickListener;
                    }
                    handlersLoginAndroidViewViewOnClickListener3 = handlersLoginAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::xieyi1
                    handlersXieyi1AndroidViewViewOnClickListener = mHandlersXieyi1AndroidViewViewOnClickListener;
                    if (handlersXieyi1AndroidViewViewOnClickListener == null) {
                        handlersXieyi1AndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mHandlersXieyi1AndroidViewViewOnClickListener = handlersXieyi1AndroidViewViewOnClickListener;
                    }
                    handlersXieyi1AndroidViewViewOnClickListener2 = handlersXieyi1AndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::checkBtn
                    handlersCheckBtnAndroidViewViewOnClickListener = mHandlersCheckBtnAndroidViewViewOnClickListener;
                    if (handlersCheckBtnAndroidViewViewOnClickListener == null) {
                        handlersCheckBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        mHandlersCheckBtnAndroidViewViewOnClickListener = handlersCheckBtnAndroidViewViewOnClickListener;
                    }
                    handlersCheckBtnAndroidViewViewOnClickListener2 = handlersCheckBtnAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::getCode
                    handlersGetCodeAndroidViewViewOnClickListener = mHandlersGetCodeAndroidViewViewOnClickListener;
                    if (handlersGetCodeAndroidViewViewOnClickListener == null) {
                        handlersGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        mHandlersGetCodeAndroidViewViewOnClickListener = handlersGetCodeAndroidViewViewOnClickListener;
                    }
                    handlersGetCodeAndroidViewViewOnClickListener2 = handlersGetCodeAndroidViewViewOnClickListener.setValue(handlers);
                }

        }
        // Uses the same condition as the block above. When handlers was null, all four locals are
        // still null, so every click target loses its listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // ivCheck calls checkBtn, mboundView4 calls xieyi1, tvCount calls getCode and tvNext
            // calls login.
            this.ivCheck.setOnClickListener(handlersCheckBtnAndroidViewViewOnClickListener2);
            this.mboundView4.setOnClickListener(handlersXieyi1AndroidViewViewOnClickListener2);
            this.tvCount.setOnClickListener(handlersGetCodeAndroidViewViewOnClickListener2);
            this.tvNext.setOnClickListener(handlersLoginAndroidViewViewOnClickListener3);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick calls through this field directly, so the instance reaches a view only after
         * setValue received a non-null handler.
         */
        private BindOtherPhoneAty value;
        public OnClickListenerImpl setValue(BindOtherPhoneAty value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to login on the current handler.
            this.value.login(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BindOtherPhoneAty value;
        public OnClickListenerImpl1 setValue(BindOtherPhoneAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to xieyi1 on the current handler.
            this.value.xieyi1(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BindOtherPhoneAty value;
        public OnClickListenerImpl2 setValue(BindOtherPhoneAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to checkBtn; this listener is attached to ivCheck.
            this.value.checkBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BindOtherPhoneAty value;
        public OnClickListenerImpl3 setValue(BindOtherPhoneAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to getCode; this listener is attached to tvCount.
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
