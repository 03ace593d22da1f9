/*
 * Concrete binding for aty_my_friend that forwards clicks on its two LinearLayout containers to
 * the handler's nav1 and nav2 methods. The constructor gets nine views from mapBindings, stores
 * them and calls invalidateAll, while setHandlers or setVariable records a handler and sets dirty
 * bit 0x1. Both paths call requestRebind, and executeBindings later reads and clears mDirtyFlags
 * under the lock and, if bit 0x1 or 0x2 was set, attaches or clears the two cached listener
 * objects.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.MyFriendAty;

/**
 * Wires mboundView1 to nav1, mboundView2 to nav2.
 */
public class AtyMyFriendBindingImpl extends AtyMyFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each id to its slot in the array from mapBindings; the slots must match the casts
        // in the private constructor, e.g. nav1true lands in slot 3 and nav1false in slot 4.
        sViewsWithIds.put(R.id.nav1true, 3);
        sViewsWithIds.put(R.id.nav1false, 4);
        sViewsWithIds.put(R.id.nav2true, 5);
        sViewsWithIds.put(R.id.nav2false, 6);
        sViewsWithIds.put(R.id.recyclerView1, 7);
        sViewsWithIds.put(R.id.recyclerView2, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersNav1AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersNav2AndroidViewViewOnClickListener;

    public AtyMyFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root RelativeLayout, 1 and 2 are the two LinearLayouts, which have
        // no entry in sViewsWithIds, and 3 to 8 are the views listed there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AtyMyFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes nav1false before nav1true, so slot 4 is passed before slot 3;
        // a local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first executeBindings runs the
        // listener block even when no handler has been set.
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
        // Only id 1 is accepted; any other id returns false and leaves state unchanged, and a
        // value of another type for id 1 throws ClassCastException at the cast.
        if (1 == variableId) {
            setHandlers((MyFriendAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable MyFriendAty Handlers) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFriendAty handlers = mHandlers;
        android.view.View.OnClickListener handlersNav1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersNav2AndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the handlers bit and the invalidate bit. Example: after construction the
        // flags are 0x2, 0x2 & 0x3 = 2, so the block runs, and with a null handler both listeners
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::nav1
                    handlersNav1AndroidViewViewOnClickListener = (((mHandlersNav1AndroidViewViewOnClickListener == null) ? (mHandlersNav1AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersNav1AndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::nav2
                    handlersNav2AndroidViewViewOnClickListener = (((mHandlersNav2AndroidViewViewOnClickListener == null) ? (mHandlersNav2AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersNav2AndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing a null listener removes any earlier one, so clearing the handler detaches
            // clicks from both containers.
            this.mboundView1.setOnClickListener(handlersNav1AndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersNav2AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MyFriendAty value;
        /**
         * Returns null for a null handler, so executeBindings installs no listener for it.
         */
        public OnClickListenerImpl setValue(MyFriendAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nav1(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyFriendAty value;
        public OnClickListenerImpl1 setValue(MyFriendAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nav2(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
