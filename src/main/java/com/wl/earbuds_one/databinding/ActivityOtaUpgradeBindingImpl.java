/*
 * Binds the OTA upgrade screen to an EarbudsUpgradeViewModel: its progressStr and statusStr
 * observable fields feed the text of upgradeProgress and upgradeStatus. The other views and the
 * toolbar include are only looked up. setViewModel, a toolbar change and a change to either field
 * each set one bit in mDirtyFlags and lead to executeBindings. That method reads the bits to
 * decide which of the two texts to recompute. Observers for the two fields are registered again
 * whenever their text is recomputed, so replacing the view model moves the listeners to the new
 * fields.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;

public class ActivityOtaUpgradeBindingImpl extends ActivityOtaUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 root, 1 upgradeStatus, 2 upgradeProgress, 3 toolbar, then 4 to 11 for
        // the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // These eight views have ids but no expressions, so they are found by id; slots 1 and 2
        // are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.version_tips, 4);
        sViewsWithIds.put(R.id.ota_size_tips, 5);
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.upgrade_tips, 7);
        sViewsWithIds.put(R.id.group_hint, 8);
        sViewsWithIds.put(R.id.upgrade_layout, 9);
        sViewsWithIds.put(R.id.ota_progress_bar, 10);
        sViewsWithIds.put(R.id.upgrade_ota_tips, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOtaUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOtaUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: observer slot 0 is the toolbar, 1 the progressStr field and 2 the
        // statusStr field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        // The two bound text views were located by their tags; the tags are cleared now that the
        // views are held in fields.
        this.upgradeProgress.setTag(null);
        this.upgradeStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it lies in both masks used in executeBindings, so
                // both texts are recomputed.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for BR.viewModel.
            setViewModel((com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 means the view model object itself changed, so both field lookups and both
            // observer registrations are redone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
            case 1 :
                // Cases 1 and 2 are the observer slots that updateRegistration fills in
                // executeBindings.
                return onChangeViewModelProgressStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelStatusStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelProgressStr, int fieldId) {
        // Any change to the progress field arrives as BR._all; it sets 0x2, which only the
        // progress mask 0x1a contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelStatusStr, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start null, so a missing view model or field leaves null as the text value.
        java.lang.String viewModelProgressStrGet = null;
        com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeViewModel viewModel = mViewModel;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelProgressStr = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelStatusStr = null;
        java.lang.String viewModelStatusStrGet = null;

        // Bits are 0x2 progress field, 0x4 status field, 0x8 view model and 0x10 full refresh.
        // 0x1e covers all four, 0x1a the ones that affect progress and 0x1c the ones that affect
        // status. Example: a status change alone gives 0x4, so 0x4 & 0x1a is 0 and the progress
        // text is left alone, while 0x4 & 0x1c is 4 and the status text is read again.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelProgressStr = viewModel.getProgressStr();
                    }
                    // Called even when the field is null, so a listener on a previous view model's
                    // field is dropped rather than left attached.
                    updateRegistration(1, viewModelProgressStr);
                    if (viewModelProgressStr != null) {
                        viewModelProgressStrGet = viewModelProgressStr.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelStatusStr = viewModel.getStatusStr();
                    }
                    updateRegistration(2, viewModelStatusStr);
                    if (viewModelStatusStr != null) {
                        viewModelStatusStrGet = viewModelStatusStr.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Guarded by the same mask as the lookup above, so the value written is the one just
            // read and not a stale null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeProgress, viewModelProgressStrGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeStatus, viewModelStatusStrGet);
        }
        // The toolbar include is rebound on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
