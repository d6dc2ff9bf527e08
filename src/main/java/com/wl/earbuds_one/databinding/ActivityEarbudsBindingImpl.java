/*
 * Binds the activity_earbuds layout to the earbuds screen. Construction runs mapBindings over the
 * root, filling a 52-slot array: slot 0 is the root LinearLayoutCompat, slot 1 the included
 * toolbar binding, and slots 2 to 51 the views found by id through sViewsWithIds. These slots are
 * then passed in a fixed order to the ActivityEarbudsBinding constructor. The only observed child
 * is the toolbar: its changes set a dirty bit, and executeBindings clears the flags and runs the
 * toolbar's own bindings. viewModel is the only accepted variable.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;

public class ActivityEarbudsBindingImpl extends ActivityEarbudsBinding {

    /**
     * Sized 52 to match the slot count given to mapBindings; each include index must lie inside
     * that range.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The root view (slot 0) contains one include of include_earbuds_toolbar, and its binding
        // goes to slot 1, which becomes the toolbar field.
        sIncludes.setIncludes(0, 
            new String[] {"include_earbuds_toolbar"},
            new int[] {1},
            new int[] {com.wl.earbuds_one.R.layout.include_earbuds_toolbar});
        // Maps each view id to its slot in the bindings array. Every slot from 2 to 51 is used
        // once, and a duplicate or out-of-range slot would put the wrong view in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.earbuds_icon, 2);
        sViewsWithIds.put(R.id.product_name, 3);
        sViewsWithIds.put(R.id.battery_layout, 4);
        sViewsWithIds.put(R.id.battery_progress, 5);
        sViewsWithIds.put(R.id.battery_text, 6);
        sViewsWithIds.put(R.id.eq_select_layout, 7);
        sViewsWithIds.put(R.id.menu_group_select, 8);
        sViewsWithIds.put(R.id.normal_select, 9);
        sViewsWithIds.put(R.id.noise_reduce, 10);
        sViewsWithIds.put(R.id.trans_anc, 11);
        sViewsWithIds.put(R.id.menu_group_select1, 12);
        sViewsWithIds.put(R.id.listen_select, 13);
        sViewsWithIds.put(R.id.wind_select, 14);
        sViewsWithIds.put(R.id.timeout_layout, 15);
        sViewsWithIds.put(R.id.wear_text_tips, 16);
        sViewsWithIds.put(R.id.wear_time_icon, 17);
        sViewsWithIds.put(R.id.wear_time_switch, 18);
        sViewsWithIds.put(R.id.line_wear_time, 19);
        sViewsWithIds.put(R.id.wear_time_out_bar, 20);
        sViewsWithIds.put(R.id.low_time_icon, 21);
        sViewsWithIds.put(R.id.heigh_time_icon, 22);
        sViewsWithIds.put(R.id.wear_view_group, 23);
        sViewsWithIds.put(R.id.auto_cancel_layout, 24);
        sViewsWithIds.put(R.id.auto_cancel_text, 25);
        sViewsWithIds.put(R.id.auto_cancel_switch, 26);
        sViewsWithIds.put(R.id.line_cancel_time, 27);
        sViewsWithIds.put(R.id.auto_cancel_bar, 28);
        sViewsWithIds.put(R.id.cancel_time_group, 29);
        sViewsWithIds.put(R.id.high_volume_layout, 30);
        sViewsWithIds.put(R.id.volume_tip_text, 31);
        sViewsWithIds.put(R.id.limit_volume_icon, 32);
        sViewsWithIds.put(R.id.volume_switch, 33);
        sViewsWithIds.put(R.id.line_volume_time, 34);
        sViewsWithIds.put(R.id.volume_limit_bar, 35);
        sViewsWithIds.put(R.id.low_volume_icon, 36);
        sViewsWithIds.put(R.id.heigh_volume_icon, 37);
        sViewsWithIds.put(R.id.volume_db, 38);
        sViewsWithIds.put(R.id.volume_db_tips, 39);
        sViewsWithIds.put(R.id.limit_volume_group, 40);
        sViewsWithIds.put(R.id.duplex_device_layout, 41);
        sViewsWithIds.put(R.id.dual_device_text, 42);
        sViewsWithIds.put(R.id.dual_checkbox, 43);
        sViewsWithIds.put(R.id.game_mode_layout, 44);
        sViewsWithIds.put(R.id.game_text_tips, 45);
        sViewsWithIds.put(R.id.game_mode, 46);
        sViewsWithIds.put(R.id.ldac_layout, 47);
        sViewsWithIds.put(R.id.ldac_switch, 48);
        sViewsWithIds.put(R.id.movie_sound_effects, 49);
        sViewsWithIds.put(R.id.sounds_switch, 50);
        sViewsWithIds.put(R.id.find_earbud_layout, 51);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * mapBindings walks the inflated root once and returns the 52-entry array that the private
     * constructor unpacks.
     */
    public ActivityEarbudsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityEarbudsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields (the toolbar, local id 0). The casts must
        // follow the superclass parameter order; for example, bindings[28] is auto_cancel_bar, an
        // IndicatorSeekBar, so a shifted index would fail the cast at construction.
        super(bindingComponent, root, 1
            , (com.warkiz.widget.IndicatorSeekBar) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.Switch) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.Switch) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[2]
            , (com.wl.earbuds_one.weight.card.EqualizerCard) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.Switch) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.Switch) bindings[48]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[19]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.wl.earbuds_one.databinding.IncludeEarbudsToolbarBinding) bindings[1]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[35]
            , (android.widget.Switch) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[20]
            , (android.widget.Switch) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.RadioButton) bindings[14]
            );
        // The root has no id, so it is taken from slot 0, and the tag used to locate it during
        // mapping is cleared.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so its invalidations reach onFieldChange under
        // local id 0.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding, so DataBindingUtil can later find the binding from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits with a nonzero mask, so
                // hasPendingBindings reports true until executeBindings resets the flags.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, because its bindings are executed through
        // executeBindings here.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are nonzero or the toolbar still has its own pending
        // bindings.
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
        // viewModel is the only variable this layout declares; any other id returns false, telling
        // the caller it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.earbuds.EarbudsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable com.wl.earbuds_one.ui.earbuds.EarbudsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar, so both bindings observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, matching the single observed field passed to the
        // superclass; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeEarbudsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeEarbudsToolbarBinding Toolbar, int fieldId) {
        // Only BR._all, meaning the whole toolbar binding changed, marks bit 0x1 and asks for a
        // rebind; a single field id returns false.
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
        // Flags are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this binding's pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
