/*
 * Binds the QutuDetailAty screen's layout to that activity. The constructor locates 19 views,
 * hands 15 of them to the base class and keeps four LinearLayouts here, then calls invalidateAll
 * so that a first binding pass is queued. setHandlers stores the activity and sets dirty bit 0x1.
 * executeBindings takes and clears the dirty bits under the object lock; when bit 0x1 or 0x2 is
 * set, it attaches six click listeners that forward to the activity's hideKB, fabu, like, collect,
 * zan and fenxiang methods. Each listener object is created once and reused for later activities,
 * and a null activity detaches all six.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.activity.QutuDetailAty;

/**
 * Holds the view references for this layout and one cached listener per clickable view; after
 * construction every read and write of mDirtyFlags happens inside synchronized(this).
 */
public class AtyQutuDetailBindingImpl extends AtyQutuDetailBinding {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 (root, hideKbView, tvFabu and the four action wrappers) are found by their
        // layout tags; the views below by id.
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 7 to 18, plus the
        // tagged slots 0 to 6, make up the 19 slots requested in the public constructor, so a new
        // id needs a new slot and a larger count there.
        sViewsWithIds.put(R.id.atRV, 7);
        sViewsWithIds.put(R.id.etComment, 8);
        sViewsWithIds.put(R.id.ivCollect, 9);
        sViewsWithIds.put(R.id.ivLike, 10);
        sViewsWithIds.put(R.id.ivShare, 11);
        sViewsWithIds.put(R.id.ivZan, 12);
        sViewsWithIds.put(R.id.llSanlian, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.tvCollect, 15);
        sViewsWithIds.put(R.id.tvLike, 16);
        sViewsWithIds.put(R.id.tvShare, 17);
        sViewsWithIds.put(R.id.tvZan, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersHideKBAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersFabuAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHandlersLikeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mHandlersCollectAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mHandlersZanAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mHandlersFenxiangAndroidViewViewOnClickListener;

    public AtyQutuDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and fills a 19-element array; the private
        // constructor then reads each view by its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AtyQutuDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction throws
        // ClassCastException; the 0 means this binding observes no fields.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (EditText) bindings[8]
            , (View) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        // Clears the tags on the tag-located views once they have been found; the id-located views
        // in slots 7 to 18 are not touched.
        this.hideKbView.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlRootView.setTag(null);
        this.tvFabu.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the pass it schedules sets
        // listeners on mboundView3 to mboundView6 and the tagged views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. This is harmless because executeBindings tests the
                // mask 0x3, so bit 0x2 alone forces the same full pass as a handlers change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the handlers variable, is accepted; any other id returns false so the caller
        // knows the variable was not taken. A non-null variable of another type makes the cast
        // throw ClassCastException.
        if (1 == variableId) {
            setHandlers((QutuDetailAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable QutuDetailAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Setting the bit under the lock means a pass running at the same time either sees it
            // or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the id setVariable accepts, then schedules the pass
        // that attaches the listeners.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setHandlers call made during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all six listeners are built from the same activity even if mHandlers
        // changes mid-pass.
        QutuDetailAty handlers = mHandlers;
        OnClickListenerImpl handlersHideKBAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersFabuAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersLikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersCollectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersZanAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 handlersFenxiangAndroidViewViewOnClickListener = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so this block
        // runs; with handlers still null, all six locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each listener field is created on first use and reused afterwards; setValue
                // points it at the current activity and returns it.
                if (handlers != null) {
                    // read handlers::hideKB
                    handlersHideKBAndroidViewViewOnClickListener = (((mHandlersHideKBAndroidViewViewOnClickListener == null) ? (mHandlersHideKBAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersHideKBAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::fabu
                    handlersFabuAndroidViewViewOnClickListener = (((mHandlersFabuAndroidViewViewOnClickListener == null) ? (mHandlersFabuAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersFabuAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::like
                    handlersLikeAndroidViewViewOnClickListener = (((mHandlersLikeAndroidViewViewOnClickListener == null) ? (mHandlersLikeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersLikeAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::collect
                    handlersCollectAndroidViewViewOnClickListener = (((mHandlersCollectAndroidViewViewOnClickListener == null) ? (mHandlersCollectAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersCollectAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::zan
                    handlersZanAndroidViewViewOnClickListener = (((mHandlersZanAndroidViewViewOnClickListener == null) ? (mHandlersZanAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersZanAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::fenxiang
                    handlersFenxiangAndroidViewViewOnClickListener = (((mHandlersFenxiangAndroidViewViewOnClickListener == null) ? (mHandlersFenxiangAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlersFenxiangAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Uses the same test, so all six listeners are always reassigned together. Passing a null
        // local removes any earlier listener; for example, after setHandlers(null) every view
        // loses its click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            // hideKbView goes to hideKB, tvFabu to fabu, and mboundView3 to mboundView6 go to
            // like, collect, zan and fenxiang in that order.
            this.hideKbView.setOnClickListener(handlersHideKBAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersLikeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersCollectAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersZanAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlersFenxiangAndroidViewViewOnClickListener);
            this.tvFabu.setOnClickListener(handlersFabuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The activity that receives the click; setValue replaces it on each pass, so one instance
         * serves each activity bound in turn.
         */
        private QutuDetailAty value;
        public OnClickListenerImpl setValue(QutuDetailAty value) {
            this.value = value;
            // Returning null for a null activity makes executeBindings attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view, hideKbView, through to hideKB.
            this.value.hideKB(arg0);
        }
    }
    /**
     * Forwards tvFabu clicks to fabu, with the same null rule in setValue as the hideKB listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private QutuDetailAty value;
        public OnClickListenerImpl1 setValue(QutuDetailAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.fabu(arg0);
        }
    }
    /**
     * Forwards mboundView3 clicks to like; setValue returns null for a null activity.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private QutuDetailAty value;
        public OnClickListenerImpl2 setValue(QutuDetailAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.like(arg0);
        }
    }
    /**
     * Forwards mboundView4 clicks to collect; setValue returns null for a null activity.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private QutuDetailAty value;
        public OnClickListenerImpl3 setValue(QutuDetailAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.collect(arg0);
        }
    }
    /**
     * Forwards mboundView5 clicks to zan; setValue returns null for a null activity.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private QutuDetailAty value;
        public OnClickListenerImpl4 setValue(QutuDetailAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.zan(arg0);
        }
    }
    /**
     * Forwards mboundView6 clicks to fenxiang; setValue returns null for a null activity.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private QutuDetailAty value;
        public OnClickListenerImpl5 setValue(QutuDetailAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.fenxiang(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
