/*
 * Wires the comment-details layout to a CommentDetailsAty. When the handler changes, two reusable
 * click listeners are pointed at it and attached to hideKbView and tvFabu, forwarding clicks to
 * its hideKB and fabu methods. State lives in mDirtyFlags, where bit 0x1 marks a handler change
 * and 0x2 a full invalidation. setHandlers and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears those bits under the same lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.activity.CommentDetailsAty;

public class AtyCommentDetailsBindingImpl extends AtyCommentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and each entry gives the view's slot
        // in the bindings array: recyclerView lands in 3, atRV in 4 and etComment in 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.atRV, 4);
        sViewsWithIds.put(R.id.etComment, 5);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersHideKBAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersFabuAndroidViewViewOnClickListener;

    public AtyCommentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: 0 is the root, 1 and 2 are the views with click bindings (hideKbView
        // and tvFabu), and 3 to 5 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AtyCommentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (EditText) bindings[5]
            , (View) bindings[1]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views during mapping, leaving each tag
        // free again.
        this.hideKbView.setTag(null);
        this.rlRootView.setTag(null);
        this.tvFabu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here: 0x2 alone already passes the 0x3
                // test in executeBindings, so dropping a pending 0x1 loses nothing.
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
        // Id 1 is the only variable id this binding accepts. Any other id returns false, and a
        // value that is not a CommentDetailsAty fails the cast with ClassCastException.
        if (1 == variableId) {
            setHandlers((CommentDetailsAty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable CommentDetailsAty Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for field 1, since mHandlers is bindable, and then schedules
        // executeBindings.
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
            // Copies and clears the flags under the lock, so a setHandlers call that arrives
            // during this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentDetailsAty handlers = mHandlers;
        OnClickListenerImpl handlersHideKBAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersFabuAndroidViewViewOnClickListener = null;

        // Runs on either bit. For example, after setHandlers dirtyFlags is 0x1, and 0x1 & 0x3 is
        // 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::hideKB
                    if (mHandlersHideKBAndroidViewViewOnClickListener == null) {
                        // Created once per binding and then reused; later passes only retarget it
                        // through setValue.
                        mHandlersHideKBAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlersHideKBAndroidViewViewOnClickListener = mHandlersHideKBAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::fabu
                    if (mHandlersFabuAndroidViewViewOnClickListener == null) {
                        mHandlersFabuAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    handlersFabuAndroidViewViewOnClickListener = mHandlersFabuAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        // With a null handler both locals stay null, so setOnClickListener removes any listener
        // from the two views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.hideKbView.setOnClickListener(handlersHideKBAndroidViewViewOnClickListener);
            this.tvFabu.setOnClickListener(handlersFabuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private CommentDetailsAty value;
        public OnClickListenerImpl setValue(CommentDetailsAty value) {
            this.value = value;
            // Returns null for a null handler, so a listener is only handed to a view while it
            // holds a handler for onClick to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.hideKB(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private CommentDetailsAty value;
        public OnClickListenerImpl1 setValue(CommentDetailsAty value) {
            this.value = value;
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
