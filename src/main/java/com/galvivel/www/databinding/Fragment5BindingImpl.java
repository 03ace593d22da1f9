/*
 * Connects a Fragment5 instance to the views of one layout, so that taps on sixteen views call
 * sixteen methods of that fragment. The public constructor finds the views once and marks
 * everything dirty; setHandlers or setVariable later store the fragment, set a dirty bit and
 * request a rebind. executeBindings reads and clears the bits under the object's lock, then reuses
 * or lazily creates one listener object per fragment method, points it at the current fragment and
 * installs it on its view. While no fragment is set, each of those sixteen views gets a null click
 * listener.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.fragment.Fragment5;

/**
 * The dirty bits live in mDirtyFlags at the end of the class: bit 0x1 means the handlers value
 * changed, bit 0x2 means a full rebind. The field starts with every bit set, but the constructor's
 * invalidateAll call replaces that with 0x2.
 */
public class Fragment5BindingImpl extends Fragment5Binding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has nothing to
     * expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to their slots in the
        // bindings array. For example, R.id.contentR is stored in slot 17, and the private
        // constructor passes bindings[17] to the base class as a RelativeLayout. Slots 0 to 16 are
        // located by mapBindings without this table; slots 17 to 31 come from it, which is why
        // mapBindings is asked for 32 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentR, 17);
        sViewsWithIds.put(R.id.touxiang, 18);
        sViewsWithIds.put(R.id.name, 19);
        sViewsWithIds.put(R.id.userId, 20);
        sViewsWithIds.put(R.id.dgf, 21);
        sViewsWithIds.put(R.id.dongtaiCount, 22);
        sViewsWithIds.put(R.id.guanzhuCount, 23);
        sViewsWithIds.put(R.id.fensiCount, 24);
        sViewsWithIds.put(R.id.jingang, 25);
        sViewsWithIds.put(R.id.jingangqu, 26);
        sViewsWithIds.put(R.id.jingangqu1, 27);
        sViewsWithIds.put(R.id.line, 28);
        sViewsWithIds.put(R.id.tu1, 29);
        sViewsWithIds.put(R.id.tu2, 30);
        sViewsWithIds.put(R.id.tu3, 31);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Views that carry a click binding but have no field in the base class. Each number in the
     * name is the view's slot in the bindings array. mboundView0 is the layout root.
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mHandlersFensiAndroidViewViewOnClickListener;
    /**
     * One cached listener per fragment method. Each is created the first time a non-null handler
     * is bound and is reused on every later rebind, with only its target fragment replaced.
     */
    private OnClickListenerImpl1 mHandlersGuanzhuAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersIcon7AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersIcon5AndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlersDongtaiAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlersIcon1AndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mHandlersIcon3AndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mHandlersRl2AndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mHandlersLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mHandlersIcon6AndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mHandlersIcon4AndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mHandlersIcon8AndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mHandlersRl3AndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mHandlersRl1AndroidViewViewOnClickListener;
    private OnClickListenerImpl15 mHandlersIcon2AndroidViewViewOnClickListener;

    /**
     * Fills a 32-slot array with the layout's views, using sViewsWithIds for slots 17 to 31, and
     * hands the array to the private constructor. The count must be at least one more than the
     * highest slot used, which here is 31.
     */
    public Fragment5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the base class is the number of observable fields this binding watches. That
     * fits onFieldChange, which never reports a change. The index-to-type casts must match the
     * layout: a slot holding a view of a different class would fail here with ClassCastException.
     */
    private Fragment5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[17]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (RelativeLayout) bindings[25]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[14]
            , (View) bindings[28]
            , (TextView) bindings[19]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[18]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[31]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[15]
            );
        // Clears the tag that the lookup relied on, once the view is held in a field.
        this.lianxikefu.setTag(null);
        // The root is kept only so that its click listener and tag can be set. Its tag is cleared
        // like the other bound views'.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.setting.setTag(null);
        this.tou.setTag(null);
        this.yijianfankui.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // Marks the full-rebind bit and schedules the first executeBindings. Without this call, no
        // click listener would be set until setHandlers ran.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x2 rather than OR-ing it in. That is enough, because
     * executeBindings treats either bit the same way: 0x2 & 0x3 is 2, which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a change and the next
     * executeBindings.
     */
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
     * Variable id 1 is the only one this binding accepts. For any other id the value is ignored
     * and false is returned, so the caller can tell that nothing was set. The cast throws
     * ClassCastException if id 1 is given an object that is not a Fragment5.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the handlers variable
        if (1 == variableId) {
            setHandlers((Fragment5) variable);
        }
        else {
            // Unknown id: nothing is stored and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. A later rebind with a null handler removes all sixteen click listeners.
     */
    @Override
    public void setHandlers(@Nullable Fragment5 Handlers) {
        // Written before the lock is taken. executeBindings reads mHandlers once into a local, so
        // one pass sees a single consistent value.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any listeners registered on this binding that property id 1 changed. That is
        // the same id setVariable maps to handlers.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false, because the base class was told this binding watches no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Does its work only when bit 0x1 or 0x2 is set. In both cases it rebuilds all sixteen
     * listeners together, since they all depend on the one handlers value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setHandlers call that arrives during
        // this pass sets 0x1 again and so triggers a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field, used for the whole pass.
        Fragment5 handlers = mHandlers;
        // Every local starts as null. If handlers is null these stay null, and the views below get
        // no listener.
        OnClickListenerImpl handlersFensiAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersGuanzhuAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersIcon7AndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersIcon5AndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 handlersDongtaiAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 handlersIcon1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 handlersIcon3AndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 handlersRl2AndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 handlersLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 handlersIcon6AndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 handlersIcon4AndroidViewViewOnClickListener = null;
        OnClickListenerImpl12 handlersIcon8AndroidViewViewOnClickListener = null;
        OnClickListenerImpl13 handlersRl3AndroidViewViewOnClickListener = null;
        OnClickListenerImpl14 handlersRl1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl15 handlersIcon2AndroidViewViewOnClickListener = null;

        // Example: after setHandlers on an already bound object, the flags are 0x1 and 0x1 & 0x3 =
        // 1, so the listeners are refreshed. If the flags are 0, nothing at all is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each line below creates its listener on first use, otherwise reuses the cached
                // one. setValue then stores handlers and returns the same object, because handlers
                // is non-null here.
                if (handlers != null) {
                    // read handlers::fensi
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersFensiAndroidViewViewOnClickListener = ((mHandlersFensiAndroidViewViewOnClickListener == null) ? (mHandlersFensiAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersFensiAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::guanzhu
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersGuanzhuAndroidViewViewOnClickListener = ((mHandlersGuanzhuAndroidViewViewOnClickListener == null) ? (mHandlersGuanzhuAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersGuanzhuAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::setting
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersSettingAndroidViewViewOnClickListener = ((mHandlersSettingAndroidViewViewOnClickListener == null) ? (mHandlersSettingAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersSettingAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::icon7
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersIcon7AndroidViewViewOnClickListener = ((mHandlersIcon7AndroidViewViewOnClickListener == null) ? (mHandlersIcon7AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersIcon7AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::icon5
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersIcon5AndroidViewViewOnClickListener = ((mHandlersIcon5AndroidViewViewOnClickListener == null) ? (mHandlersIcon5AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersIcon5AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::dongtai
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersDongtaiAndroidViewViewOnClickListener = ((mHandlersDongtaiAndroidViewViewOnClickListener == null) ? (mHandlersDongtaiAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlersDongtaiAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::icon1
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersIcon1AndroidViewViewOnClickListener = ((mHandlersIcon1AndroidViewViewOnClickListener == null) ? (mHandlersIcon1AndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlersIcon1AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::icon3
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersIcon3AndroidViewViewOnClickListener = ((mHandlersIcon3AndroidViewViewOnClickListener == null) ? (mHandlersIcon3AndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mHandlersIcon3AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::rl2
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersRl2AndroidViewViewOnClickListener = ((mHandlersRl2AndroidViewViewOnClickListener == null) ? (mHandlersRl2AndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mHandlersRl2AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::login
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersLoginAndroidViewViewOnClickListener = ((mHandlersLoginAndroidViewViewOnClickListener == null) ? (mHandlersLoginAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mHandlersLoginAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::icon6
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersIcon6AndroidViewViewOnClickListener = ((mHandlersIcon6AndroidViewViewOnClickListener == null) ? (mHandlersIcon6AndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mHandlersIcon6AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::icon4
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersIcon4AndroidViewViewOnClickListener = ((mHandlersIcon4AndroidViewViewOnClickListener == null) ? (mHandlersIcon4AndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mHandlersIcon4AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::icon8
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersIcon8AndroidViewViewOnClickListener = ((mHandlersIcon8AndroidViewViewOnClickListener == null) ? (mHandlersIcon8AndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mHandlersIcon8AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::rl3
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersRl3AndroidViewViewOnClickListener = ((mHandlersRl3AndroidViewViewOnClickListener == null) ? (mHandlersRl3AndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mHandlersRl3AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::rl1
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersRl1AndroidViewViewOnClickListener = ((mHandlersRl1AndroidViewViewOnClickListener == null) ? (mHandlersRl1AndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mHandlersRl1AndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::icon2
                    //noinspection PointlessBooleanExpression,ConstantConditions
                    handlersIcon2AndroidViewViewOnClickListener = ((mHandlersIcon2AndroidViewViewOnClickListener == null) ? (mHandlersIcon2AndroidViewViewOnClickListener = new OnClickListenerImpl15()) : mHandlersIcon2AndroidViewViewOnClickListener).setValue(handlers);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Wiring used below: lianxikefu calls rl1, tou calls login, setting calls setting, and
            // yijianfankui calls rl2. mboundView16 calls rl3. mboundView3, 4 and 5 call dongtai,
            // guanzhu and fensi. mboundView6 through mboundView13 call icon1 through icon8 in
            // order. Changing a view's handler means changing both the local it reads and the
            // listener class that local holds.
            this.lianxikefu.setOnClickListener(handlersRl1AndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(handlersIcon5AndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(handlersIcon6AndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(handlersIcon7AndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(handlersIcon8AndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(handlersRl3AndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersDongtaiAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersGuanzhuAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersFensiAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlersIcon1AndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlersIcon2AndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlersIcon3AndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(handlersIcon4AndroidViewViewOnClickListener);
            this.setting.setOnClickListener(handlersSettingAndroidViewViewOnClickListener);
            this.tou.setOnClickListener(handlersLoginAndroidViewViewOnClickListener);
            this.yijianfankui.setOnClickListener(handlersRl2AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the click. It is replaced on every rebind that has a non-null
         * handler.
         */
        private Fragment5 value;
        /**
         * Returns null for a null fragment, so a listener with no target is never installed on a
         * view. Note that the field is still overwritten before that return.
         */
        public OnClickListenerImpl setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.fensi(arg0); 
        }
    }
    /**
     * Same pattern as above. Clicks are forwarded to guanzhu, and the listener is installed on
     * mboundView4.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl1 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.guanzhu(arg0); 
        }
    }
    /**
     * Forwards clicks to the fragment's setting method. Installed on the view held in the setting
     * field.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl2 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.setting(arg0); 
        }
    }
    /**
     * Forwards clicks to icon7. Installed on mboundView12.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl3 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.icon7(arg0); 
        }
    }
    /**
     * Forwards clicks to icon5. Installed on mboundView10.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl4 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.icon5(arg0); 
        }
    }
    /**
     * Forwards clicks to dongtai. Installed on mboundView3.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl5 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.dongtai(arg0); 
        }
    }
    /**
     * Forwards clicks to icon1. Installed on mboundView6.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl6 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.icon1(arg0); 
        }
    }
    /**
     * Forwards clicks to icon3. Installed on mboundView8.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl7 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.icon3(arg0); 
        }
    }
    /**
     * Forwards clicks to rl2. Installed on the view held in yijianfankui.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl8 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.rl2(arg0); 
        }
    }
    /**
     * Forwards clicks to login. Installed on the view held in tou.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl9 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.login(arg0); 
        }
    }
    /**
     * Forwards clicks to icon6. Installed on mboundView11.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl10 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.icon6(arg0); 
        }
    }
    /**
     * Forwards clicks to icon4. Installed on mboundView9.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl11 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.icon4(arg0); 
        }
    }
    /**
     * Forwards clicks to icon8. Installed on mboundView13.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl12 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.icon8(arg0); 
        }
    }
    /**
     * Forwards clicks to rl3. Installed on mboundView16.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl13 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.rl3(arg0); 
        }
    }
    /**
     * Forwards clicks to rl1. Installed on the view held in lianxikefu.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl14 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.rl1(arg0); 
        }
    }
    /**
     * Forwards clicks to icon2. Installed on mboundView7, the last of the sixteen listener types.
     * Like the others, it returns null from setValue when given a null fragment.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        private Fragment5 value;
        public OnClickListenerImpl15 setValue(Fragment5 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.icon2(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
