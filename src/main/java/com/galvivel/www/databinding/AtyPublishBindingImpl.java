/*
 * Binds the publish screen's layout to a PublishAty handler object by wiring eleven click
 * listeners and nothing else. The constructor maps the inflated view tree into a 38-slot array,
 * passes most views to the superclass fields, keeps five views with no id in local fields, and
 * then calls invalidateAll so the first executeBindings pass runs. setHandlers stores the handler
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears those
 * bits under the object lock. When either bit is set, it builds or reuses one listener object per
 * handler method and attaches each to its view, and each listener forwards onClick to one method
 * of the stored handler.
 */
package com.galvivel.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvivel.www.R;

/**
 * Holds one cached listener per handler method, so repeated rebinds reuse objects instead of
 * allocating new ones; the dirty-flag word at the end of the class is read and written only inside
 * synchronized(this) blocks.
 */
public class AtyPublishBindingImpl extends AtyPublishBinding  {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no binding expression to fixed slots 12 to 37
     * of the bindings array; mapBindings fills slots 0 to 11 from the bound views' layout tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put must use a slot below the 38 passed to mapBindings and distinct from every
        // other entry, or two views would share a slot or the index would fall outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the indexes read back in the private constructor, for
        // example slot 12 becomes the LinearLayout and slot 23 the MyGridView.
        sViewsWithIds.put(R.id.llVideo, 12);
        sViewsWithIds.put(R.id.rlVideoCover, 13);
        sViewsWithIds.put(R.id.ivVideoCover, 14);
        sViewsWithIds.put(R.id.etVideoTitle, 15);
        sViewsWithIds.put(R.id.tvVideoTitle, 16);
        sViewsWithIds.put(R.id.etVideoContent, 17);
        sViewsWithIds.put(R.id.tvVideoContent, 18);
        sViewsWithIds.put(R.id.rlPicCover, 19);
        sViewsWithIds.put(R.id.ivPicCover, 20);
        sViewsWithIds.put(R.id.llPic3, 21);
        sViewsWithIds.put(R.id.etPic3, 22);
        sViewsWithIds.put(R.id.gridView, 23);
        sViewsWithIds.put(R.id.llPic1, 24);
        sViewsWithIds.put(R.id.etArticleTitle, 25);
        sViewsWithIds.put(R.id.tvArticleTitle, 26);
        sViewsWithIds.put(R.id.etArticleContent, 27);
        sViewsWithIds.put(R.id.rlPic1, 28);
        sViewsWithIds.put(R.id.ivPic1, 29);
        sViewsWithIds.put(R.id.navTv1, 30);
        sViewsWithIds.put(R.id.navLL1, 31);
        sViewsWithIds.put(R.id.navTv2, 32);
        sViewsWithIds.put(R.id.navLL2, 33);
        sViewsWithIds.put(R.id.navTv3, 34);
        sViewsWithIds.put(R.id.navLL3, 35);
        // rlProgess and progressBar take the last two slots, 36 and 37, which is why the array
        // size passed to mapBindings is 38.
        sViewsWithIds.put(R.id.rlProgess, 36);
        sViewsWithIds.put(R.id.progressBar, 37);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Like mboundView1 above, this view and the views in slots 11, 4 and 9 carry click bindings
     * but no id, so they are kept here rather than in the superclass, and each receives a listener
     * in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // variables
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl1 mHandlersBackAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created on the first executeBindings pass that sees a
     * non-null handler, and is then reused; the field is never reset, so an instance keeps its
     * last handler even after setHandlers(null), though it is no longer attached to a view.
     */
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl2 mHandlersDeleteVideoAndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl3 mHandlersNav2AndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl4 mHandlersPic1AndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl5 mHandlersAddPic1AndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl6 mHandlersPicCoverAndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl7 mHandlersAddPicCoverAndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl8 mHandlersFabuAndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl9 mHandlersPickVideoAndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl10 mHandlersNav3AndroidViewViewOnClickListener;
    private com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl mHandlersNav1AndroidViewViewOnClickListener;

    /**
     * Public entry point used when inflating or binding: mapBindings walks root and fills a
     * 38-element array indexed by the slot numbers above, and slot 0 becomes rlParent.
     */
    public AtyPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private AtyPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. The 0 is the count
        // of observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (com.galvivel.www.widgets.MyGridView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[37]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing the tags of bound views removes the markers mapBindings used to find them,
        // leaving those tags free for other code.
        this.ivAddPic1.setTag(null);
        this.ivAddPicCover.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDeleteCover.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlParent.setTag(null);
        this.rlPickVideo.setTag(null);
        this.tvPublish.setTag(null);
        // Links the root view back to this binding so a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings pass runs even before setHandlers is
        // called; with no handler yet, every bound view gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the all-ones starting value or any pending 0x1
                // bit is replaced by 0x2, which executeBindings treats the same, since it tests
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only between a setHandlers or invalidateAll call and the next
            // executeBindings pass, which resets the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for layout variables. Id 1 is the only id this binding accepts, and it routes
     * to setHandlers; any other id returns false and changes nothing. A value that is not a
     * PublishAty, passed with id 1, throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav3.activity.PublishAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler first, then marks bit 0x1 under the lock, notifies observers of property
     * 1, and schedules a rebind; the views' listeners change only when executeBindings runs, not
     * here.
     */
    public void setHandlers(@Nullable com.galvivel.www.modular.nav3.activity.PublishAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so field-change callbacks never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked case: after setHandlers(aty) the word is 0x1, which is copied and zeroed under the
     * lock. Because 0x1 & 0x3 is non-zero, every listener is fetched (or created on first use) and
     * pointed at aty, and the eleven setOnClickListener calls attach them. After setHandlers(null)
     * the same path runs, but the locals stay null, so each view's listener is cleared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a setHandlers call that races with
        // this method sets a fresh bit and triggers another pass, instead of its bit being wiped
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all eleven listeners see the same handler during this pass.
        com.galvivel.www.modular.nav3.activity.PublishAty handlers = mHandlers;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl1 handlersBackAndroidViewViewOnClickListener3 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl2 handlersDeleteVideoAndroidViewViewOnClickListener1 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl3 handlersNav2AndroidViewViewOnClickListener2 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl4 handlersPic1AndroidViewViewOnClickListener6 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl5 handlersAddPic1AndroidViewViewOnClickListener2 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl6 handlersPicCoverAndroidViewViewOnClickListener2 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl7 handlersAddPicCoverAndroidViewViewOnClickListener4 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl8 handlersFabuAndroidViewViewOnClickListener6 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl9 handlersPickVideoAndroidViewViewOnClickListener3 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl10 handlersNav3AndroidViewViewOnClickListener1 = null;
        com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl handlersNav1AndroidViewViewOnClickListener5 = null;

        // True for both bit 0x1 (handler changed) and bit 0x2 (full invalidate).
        if ((dirtyFlags & 0x3L) != 0) {



                    // Each ternary lazily creates the cached listener; setValue returns that
                    // listener itself because handlers is known to be non-null here.
                    if (handlers != null) {
                        // read handlers::nav1
                        handlersNav1AndroidViewViewOnClickListener5 = (((mHandlersNav1AndroidViewViewOnClickListener == null) ? (mHandlersNav1AndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl()) : mHandlersNav1AndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::back
                        handlersBackAndroidViewViewOnClickListener3 = (((mHandlersBackAndroidViewViewOnClickListener == null) ? (mHandlersBackAndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl1()) : mHandlersBackAndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::deleteVideo
                        handlersDeleteVideoAndroidViewViewOnClickListener1 = (((mHandlersDeleteVideoAndroidViewViewOnClickListener == null) ? (mHandlersDeleteVideoAndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl2()) : mHandlersDeleteVideoAndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::nav2
                        handlersNav2AndroidViewViewOnClickListener2 = (((mHandlersNav2AndroidViewViewOnClickListener == null) ? (mHandlersNav2AndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl3()) : mHandlersNav2AndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::pic1
                        handlersPic1AndroidViewViewOnClickListener6 = (((mHandlersPic1AndroidViewViewOnClickListener == null) ? (mHandlersPic1AndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl4()) : mHandlersPic1AndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::addPic1
                        handlersAddPic1AndroidViewViewOnClickListener2 = (((mHandlersAddPic1AndroidViewViewOnClickListener == null) ? (mHandlersAddPic1AndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl5()) : mHandlersAddPic1AndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::picCover
                        handlersPicCoverAndroidViewViewOnClickListener2 = (((mHandlersPicCoverAndroidViewViewOnClickListener == null) ? (mHandlersPicCoverAndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl6()) : mHandlersPicCoverAndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::addPicCover
                        handlersAddPicCoverAndroidViewViewOnClickListener4 = (((mHandlersAddPicCoverAndroidViewViewOnClickListener == null) ? (mHandlersAddPicCoverAndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl7()) : mHandlersAddPicCoverAndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::fabu
                        handlersFabuAndroidViewViewOnClickListener6 = (((mHandlersFabuAndroidViewViewOnClickListener == null) ? (mHandlersFabuAndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl8()) : mHandlersFabuAndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::pickVideo
                        handlersPickVideoAndroidViewViewOnClickListener3 = (((mHandlersPickVideoAndroidViewViewOnClickListener == null) ? (mHandlersPickVideoAndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl9()) : mHandlersPickVideoAndroidViewViewOnClickListener).setValue(handlers));
                        // read handlers::nav3
                        handlersNav3AndroidViewViewOnClickListener1 = (((mHandlersNav3AndroidViewViewOnClickListener == null) ? (mHandlersNav3AndroidViewViewOnClickListener = new com.galvivel.www.databinding.AtyPublishBindingImpl.OnClickListenerImpl10()) : mHandlersNav3AndroidViewViewOnClickListener).setValue(handlers));
                    }
        }
        // Uses the same mask as above, so a full invalidate re-applies the listeners even when the
        // handler has not changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAddPic1.setOnClickListener(handlersAddPic1AndroidViewViewOnClickListener2);
            this.ivAddPicCover.setOnClickListener(handlersAddPicCoverAndroidViewViewOnClickListener4);
            // ivDelete gets the pic1 listener and ivDeleteCover gets the picCover listener;
            // changing these pairs changes which handler method a tap calls.
            this.ivDelete.setOnClickListener(handlersPic1AndroidViewViewOnClickListener6);
            this.ivDeleteCover.setOnClickListener(handlersPicCoverAndroidViewViewOnClickListener2);
            // The five views without ids are wired here: slot 1 to back, slots 9, 10 and 11 to
            // nav1, nav2 and nav3, and slot 4 to deleteVideo.
            this.mboundView1.setOnClickListener(handlersBackAndroidViewViewOnClickListener3);
            this.mboundView10.setOnClickListener(handlersNav2AndroidViewViewOnClickListener2);
            this.mboundView11.setOnClickListener(handlersNav3AndroidViewViewOnClickListener1);
            this.mboundView4.setOnClickListener(handlersDeleteVideoAndroidViewViewOnClickListener1);
            this.mboundView9.setOnClickListener(handlersNav1AndroidViewViewOnClickListener5);
            // rlPickVideo calls pickVideo and tvPublish calls fabu.
            this.rlPickVideo.setOnClickListener(handlersPickVideoAndroidViewViewOnClickListener3);
            this.tvPublish.setOnClickListener(handlersFabuAndroidViewViewOnClickListener6);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        /**
         * Returns null when given null, so the caller attaches no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to nav1.
            this.value.nav1(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to back; attached to the slot 1 ImageView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl1 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Forwards to nav3 and is attached to the slot 11 RelativeLayout; the numeric suffixes do not
     * follow declaration order, so match listeners by type, not position.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl10 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nav3(arg0); 
        }
    }
    /**
     * Forwards to deleteVideo and is attached to the slot 4 ImageView.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl2 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteVideo(arg0); 
        }
    }
    /**
     * Forwards to nav2 and is attached to the slot 10 RelativeLayout.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl3 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nav2(arg0); 
        }
    }
    /**
     * Forwards to pic1 and is attached to ivDelete.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl4 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pic1(arg0); 
        }
    }
    /**
     * Forwards to addPic1 and is attached to ivAddPic1.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl5 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addPic1(arg0); 
        }
    }
    /**
     * Forwards to picCover and is attached to ivDeleteCover.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl6 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.picCover(arg0); 
        }
    }
    /**
     * Forwards to addPicCover and is attached to ivAddPicCover.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl7 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addPicCover(arg0); 
        }
    }
    /**
     * Forwards to fabu and is attached to tvPublish.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl8 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fabu(arg0); 
        }
    }
    /**
     * Forwards to pickVideo and is attached to rlPickVideo.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.galvivel.www.modular.nav3.activity.PublishAty value;
        public OnClickListenerImpl9 setValue(com.galvivel.www.modular.nav3.activity.PublishAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickVideo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
