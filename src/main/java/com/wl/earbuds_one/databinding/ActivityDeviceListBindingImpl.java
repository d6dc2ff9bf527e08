/*
 * Wires the device list screen. It maps inflated views into the base class's fields, registers
 * three included bindings as observed fields, and installs one click listener on the add-device
 * text. invalidateAll sets flag 0x20 and requests a rebind; executeBindings then calls
 * CustomBindAdapter.setSingleClick with mCallback1 and forwards the pass to the toolbar, no-device
 * and scan layouts. A click lands in _internalCallbackOnClick, which reads the current click proxy
 * and calls goSearching on it. The dirty mask is read and written under the instance's monitor.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;

public class ActivityDeviceListBindingImpl extends ActivityDeviceListBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has six slots: 0 is the root, 1 is the add-device TextView found by its tag,
        // 2–4 are the toolbar, no-device and scan includes, and 5 is the RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_device", "no_device", "scan_device_auto"},
            new int[] {2, 3, 4},
            new int[] {R.layout.include_toolbar_device, R.layout.no_device, R.layout.scan_device_auto});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_support_device, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches local ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (com.wl.earbuds_one.databinding.NoDeviceBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.wl.earbuds_one.databinding.ScanDeviceAutoBinding) bindings[4]
            , (com.wl.earbuds_one.databinding.IncludeToolbarDeviceBinding) bindings[2]
            );
        // addDeviceLayout is not in sViewsWithIds, so it was located by its tag; the tag is
        // cleared once the view has been found.
        this.addDeviceLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noDeviceLayout);
        setContainedBinding(this.scanDeviceLayout);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the flag executeBindings checks before attaching the click listener,
                // so the listener is installed only after a full invalidation.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        noDeviceLayout.invalidateAll();
        scanDeviceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (noDeviceLayout.hasPendingBindings()) {
            return true;
        }
        if (scanDeviceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.home.DeviceListActivity.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.home.DeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8, but executeBindings acts only on 0x20, so no view setup re-runs. The new
     * proxy still takes effect because the click callback reads mClick at click time. For example,
     * setClick(p) after the first pass leaves the flags at 0x8, the next pass skips
     * setSingleClick, and a tap calls p.goSearching().
     */
    public void setClick(@Nullable com.wl.earbuds_one.ui.home.DeviceListActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Stores the reference only: no flag is marked and no rebind is requested, and executeBindings
     * in this class reads only mClick.
     */
    public void setViewModel(@Nullable com.wl.earbuds_one.ui.home.DeviceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        noDeviceLayout.setLifecycleOwner(lifecycleOwner);
        scanDeviceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0–2 follow the order of the included layouts' field registration; any other id
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDeviceLayout((com.wl.earbuds_one.databinding.NoDeviceBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarDeviceBinding) object, fieldId);
            case 2 :
                return onChangeScanDeviceLayout((com.wl.earbuds_one.databinding.ScanDeviceAutoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDeviceLayout(com.wl.earbuds_one.databinding.NoDeviceBinding NoDeviceLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarDeviceBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanDeviceLayout(com.wl.earbuds_one.databinding.ScanDeviceAutoBinding ScanDeviceLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a flag set during the pass
        // schedules a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wl.earbuds_one.ui.home.DeviceListActivity.ProxyClick click = mClick;

        if ((dirtyFlags & 0x20L) != 0) {

            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.addDeviceLayout, mCallback1);
        }
        // Included bindings run after this layout's own work, in toolbar, no-device, scan order.
        executeBindingsOn(toolbar);
        executeBindingsOn(noDeviceLayout);
        executeBindingsOn(scanDeviceLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.wl.earbuds_one.ui.home.DeviceListActivity.ProxyClick click = mClick;



        // A null proxy makes the click a no-op instead of throwing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.goSearching();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDeviceLayout
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): scanDeviceLayout
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): null
    flag mapping end*/
}
