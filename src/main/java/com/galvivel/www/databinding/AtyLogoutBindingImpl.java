/*
 * Connects a LogoutAty handler to the aty_logout layout so that taps on ivCheck, mboundView2 and
 * tvNext call checkBtn, xieyi and next on it. The constructor collects four views by their binding
 * tags, since sViewsWithIds holds no entries, and requests a full rebind. setHandlers and
 * invalidateAll only set bits in mDirtyFlags under the object lock. executeBindings reads and
 * clears them, rebinds the three cached listener stubs to the current handler and assigns them to
 * the views.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public class AtyLogoutBindingImpl extends AtyLogoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map stays empty, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Each stub field is filled on the first rebind that has a handler and reused afterwards.
     */
    @Nullable
    private OnClickListenerImpl mHandlersCheckBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersXieyiAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHandlersNextAndroidViewViewOnClickListener;

    public AtyLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root RelativeLayout in 0, ivCheck in 1, the private TextView in 2 and
        // tvNext in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AtyLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the binding tag mapBindings read, for each of the four views in turn.
        this.mboundView2.setTag(null);
        this.ivCheck.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all flags with the invalidation bit 0x2, which alone passes the 0x3 test
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 maps to the handler; other ids change nothing and return false.
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav5.activity.LogoutAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.LogoutAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Setting the bit under the lock pairs with the locked read-and-clear in
            // executeBindings, so the update is seen by the current pass or the next one.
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
            // Resetting while still holding the lock means flags set during the view updates below
            // start another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav5.activity.LogoutAty handlers = mHandlers;
        OnClickListenerImpl handlersCheckBtnAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersXieyiAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersNextAndroidViewViewOnClickListener = null;

        // Example: the first pass sees 0x2 and runs this block with handlers null, so all three
        // listeners stay null and the views get none; after setHandlers(handler) the flags hold
        // 0x1 and each stub is bound to that handler.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each ternary creates its stub only if the cache field is still null, then setValue
            // points it at handlers and returns it.
            if (handlers != null) {
                // read handlers::checkBtn
                handlersCheckBtnAndroidViewViewOnClickListener = ((mHandlersCheckBtnAndroidViewViewOnClickListener == null) ? (mHandlersCheckBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersCheckBtnAndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::xieyi
                handlersXieyiAndroidViewViewOnClickListener = ((mHandlersXieyiAndroidViewViewOnClickListener == null) ? (mHandlersXieyiAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersXieyiAndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::next
                handlersNextAndroidViewViewOnClickListener = ((mHandlersNextAndroidViewViewOnClickListener == null) ? (mHandlersNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersNextAndroidViewViewOnClickListener).setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three assignments run together, so replacing or clearing the handler updates
            // every view at once.
            this.ivCheck.setOnClickListener(handlersCheckBtnAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersXieyiAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(handlersNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.LogoutAty value;
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav5.activity.LogoutAty value) {
            this.value = value;
            // Null in gives null out, so a missing handler leaves the view with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on ivCheck to checkBtn.
            this.value.checkBtn(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.LogoutAty value;
        public OnClickListenerImpl1 setValue(com.galvivel.www.modular.nav5.activity.LogoutAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on mboundView2 to xieyi.
            this.value.xieyi(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.LogoutAty value;
        public OnClickListenerImpl2 setValue(com.galvivel.www.modular.nav5.activity.LogoutAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on tvNext to next.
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
