/*
 * Binds the activity_setting screen: seven rows each get a single-click listener, and taps are
 * forwarded to the matching method of the current SettingActivity.ProxyClick. Construction maps
 * the view tree into ten slots, clears the mapping tags on the bound views and makes the toolbar a
 * child binding. It then creates seven listeners numbered 8 to 14 and invalidates. The first pass,
 * and any later full invalidate, hands those listeners to CustomBindAdapter.setSingleClick.
 * _internalCallbackOnClick picks the handler method by the listener's number and reads mClick at
 * that moment, so changing the handler needs no rewiring of listeners.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 8 the included toolbar and 9 the tips text found by id; slots
        // 1 to 7 hold the tagged rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {8},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Found only by id, so this view carries no binding tag and is never cleared or bound
        // below.
        sViewsWithIds.put(R.id.ota_tips_upgrade, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The row in slot 2 has no public field; it receives the listener numbered 9, which calls
     * addDevice.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * These seven listeners are final and built once in the constructor, so the same instances are
     * attached on every full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the toolbar. By parameter order, slot 4 goes to delete,
        // 1 to device name, 3 to disconnect, 5 to product, 9 to the tips text, 8 to the toolbar, 7
        // to upgrade and 6 to volume tip.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Tags on the tagged rows are cleared once they have been mapped; the tips text in slot 9
        // is skipped because it was found by id.
        this.clDeviceName.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.clDisconnect.setTag(null);
        this.clDeleteDevice.setTag(null);
        this.clProduct.setTag(null);
        this.volumeTipLayout.setTag(null);
        this.upgradeOta.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback8 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 8);
        // Together with the line above, these numbers 8 to 14 are the case labels in
        // _internalCallbackOnClick; changing one side without the other sends taps to the wrong
        // method or to none.
        mCallback9 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 14);
        // Runs after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set and is narrowed here to 0x4, the bit above
                // the toolbar bit 0x1 and the click bit 0x2; executeBindings treats 0x4 as the
                // signal to attach listeners.
                mDirtyFlags = 0x4L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is accepted; any other id returns false so the caller knows it
        // does not belong to this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets the click bit 0x2, which executeBindings never tests. Listeners read mClick at
            // tap time, so after setClick(h) and a pass the listeners stay as they are, and the
            // next tap on the device-name row calls h.deviceName().
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that click changed before asking for a pass.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is the only included binding here, so it is the only child that receives the
        // owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar, the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // A whole-object change sets bit 0x1 and returns true, which makes the base class schedule
        // a pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes made during the pass land
            // in fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are fixed, so they are attached on a full invalidate only.
        if ((dirtyFlags & 0x4L) != 0) {
            // Rows are paired with listener numbers: device name 8, the slot-2 row 9, disconnect
            // 10, delete 11, product 12, volume tip 13, upgrade 14.
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clDeviceName, mCallback8);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.mboundView2, mCallback9);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clDisconnect, mCallback10);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clDeleteDevice, mCallback11);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clProduct, mCallback12);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.volumeTipLayout, mCallback13);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.upgradeOta, mCallback14);
        }
        // The toolbar's pending bindings run on every pass, whatever the flags are.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the listener was built with; an unknown number does nothing, and
        // a null mClick turns a tap into a no-op.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick click = mClick;
                if ((click) != (null)) {
                    click.deviceName();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // Reached from the unnamed row in slot 2.
                    click.addDevice();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick click = mClick;
                if ((click) != (null)) {
                    click.disConnectDevice();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick click = mClick;
                if ((click) != (null)) {
                    click.deleteDevice();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick click = mClick;
                if ((click) != (null)) {
                    click.productInfoDesc();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick click = mClick;
                if ((click) != (null)) {
                    click.volumeTip();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.earbuds.SettingActivity.ProxyClick click = mClick;
                if ((click) != (null)) {
                    click.deviceUpgrade();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
