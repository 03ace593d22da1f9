/*
 * Concrete binding for the teen-mode layout. The constructor fills seven slots, passes six
 * TextViews to the base class and keeps the root. It clears the tags on the root, tvChangePwd and
 * tvNext, then calls invalidateAll. setHandlers stores a TeenModeAty, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, then gives tvNext and
 * tvChangePwd listeners that forward clicks to next and changePwd, or null listeners when no
 * handler is set.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.TeenModeAty;

/**
 * Wires tvNext to next, tvChangePwd to changePwd.
 */
public class AtyTeenModeBindingImpl extends AtyTeenModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 2 (root, tvNext, tvChangePwd) come from layout tags. The id-mapped views take
        // 3 to 6, so mapBindings needs 7 slots.
        sViewsWithIds.put(R.id.tvOnOff, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvLength, 5);
        sViewsWithIds.put(R.id.tvPeriod, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersNextAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersChangePwdAndroidViewViewOnClickListener;

    public AtyTeenModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AtyTeenModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor: tvChangePwd (slot 2), tvContent (4), tvLength (5),
        // tvNext (1), tvOnOff (3), tvPeriod (6). All are TextViews, so a wrong index compiles but
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangePwd.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with the full-rebind bit 0x2, so
                // hasPendingBindings reports true until the first pass.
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
        if (1 == variableId) {
            setHandlers((TeenModeAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 before notifying and requesting the rebind, so the scheduled pass sees the
     * change.
     */
    public void setHandlers(@Nullable TeenModeAty Handlers) {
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
        // Reading and zeroing in one locked step keeps a concurrent setHandlers bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeenModeAty handlers = mHandlers;
        android.view.View.OnClickListener handlersNextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersChangePwdAndroidViewViewOnClickListener = null;

        // Entered when either bit is set. For example, flags 0x1 from setHandlers give 0x1 & 0x3 =
        // 1, so both listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::next
                    handlersNextAndroidViewViewOnClickListener = (((mHandlersNextAndroidViewViewOnClickListener == null) ? (mHandlersNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersNextAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::changePwd
                    handlersChangePwdAndroidViewViewOnClickListener = (((mHandlersChangePwdAndroidViewViewOnClickListener == null) ? (mHandlersChangePwdAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersChangePwdAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With no handler both arguments are null, which removes earlier listeners.
            this.tvChangePwd.setOnClickListener(handlersChangePwdAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(handlersNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TeenModeAty value;
        public OnClickListenerImpl setValue(TeenModeAty value) {
            this.value = value;
            // Returns null for a null handler, so no stub without a target is handed out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.next(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TeenModeAty value;
        public OnClickListenerImpl1 setValue(TeenModeAty value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on tvChangePwd to the handler's changePwd.
            this.value.changePwd(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
