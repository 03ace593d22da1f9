/*
 * Concrete binding for fragment_1. The static table maps each of the twelve view ids to slots 1
 * through 12, and mapBindings fills a 13-slot array from the inflated tree. The private
 * constructor then casts each slot and passes it to Fragment1Binding in order. No expression is
 * bound, so the cycle is only invalidateAll setting a flag, a scheduled rebind, and
 * executeBindings clearing it.
 */
package com.galvivel.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blcodes.views.refresh.BounceLayout;
import com.galvivel.www.R;

public class Fragment1BindingImpl extends Fragment1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (found by its tag); every other view is found by id.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must line up with the indexes cast in the private constructor; for
        // example, bounceLayout1 is slot 1 and recyclerView3 is slot 12.
        sViewsWithIds.put(R.id.bounceLayout1, 1);
        sViewsWithIds.put(R.id.bounceLayout2, 2);
        sViewsWithIds.put(R.id.bounceLayout3, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.flLayout1, 5);
        sViewsWithIds.put(R.id.flLayout2, 6);
        sViewsWithIds.put(R.id.flLayout3, 7);
        sViewsWithIds.put(R.id.ivSearch, 8);
        sViewsWithIds.put(R.id.llTab, 9);
        sViewsWithIds.put(R.id.recyclerView1, 10);
        sViewsWithIds.put(R.id.recyclerView2, 11);
        sViewsWithIds.put(R.id.recyclerView3, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public Fragment1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve id slots, one more than the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Fragment1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BounceLayout) bindings[1]
            , (BounceLayout) bindings[2]
            , (BounceLayout) bindings[3]
            , (EditText) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            );
        // Slot 0 is the root LinearLayout, a different view from llTab in slot 9.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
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
        // The layout has no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, which leaves hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
