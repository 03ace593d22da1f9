/*
 * Binds R.layout.aty_main_fragment by finding its tab views. On each rebind it turns the current
 * MainFragmentAty handler into click listeners on llTab1 to llTab5, each forwarding to tabClick1
 * through tabClick5. setHandlers and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock, then touches the
 * listeners only if a relevant bit was set. The five listener objects are created once and reused;
 * later rebinds only swap their target.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.MainFragmentAty;

public class AtyMainFragmentBindingImpl extends AtyMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: mapBindings puts ivTab1 to ivTab5 in slots
        // 6 to 10 and the four TextViews in 11 to 14. Slots 0 to 5 hold the root and llTab1 to
        // llTab5, which are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTab1, 6);
        sViewsWithIds.put(R.id.ivTab2, 7);
        sViewsWithIds.put(R.id.ivTab3, 8);
        sViewsWithIds.put(R.id.ivTab4, 9);
        sViewsWithIds.put(R.id.ivTab5, 10);
        sViewsWithIds.put(R.id.tvTab1, 11);
        sViewsWithIds.put(R.id.tvTab2, 12);
        sViewsWithIds.put(R.id.tvTab4, 13);
        sViewsWithIds.put(R.id.tvTab5, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersTabClick1AndroidViewViewOnClickListener;
    /**
     * These holders stay null until the first rebind with a non-null handler. After that the same
     * instance is kept and only retargeted.
     */
    private OnClickListenerImpl1 mHandlersTabClick2AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersTabClick3AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersTabClick4AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersTabClick5AndroidViewViewOnClickListener;

    public AtyMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 to 14 read by the private constructor. sIncludes is null,
        // so no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AtyMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[10],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings, leaving each view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.llTab1.setTag(null);
        this.llTab2.setTag(null);
        this.llTab3.setTag(null);
        this.llTab4.setTag(null);
        this.llTab5.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than ORing it in, which drops a pending 0x1. Nothing is lost,
            // because executeBindings treats either bit the same way through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before it
        // runs collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is recognised. Any other id returns false and leaves the handler
        // unchanged.
        if (1 == variableId) {
            setHandlers((MainFragmentAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable MainFragmentAty Handlers) {
        // Null is stored too, and the next rebind then removes all five click listeners.
        this.mHandlers = Handlers;
        synchronized(this) {
            // ORs in 0x1, so a 0x2 already pending from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property observers see the change at once, but the views' listeners change only when the
        // scheduled rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to handle and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setHandlers that lands during this
            // method sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once, so all five listeners share the same target.
        MainFragmentAty handlers = mHandlers;
        android.view.View.OnClickListener l0 = null;
        android.view.View.OnClickListener l1 = null;
        android.view.View.OnClickListener l2 = null;
        android.view.View.OnClickListener l3 = null;
        android.view.View.OnClickListener l4 = null;

        // Mask 0x3 covers 0x1 from setHandlers and 0x2 from invalidateAll. For example, 0x2 right
        // after construction passes, while 0 skips all listener work.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler, l0 to l4 stay null, and the next block clears every tab's click
            // listener.
            if (handlers != null) {
                // The holder is created on first use and reused after that. setValue retargets it
                // and returns it, so l0 is non-null here because handlers is non-null.
                l0 = (((mHandlersTabClick1AndroidViewViewOnClickListener) == (null)) ? (mHandlersTabClick1AndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mHandlersTabClick1AndroidViewViewOnClickListener)).setValue(handlers);
                l1 = (((mHandlersTabClick2AndroidViewViewOnClickListener) == (null)) ? (mHandlersTabClick2AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mHandlersTabClick2AndroidViewViewOnClickListener)).setValue(handlers);
                l2 = (((mHandlersTabClick3AndroidViewViewOnClickListener) == (null)) ? (mHandlersTabClick3AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : (mHandlersTabClick3AndroidViewViewOnClickListener)).setValue(handlers);
                l3 = (((mHandlersTabClick4AndroidViewViewOnClickListener) == (null)) ? (mHandlersTabClick4AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : (mHandlersTabClick4AndroidViewViewOnClickListener)).setValue(handlers);
                l4 = (((mHandlersTabClick5AndroidViewViewOnClickListener) == (null)) ? (mHandlersTabClick5AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : (mHandlersTabClick5AndroidViewViewOnClickListener)).setValue(handlers);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Guarded by the same mask as the block above, so the views are touched only after a
            // handler change or a full invalidation. A non-null listener also makes the row
            // clickable.
            this.llTab1.setOnClickListener(l0);
            this.llTab2.setOnClickListener(l1);
            this.llTab3.setOnClickListener(l2);
            this.llTab4.setOnClickListener(l3);
            this.llTab5.setOnClickListener(l4);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The click target. It is set only from executeBindings with a non-null handler, so it is
         * non-null whenever this object is attached to a view.
         */
        private MainFragmentAty value;

        public OnClickListenerImpl setValue(MainFragmentAty value) {
            this.value = value;
            // Returning null for a null target makes the caller clear the view's listener rather
            // than attach one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to tabClick1 on the current handler.
            this.value.tabClick1(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * Same pattern as OnClickListenerImpl, but it forwards to tabClick2 and is attached to
         * llTab2.
         */
        private MainFragmentAty value;

        public OnClickListenerImpl1 setValue(MainFragmentAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.tabClick2(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        /**
         * Same pattern, but it forwards to tabClick3 and is attached to llTab3.
         */
        private MainFragmentAty value;

        public OnClickListenerImpl2 setValue(MainFragmentAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.tabClick3(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        /**
         * Same pattern, but it forwards to tabClick4 and is attached to llTab4.
         */
        private MainFragmentAty value;

        public OnClickListenerImpl3 setValue(MainFragmentAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.tabClick4(arg0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        /**
         * Same pattern, but it forwards to tabClick5 and is attached to llTab5.
         */
        private MainFragmentAty value;

        public OnClickListenerImpl4 setValue(MainFragmentAty value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.tabClick5(arg0);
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
