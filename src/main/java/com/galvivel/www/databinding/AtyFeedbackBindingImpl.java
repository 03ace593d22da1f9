/*
 * Connects aty_feedback to a FeedbackAty: one reusable click listener, pointed at the current
 * handler, is attached to tvNext and forwards clicks to its fabu method. mDirtyFlags tracks
 * pending work, with bit 0x1 for a handler change and 0x2 for a full invalidation. setHandlers and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears them under the
 * lock before updating tvNext.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.FeedbackAty;
import com.galvivel.www.widgets.MyGridView;

public class AtyFeedbackBindingImpl extends AtyFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views and their slots are etContent 2, tvVideoTitle 3, gridView 4 and etPhone 5.
        // Slot 0 is rlParent and slot 1 is tvNext, which carries the click binding.
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.tvVideoTitle, 3);
        sViewsWithIds.put(R.id.gridView, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersFabuAndroidViewViewOnClickListener;

    public AtyFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AtyFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (MyGridView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags the layout used to locate these two views during mapping.
        this.rlParent.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, since 0x2 alone passes the 0x3 check
                // in executeBindings.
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
        // Only id 1 is accepted. Other ids return false, and a value of the wrong type fails the
        // cast.
        if (1 == variableId) {
            setHandlers((FeedbackAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable FeedbackAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for the bindable field 1, then schedules executeBindings.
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
            // Takes a snapshot and resets the flags under the lock, so a handler set during the
            // pass raises new bits and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handlersFabuAndroidViewViewOnClickListener = null;
        FeedbackAty handlers = mHandlers;

        // For example, after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so
        // tvNext's listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::fabu
                    if (mHandlersFabuAndroidViewViewOnClickListener == null) {
                        // Created once per binding and retargeted through setValue on later
                        // passes.
                        mHandlersFabuAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlersFabuAndroidViewViewOnClickListener = mHandlersFabuAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        // A null handler leaves the local null, which removes tvNext's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvNext.setOnClickListener(handlersFabuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FeedbackAty value;
        public OnClickListenerImpl setValue(FeedbackAty value) {
            this.value = value;
            // Returning null for a null handler means a listener is only attached while it holds a
            // handler for fabu to be called on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.fabu(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
