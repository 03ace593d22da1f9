/*
 * Concrete binding for aty_teen_pwd that wires four clickable views to TeenPwdAty methods. The
 * constructor maps the inflated hierarchy into a 13-slot array, clears the binding tags and
 * schedules a first bind. setHandlers raises dirty flag 0x1 and schedules another bind.
 * executeBindings takes and clears mDirtyFlags in one step, then, if either flag is set, reuses or
 * creates one listener per handler method and sets them on llForget, mboundView1, mboundView2 and
 * tvNext. All four methods that touch mDirtyFlags hold this object's lock while doing so.
 */
package com.galvivel.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivel.www.R;

public class AtyTeenPwdBindingImpl extends AtyTeenPwdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 5 to 12 of the bindings array. Slots 0 to 4 (root, two text
        // views, tvNext, llForget) are found by their binding tags instead, which is why exactly
        // those five get setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHint1, 5);
        sViewsWithIds.put(R.id.tvHint2, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.tv4, 10);
        sViewsWithIds.put(R.id.llGuanbi, 11);
        sViewsWithIds.put(R.id.kbView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersXiugaiAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersNextAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHandlersForgetAndroidViewViewOnClickListener;

    public AtyTeenPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers slot indices 0 to 12 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AtyTeenPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.galvivel.www.widgets.KbView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the lookup tags frees the views' tags for other use. setRootTag then ties the
        // root to this binding so bind(view) can find it.
        this.llForget.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Raises flag 0x2 so the first executeBindings enters the listener block even with no
        // handler set. In that case all four listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: a pending 0x1 becomes 0x2, which still passes the
                // 0x3 test, so no bind is skipped.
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

    /**
     * Only variable ID 1 is accepted; any other ID returns false and changes nothing. A value that
     * is not a TeenPwdAty makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav5.activity.TeenPwdAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.TeenPwdAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // For example, right after construction 0x2 | 0x1 gives 0x3, and either bit matches
            // the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first; requestRebind then schedules executeBindings
        // instead of running it here.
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
            // Copying and clearing under one lock means a concurrent setHandlers raises a fresh
            // flag that triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav5.activity.TeenPwdAty handlers = mHandlers;
        android.view.View.OnClickListener handlersXiugaiAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersNextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersForgetAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener object is created on first use and then reused; setValue just
                // swaps in the current handler.
                if (handlers != null) {
                    // read handlers::xiugai
                    handlersXiugaiAndroidViewViewOnClickListener = (((mHandlersXiugaiAndroidViewViewOnClickListener == null) ? (mHandlersXiugaiAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersXiugaiAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::next
                    handlersNextAndroidViewViewOnClickListener = (((mHandlersNextAndroidViewViewOnClickListener == null) ? (mHandlersNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersNextAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::forget
                    handlersForgetAndroidViewViewOnClickListener = (((mHandlersForgetAndroidViewViewOnClickListener == null) ? (mHandlersForgetAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersForgetAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The forget listener goes on both llForget and mboundView2. When handlers is null,
            // all four calls here clear the views' listeners.
            this.llForget.setOnClickListener(handlersForgetAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlersXiugaiAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersForgetAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(handlersNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav5.activity.TeenPwdAty value;
        /**
         * Returns this, or null for a null handler, so the result can be installed directly as the
         * listener.
         */
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav5.activity.TeenPwdAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to TeenPwdAty.xiugai.
            value.xiugai(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav5.activity.TeenPwdAty value;
        public OnClickListenerImpl1 setValue(com.galvivel.www.modular.nav5.activity.TeenPwdAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to TeenPwdAty.next.
            value.next(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav5.activity.TeenPwdAty value;
        public OnClickListenerImpl2 setValue(com.galvivel.www.modular.nav5.activity.TeenPwdAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to TeenPwdAty.forget.
            value.forget(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
