/*
 * Concrete binding for fragment_2, and the one binding here that evaluates an expression.
 * setHandlers sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock, builds or reuses an OnClickListenerImpl that
 * holds the current handlers, and sets it on the private TextView. The remaining mapped views are
 * only passed to Fragment2Binding.
 */
package com.galvivel.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivel.www.R;

/**
 * Binds fragment_2: the sign-in button (slot 1) calls handlers.login; the other views are found
 * by id.
 */
public class Fragment2BindingImpl extends Fragment2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 have no id entry here; slot 1 is the TextView that receives the click
        // listener.
        sViewsWithIds.put(R.id.flLayout1, 2);
        sViewsWithIds.put(R.id.bounceLayout1, 3);
        sViewsWithIds.put(R.id.refreshScrollView, 4);
        sViewsWithIds.put(R.id.dongtaiButton1, 5);
        sViewsWithIds.put(R.id.shuaxin1, 6);
        sViewsWithIds.put(R.id.recyclerView2, 7);
        sViewsWithIds.put(R.id.dongtaiButton2, 8);
        sViewsWithIds.put(R.id.shuaxin2, 9);
        sViewsWithIds.put(R.id.recyclerView3, 10);
        sViewsWithIds.put(R.id.recyclerView1, 11);
        sViewsWithIds.put(R.id.llNodata, 12);
        sViewsWithIds.put(R.id.llLogin, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersLoginAndroidViewViewOnClickListener;

    public Fragment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the bound TextView and the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private Fragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow the parameter order, so each cast index must match the table; for
        // example, bounceLayout1 comes from slot 3 and recyclerView1 from slot 11.
        super(bindingComponent, root, 0
            , (com.blcodes.views.refresh.BounceLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            );
        // Clearing the root's and the TextView's tags comes before setRootTag stores this binding
        // on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept private because only executeBindings touches this view.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and lies inside the 0x3 mask, so the first pass
                // after construction sets the listener even before handlers is set. With handlers
                // still null, the listener passed is null.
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
        // Id 1 is the id this class routes to setHandlers, the same id setHandlers passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav2.fragment.Fragment2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.galvivel.www.modular.nav2.fragment.Fragment2 Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 marks handlers as changed; the OR keeps any pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for property 1, then schedules the rebind
        // that applies the new value.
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
            // Copying and zeroing under the lock means a setHandlers call made during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav2.fragment.Fragment2 handlers = mHandlers;
        OnClickListenerImpl handlersLoginAndroidViewViewOnClickListener = null;

        // Either bit triggers the rebuild. For example, flags 0x1 after setHandlers or 0x2 after
        // invalidateAll both give a nonzero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // One OnClickListenerImpl is created lazily and then reused; setValue points
                    // it at the current handlers and returns that same instance.
                    handlersLoginAndroidViewViewOnClickListener = (((mHandlersLoginAndroidViewViewOnClickListener == null) ? (mHandlersLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersLoginAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When handlers is null the value passed is null, which removes any earlier click
            // listener from the TextView.
            this.mboundView1.setOnClickListener(handlersLoginAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handlers object that clicks are forwarded to; it is replaced on each rebind that has
         * a non-null handlers.
         */
        private com.galvivel.www.modular.nav2.fragment.Fragment2 value;
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav2.fragment.Fragment2 value) {
            this.value = value;
            // Returning null for a null value lets the caller use the result directly as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // attaches it after setValue returned this.
            this.value.login(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
