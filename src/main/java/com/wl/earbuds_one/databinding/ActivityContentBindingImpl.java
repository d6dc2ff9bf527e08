/*
 * Concrete binding for the content screen. It locates the root, the included toolbar and the
 * WebView, and stores the view model and click proxy it is given without binding them to any view.
 * Its dirty flags therefore track only the toolbar: invalidateAll and toolbar changes set bits,
 * and executeBindings clears them and runs the toolbar's own pass. Lifecycle owner and
 * pending-binding checks are forwarded to the toolbar as well.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;

public class ActivityContentBindingImpl extends ActivityContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at 0, the include_toolbar binding at 1 and the WebView at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView is found by its id rather than a binding tag, which is why the constructor
        // does not clear its tag.
        sViewsWithIds.put(R.id.webview, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 3-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field id 0, used by the toolbar.
        super(bindingComponent, root, 1
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding, so its changes arrive at onFieldChange slot 0 and it
        // executes along with this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh here; the toolbar's own invalidateAll on the next line
                // resets its state separately.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than click and viewModel return false; a value of the wrong type makes the
        // cast throw.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.web.ContentActivity.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.web.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.wl.earbuds_one.ui.web.ContentActivity.ProxyClick Click) {
        // The value is only stored: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mClick.
        this.mClick = Click;
    }
    public void setViewModel(@Nullable com.wl.earbuds_one.ui.web.ContentViewModel ViewModel) {
        // Likewise only stored; executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only whole-object changes set bit 0x1, and executeBindings does not read that bit; a
        // true return still schedules a pass, which runs the toolbar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without inspecting it, because the only remaining work is the
            // toolbar pass on the next line.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
