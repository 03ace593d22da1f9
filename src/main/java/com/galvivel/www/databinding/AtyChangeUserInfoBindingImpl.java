/*
 * Connects four clickable views of aty_change_user_info to addPic, sex, birthday and save on a
 * ChangeUserInfoAty: the header image, the sex and birthday TextViews, and a TextView kept only in
 * this class. setHandlers records the object with dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the object's lock. When bit 0x1 or 0x2 is set,
 * it attaches one cached forwarding listener per view, or removes all four when handlers is null.
 * The two EditTexts are only located by id and get no listeners.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public class AtyChangeUserInfoBindingImpl extends AtyChangeUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // etName and etDesc carry no binding tag, so mapBindings finds them by id and puts them in
        // slots 5 and 6. Slots 0 to 4 hold the tagged rlParent, ivHaeader, tvSex, tvBirthday and
        // the save TextView.
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.etDesc, 6);
    }
    /**
     * The TextView whose clicks go to save; the base class does not expose it, so this class keeps
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Each of the four listener fields is created on first use and reused on later rebinds; only
     * its target changes.
     */
    @Nullable
    private OnClickListenerImpl mHandlersAddPicAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersSexAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHandlersBirthdayAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mHandlersSaveAndroidViewViewOnClickListener;

    public AtyChangeUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, as listed with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AtyChangeUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the lookup tag of each tagged view leaves that tag free for other code.
        this.rlParent.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ivHaeader.setTag(null);
        this.tvSex.setTag(null);
        this.tvBirthday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 makes the first pass bind listeners even before setHandlers runs; it
            // overwrites the all-ones initial flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; a value that is not a ChangeUserInfoAty throws ClassCastException
        // at the cast.
        if (1 == variableId) {
            setHandlers((com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Set under the same lock that executeBindings uses, so the bit can't be lost between
            // that method's read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same handlers id as in setVariable.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it here.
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
            // Snapshot and reset in one lock; a setHandlers arriving afterwards leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty handlers = mHandlers;
        OnClickListenerImpl handlersAddPicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersSexAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersBirthdayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersSaveAndroidViewViewOnClickListener = null;

        // Example: dirtyFlags of 0x2 from invalidateAll gives 0x2 & 0x3 = 0x2, which is nonzero,
        // so this block runs; 0x0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handlers leaves all four locals null, so the next block clears each view's
            // listener.
            if (handlers != null) {
                // read handlers::addPic
                handlersAddPicAndroidViewViewOnClickListener = ((mHandlersAddPicAndroidViewViewOnClickListener == null) ? (mHandlersAddPicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersAddPicAndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::sex
                handlersSexAndroidViewViewOnClickListener = ((mHandlersSexAndroidViewViewOnClickListener == null) ? (mHandlersSexAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersSexAndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::birthday
                handlersBirthdayAndroidViewViewOnClickListener = ((mHandlersBirthdayAndroidViewViewOnClickListener == null) ? (mHandlersBirthdayAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersBirthdayAndroidViewViewOnClickListener).setValue(handlers);
                // read handlers::save
                handlersSaveAndroidViewViewOnClickListener = ((mHandlersSaveAndroidViewViewOnClickListener == null) ? (mHandlersSaveAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersSaveAndroidViewViewOnClickListener).setValue(handlers);
            }
        }
        // Uses the same mask as above, so listeners are set exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivHaeader.setOnClickListener(handlersAddPicAndroidViewViewOnClickListener);
            this.tvSex.setOnClickListener(handlersSexAndroidViewViewOnClickListener);
            this.tvBirthday.setOnClickListener(handlersBirthdayAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersSaveAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty value;
        public OnClickListenerImpl setValue(com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty value) {
            this.value = value;
            // A null value returns null, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this listener is attached only when setValue
            // received a non-null handlers.
            this.value.addPic(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty value;
        public OnClickListenerImpl1 setValue(com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to sex, under the same non-null guarantee.
            this.value.sex(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty value;
        public OnClickListenerImpl2 setValue(com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to birthday, under the same non-null guarantee.
            this.value.birthday(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty value;
        public OnClickListenerImpl3 setValue(com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to save; the clicked view is the TextView from slot 4.
            this.value.save(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
