/*
 * Connects a fragment layout's views to a Fragment4 handler so that six clickable views pass taps
 * to that handler's methods. The constructor maps the inflated view tree into a 16-slot array. It
 * hands most views to the Fragment4Binding superclass and keeps the root and one container itself,
 * then marks everything dirty. setHandlers, or setVariable with id 1, stores the handler and sets
 * a dirty bit. executeBindings later takes and clears the bits under the lock, then attaches
 * listener objects that are created once and reused on later passes.
 */
package com.galvivel.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivel.www.R;

public class Fragment4BindingImpl extends Fragment4Binding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 7 to 15 are filled through this
     * table, while slots 0 to 6 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHUifu, 7);
        sViewsWithIds.put(R.id.tvAt, 8);
        sViewsWithIds.put(R.id.tvZan, 9);
        sViewsWithIds.put(R.id.ivHeader, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.tvContent, 13);
        sViewsWithIds.put(R.id.tvNum, 14);
        sViewsWithIds.put(R.id.llLogin, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root RelativeLayout in slot 0 and this LinearLayout in slot 5 are held here rather than
     * in Fragment4Binding; slot 5 is the view that receives the details listener in
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private ZanClickListener mHandlersZanAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first pass that has a non-null handler and is reused
     * afterwards by calling setValue again, so rebinding does not allocate new listeners.
     */
    private LoginClickListener mHandlersLoginAndroidViewViewOnClickListener;
    private HuifuClickListener mHandlersHuifuAndroidViewViewOnClickListener;
    private AtmeClickListener mHandlersAtmeAndroidViewViewOnClickListener;
    private MoreClickListener mHandlersMoreAndroidViewViewOnClickListener;
    private DetailsClickListener mHandlersDetailsAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and returns a 16-element array, indexes 0 to 15, which the
     * private constructor unpacks by slot.
     */
    public Fragment4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 means no observable fields are tracked, which is why
     * onFieldChange always returns false; each cast must match the view type in its slot or
     * construction fails with a ClassCastException.
     */
    private Fragment4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Views that mapBindings located through layout tags have those tags cleared once they are
        // held in fields, which leaves getTag free for other code.
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rl1.setTag(null);
        this.rl2.setTag(null);
        this.rl3.setTag(null);
        this.tvNext.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the invalidateAll bit so the first executeBindings pass runs the listener block
        // even before any handler is set, leaving the clickable views with null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending handler bit is dropped; this is
                // harmless because 0x2 alone still passes the 0x3 mask and every listener is
                // reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains; executeBindings resets the flags
            // to 0 when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id passed to notifyPropertyChanged in setHandlers, is
        // accepted; any other id returns false, and a value of the wrong type throws at the cast.
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav4.fragment.Fragment4) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.galvivel.www.modular.nav4.fragment.Fragment4 Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // ORs so an outstanding invalidateAll bit survives; for example, right after
            // construction the flags are 0x2, and setHandlers makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 and then schedules a rebind; the views get their new
        // listeners only when executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock that setHandlers uses means a handler
        // set during a pass raises a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav4.fragment.Fragment4 handlers = mHandlers;
        MoreClickListener handlersMoreAndroidViewViewOnClickListener = null;
        HuifuClickListener handlersHuifuAndroidViewViewOnClickListener = null;
        DetailsClickListener handlersDetailsAndroidViewViewOnClickListener = null;
        AtmeClickListener handlersAtmeAndroidViewViewOnClickListener = null;
        ZanClickListener handlersZanAndroidViewViewOnClickListener = null;
        LoginClickListener handlersLoginAndroidViewViewOnClickListener = null;

        // Either bit triggers the block: 0x1 for a new handler or 0x2 for invalidateAll. With a
        // null handler the locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                // Because handlers is non-null here, each setValue call points the cached listener
                // at it and returns the listener itself.
                if (handlers != null) {
                    // read handlers::zan
                    ZanClickListener handlersZanAndroidViewViewOnClickListener1 = (((mHandlersZanAndroidViewViewOnClickListener == null) ? (mHandlersZanAndroidViewViewOnClickListener = new ZanClickListener()) : mHandlersZanAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::login
                    LoginClickListener handlersLoginAndroidViewViewOnClickListener1 = (((mHandlersLoginAndroidViewViewOnClickListener == null) ? (mHandlersLoginAndroidViewViewOnClickListener = new LoginClickListener()) : mHandlersLoginAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::huifu
                    HuifuClickListener handlersHuifuAndroidViewViewOnClickListener1 = (((mHandlersHuifuAndroidViewViewOnClickListener == null) ? (mHandlersHuifuAndroidViewViewOnClickListener = new HuifuClickListener()) : mHandlersHuifuAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::atme
                    AtmeClickListener handlersAtmeAndroidViewViewOnClickListener1 = (((mHandlersAtmeAndroidViewViewOnClickListener == null) ? (mHandlersAtmeAndroidViewViewOnClickListener = new AtmeClickListener()) : mHandlersAtmeAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::more
                    MoreClickListener handlersMoreAndroidViewViewOnClickListener1 = (((mHandlersMoreAndroidViewViewOnClickListener == null) ? (mHandlersMoreAndroidViewViewOnClickListener = new MoreClickListener()) : mHandlersMoreAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::details
                    DetailsClickListener handlersDetailsAndroidViewViewOnClickListener1 = (((mHandlersDetailsAndroidViewViewOnClickListener == null) ? (mHandlersDetailsAndroidViewViewOnClickListener = new DetailsClickListener()) : mHandlersDetailsAndroidViewViewOnClickListener).setValue(handlers));


                    handlersMoreAndroidViewViewOnClickListener = handlersMoreAndroidViewViewOnClickListener1;
                    handlersHuifuAndroidViewViewOnClickListener = handlersHuifuAndroidViewViewOnClickListener1;
                    handlersDetailsAndroidViewViewOnClickListener = handlersDetailsAndroidViewViewOnClickListener1;
                    handlersAtmeAndroidViewViewOnClickListener = handlersAtmeAndroidViewViewOnClickListener1;
                    handlersZanAndroidViewViewOnClickListener = handlersZanAndroidViewViewOnClickListener1;
                    handlersLoginAndroidViewViewOnClickListener = handlersLoginAndroidViewViewOnClickListener1;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // These pairings decide which Fragment4 method each view reaches: ivRight goes to
            // more, slot 5 to details, rl1 to huifu, rl2 to atme, rl3 to zan, and tvNext to login.
            this.ivRight.setOnClickListener(handlersMoreAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersDetailsAndroidViewViewOnClickListener);
            this.rl1.setOnClickListener(handlersHuifuAndroidViewViewOnClickListener);
            this.rl2.setOnClickListener(handlersAtmeAndroidViewViewOnClickListener);
            this.rl3.setOnClickListener(handlersZanAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(handlersLoginAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DetailsClickListener implements android.view.View.OnClickListener{
        /**
         * The handler that receives the click; it is replaced on each binding pass.
         */
        private com.galvivel.www.modular.nav4.fragment.Fragment4 value;
        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * clear the listener there.
         */
        public DetailsClickListener setValue(com.galvivel.www.modular.nav4.fragment.Fragment4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through to the handler's details method.
            this.value.details(view); 
        }
    }
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav4.fragment.Fragment4 value;
        public MoreClickListener setValue(com.galvivel.www.modular.nav4.fragment.Fragment4 value) {
            this.value = value;
            // Same null-to-null rule as in DetailsClickListener.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to Fragment4.more.
            this.value.more(view); 
        }
    }
    public static class AtmeClickListener implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav4.fragment.Fragment4 value;
        public AtmeClickListener setValue(com.galvivel.www.modular.nav4.fragment.Fragment4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to Fragment4.atme.
            this.value.atme(view); 
        }
    }
    public static class HuifuClickListener implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav4.fragment.Fragment4 value;
        public HuifuClickListener setValue(com.galvivel.www.modular.nav4.fragment.Fragment4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to Fragment4.huifu.
            this.value.huifu(view); 
        }
    }
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav4.fragment.Fragment4 value;
        public LoginClickListener setValue(com.galvivel.www.modular.nav4.fragment.Fragment4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to Fragment4.login.
            this.value.login(view); 
        }
    }
    public static class ZanClickListener implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav4.fragment.Fragment4 value;
        public ZanClickListener setValue(com.galvivel.www.modular.nav4.fragment.Fragment4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to Fragment4.zan.
            this.value.zan(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
