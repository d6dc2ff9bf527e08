/*
 * Binds the activity_search_add screen, whose root LinearLayoutCompat holds four included layouts
 * and no expressions of its own. Construction maps the inflated tree into a five-slot array,
 * registers each included binding as a child, then invalidates everything. After that the class
 * only relays work: a change notice from a child sets that child's bit in mDirtyFlags, and each
 * binding pass clears the flags and runs the pending bindings of every child. Invalidation,
 * pending checks and lifecycle owners are pushed down to all four children.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;

public class ActivitySearchAddBindingImpl extends ActivitySearchAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, and the four includes declared under it fill slots 1 to
        // 4 in the order listed, which the casts in the private constructor rely on.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "searching_layout", "searching_no_result", "searching_result"},
            new int[] {1, 2, 3, 4},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar, com.wl.earbuds_one.R.layout.searching_layout, com.wl.earbuds_one.R.layout.searching_no_result, com.wl.earbuds_one.R.layout.searching_result});
        // No view is looked up by id alone, so every slot comes from the root tag or from the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivitySearchAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the five-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one observer slot per child binding, matching cases 0 to 3
        // in onFieldChange; slots 3, 2, 4 and 1 feed the no-result, searching, result and toolbar
        // fields in the order of the base constructor's parameters.
        super(bindingComponent, root, 4
            , (com.wl.earbuds_one.databinding.SearchingNoResultBinding) bindings[3]
            , (com.wl.earbuds_one.databinding.SearchingLayoutBinding) bindings[2]
            , (com.wl.earbuds_one.databinding.SearchingResultBinding) bindings[4]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Drops the tag that marked the root for mapping, now that it has been read.
        this.mboundView0.setTag(null);
        // Registers each child with this binding as its container, so a child's rebind requests go
        // through this binding's pass.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.searchingLayout);
        setContainedBinding(this.searchNoResult);
        setContainedBinding(this.searchingResult);
        setRootTag(root);
        // Runs last so that the first pass covers every field set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set and is narrowed here to 0x10, the bit above
                // the four per-child bits 0x1 to 0x8, which marks a full rebind rather than the
                // change of one child.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        searchingLayout.invalidateAll();
        searchNoResult.invalidateAll();
        searchingResult.invalidateAll();
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first, then the children in
            // order, stopping at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (searchingLayout.hasPendingBindings()) {
            return true;
        }
        if (searchNoResult.hasPendingBindings()) {
            return true;
        }
        if (searchingResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and the method reports true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        searchingLayout.setLifecycleOwner(lifecycleOwner);
        searchNoResult.setLifecycleOwner(lifecycleOwner);
        searchingResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId indexes the observer slots reserved in the constructor: 0 toolbar, 1
        // searching layout, 2 no-result, 3 result; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSearchingLayout((com.wl.earbuds_one.databinding.SearchingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSearchNoResult((com.wl.earbuds_one.databinding.SearchingNoResultBinding) object, fieldId);
            case 3 :
                return onChangeSearchingResult((com.wl.earbuds_one.databinding.SearchingResultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) counts; it sets this child's own bit (0x1 here,
        // 0x2, 0x4 and 0x8 for the other three) and returns true so the base class schedules a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchingLayout(com.wl.earbuds_one.databinding.SearchingLayoutBinding SearchingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchNoResult(com.wl.earbuds_one.databinding.SearchingNoResultBinding SearchNoResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchingResult(com.wl.earbuds_one.databinding.SearchingResultBinding SearchingResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost; the copied value is not
            // consulted, because every child is bound on every pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(searchingLayout);
        executeBindingsOn(searchNoResult);
        executeBindingsOn(searchingResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
