/*
 * Binds the video-play layout. Fourteen slots are mapped, fourteen views are passed to the base
 * class, and the tags are cleared on the six views found by tag. Setting a VideoPlayAty through
 * setHandlers or setVariable sets bit 0x1 and schedules a rebind. executeBindings clears the flags
 * under the lock and wires, through four cached listener stubs, hideKbView1 and hideKbView2 to
 * hideKB, tvTab1 and tvTab2 to tab1 and tab2, and tvFabu to fabu. With no handler, each of these
 * five views gets a null listener, and the root layout is exposed as rlRootView rather than kept
 * in a private field.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.activity.VideoPlayAty;

import xyz.doikki.videoplayer.player.VideoView;

public class AtyVideoPlayBindingImpl extends AtyVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Slots 0 to 5 (root, hideKbView1, hideKbView2, tvTab1, tvTab2, tvFabu) are found by their
        // layout tags; the views below by id.
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 6 to 13, so mapBindings is asked for 14 slots, the highest index plus
        // one.
        sViewsWithIds.put(R.id.player, 6);
        sViewsWithIds.put(R.id.recyclerView1, 7);
        sViewsWithIds.put(R.id.rlComment, 8);
        sViewsWithIds.put(R.id.recyclerView2, 9);
        sViewsWithIds.put(R.id.atRV, 10);
        sViewsWithIds.put(R.id.etComment, 11);
        sViewsWithIds.put(R.id.tvCommentNum, 12);
        sViewsWithIds.put(R.id.llShare1, 13);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersHideKBAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersTab1AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHandlersTab2AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mHandlersFabuAndroidViewViewOnClickListener;

    public AtyVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings, where slot 0 is the root RelativeLayout that becomes
     * rlRootView. Example: etComment is slot 11 and tvCommentNum slot 12, matching the id table
     * above.
     */
    private AtyVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same order as the base's fields: same-typed neighbours must not swap.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[10]
            , (EditText) bindings[11]
            , (View) bindings[1]
            , (View) bindings[2]
            , (LinearLayout) bindings[13]
            , (VideoView) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Removes the tags that mapBindings used to locate these six views.
        this.hideKbView1.setTag(null);
        this.hideKbView2.setTag(null);
        this.rlRootView.setTag(null);
        this.tvFabu.setTag(null);
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass reaches the listener block even with no handler.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandlers((VideoPlayAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, marks bit 0x1 and notifies observers under id 1. It then requests the
     * rebind that applies the new listeners.
     */
    public void setHandlers(@Nullable VideoPlayAty Handlers) {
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
        // The snapshot-and-clear is locked so a bit set by a concurrent setHandlers is not wiped
        // after being read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayAty handlers = mHandlers;
        // These locals stay null unless a handler is present, which is what clears the listeners
        // below.
        OnClickListenerImpl handlersHideKBAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersTab1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersTab2AndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersFabuAndroidViewViewOnClickListener = null;

        // Either bit (0x1 for a handler change, 0x2 for a full rebind) triggers the listener
        // rebuild. With flags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::hideKB
                    handlersHideKBAndroidViewViewOnClickListener = (((mHandlersHideKBAndroidViewViewOnClickListener == null) ? (mHandlersHideKBAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersHideKBAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::tab1
                    handlersTab1AndroidViewViewOnClickListener = (((mHandlersTab1AndroidViewViewOnClickListener == null) ? (mHandlersTab1AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersTab1AndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::tab2
                    handlersTab2AndroidViewViewOnClickListener = (((mHandlersTab2AndroidViewViewOnClickListener == null) ? (mHandlersTab2AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersTab2AndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::fabu
                    handlersFabuAndroidViewViewOnClickListener = (((mHandlersFabuAndroidViewViewOnClickListener == null) ? (mHandlersFabuAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersFabuAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both hide-keyboard views share one listener instance, so a click on either calls
            // hideKB with the clicked view as its argument.
            this.hideKbView1.setOnClickListener(handlersHideKBAndroidViewViewOnClickListener);
            this.hideKbView2.setOnClickListener(handlersHideKBAndroidViewViewOnClickListener);
            this.tvFabu.setOnClickListener(handlersFabuAndroidViewViewOnClickListener);
            this.tvTab1.setOnClickListener(handlersTab1AndroidViewViewOnClickListener);
            this.tvTab2.setOnClickListener(handlersTab2AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private VideoPlayAty value;
        public OnClickListenerImpl setValue(VideoPlayAty value) {
            this.value = value;
            // Returning null for a null handler keeps executeBindings from attaching a stub
            // without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // arg0 is the clicked view, either hideKbView1 or hideKbView2.
            this.value.hideKB(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private VideoPlayAty value;
        public OnClickListenerImpl1 setValue(VideoPlayAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards a click on tvTab1 to the handler's tab1.
            this.value.tab1(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private VideoPlayAty value;
        public OnClickListenerImpl2 setValue(VideoPlayAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards a click on tvTab2 to the handler's tab2.
            this.value.tab2(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private VideoPlayAty value;
        public OnClickListenerImpl3 setValue(VideoPlayAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards a click on tvFabu to the handler's fabu.
            this.value.fabu(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
