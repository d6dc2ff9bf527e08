/*
 * Turns the about screen's view model and click proxy into view state. Two observable strings feed
 * the language and version labels, and five rows get click listeners that call back into the click
 * proxy. Setters, observable change callbacks and invalidateAll each set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. Observable strings use updateRegistration slots 1 and 2, the
 * included toolbar uses slot 0, and each pass ends by executing the toolbar's own bindings.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;

/**
 * Each row's click goes through a generated OnClickListener whose source id, 2 to 6, is routed
 * back to _internalCallbackOnClick.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    /**
     * Slot 8 of the 15-entry bindings array receives the include_toolbar_fit binding found inside
     * the root view at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_fit"},
            new int[] {8},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar_fit});
        // Maps view ids to binding slots 9 to 14, so mapBindings can place these views in the
        // array by id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 9);
        sViewsWithIds.put(R.id.tv_language_title, 10);
        sViewsWithIds.put(R.id.tv_version_title, 11);
        sViewsWithIds.put(R.id.feed_back, 12);
        sViewsWithIds.put(R.id.feed_back_title, 13);
        sViewsWithIds.put(R.id.feed_back_email, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * The listeners are final and built once in the constructor, so they only need attaching on a
     * full invalidation; each carries the id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view once, filling a 15-slot array from binding tags, sIncludes
     * and sViewsWithIds, and the private constructor then casts that array into fields.
     */
    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for the toolbar, 1 for languageStr and 2 for
        // versionStr, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.wl.earbuds_one.databinding.IncludeToolbarFitBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags frees each view's tag once its binding tag has served mapBindings;
        // views found only by id through sViewsWithIds are not cleared.
        this.clAppVersion.setTag(null);
        this.clPrivacyPolicy.setTag(null);
        this.clSelectLanguage.setTag(null);
        this.clSupportDevices.setTag(null);
        this.clUserProtocol.setTag(null);
        this.languageType.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange slot 0 and
        // it rebinds together with this binding.
        setContainedBinding(this.toolbar);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 6);
        // The number given to each listener becomes the sourceId in _internalCallbackOnClick: 6
        // app version, 4 privacy policy, 2 supported devices, 5 language, 3 user protocol.
        mCallback4 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass, so the listeners and labels are applied on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x20 is included in every mask that
                // executeBindings tests, so other pending bits add nothing. The toolbar is
                // invalidated separately on the next line.
                mDirtyFlags = 0x20L;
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
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id this layout does not declare returns false. A value of the wrong type
        // for click or viewModel makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.about.AboutActivity.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.wl.earbuds_one.ui.about.AboutActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new click proxy updates no
            // views; taps read mClick at the moment they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.wl.earbuds_one.ui.about.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x32 and 0x34, so a new view model causes both strings to be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding. A true
        // return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarFitBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLanguageStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelVersionStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarFitBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; other ids return false and
        // trigger nothing. Bit 0x1 is tested by no mask, but every pass ends with
        // executeBindingsOn(toolbar) anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelLanguageStr, int fieldId) {
        // A whole-field change sets 0x2. Mask 0x32 picks that bit up, so only the language label
        // is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelVersionStr, int fieldId) {
        // A whole-field change sets 0x4. Mask 0x34 picks that bit up, so only the version label is
        // refreshed.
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
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageStrGet = null;
        com.wl.earbuds_one.ui.about.AboutViewModel viewModel = mViewModel;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelLanguageStr = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelVersionStr = null;
        java.lang.String viewModelVersionStrGet = null;

        // 0x36 is the union of both string masks. For example, a version change alone (0x4) enters
        // here, skips the language branch because 0x4 & 0x32 is 0, and runs only the version
        // branch.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelLanguageStr = viewModel.getLanguageStr();
                    }
                    // Called even when the field is null, so a registration left over from a
                    // previous view model is dropped; languageStrGet then stays null.
                    updateRegistration(1, viewModelLanguageStr);
                    if (viewModelLanguageStr != null) {
                        languageStrGet = viewModelLanguageStr.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelVersionStr = viewModel.getVersionStr();
                    }
                    updateRegistration(2, viewModelVersionStr);
                    if (viewModelVersionStr != null) {
                        viewModelVersionStrGet = viewModelVersionStr.get();
                    }
            }
        }
        // Only a full invalidation attaches the listeners; because the listeners never change,
        // other passes skip this block.
        if ((dirtyFlags & 0x20L) != 0) {
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clAppVersion, mCallback6);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clPrivacyPolicy, mCallback4);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clSelectLanguage, mCallback5);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clSupportDevices, mCallback2);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clUserProtocol, mCallback3);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null string, from a missing view model or missing field, is passed straight to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageType, languageStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionStrGet);
        }
        // Runs on every pass regardless of flags, so pending toolbar changes are applied with this
        // binding.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            // Listener 2 is attached to clSupportDevices.
            case 2: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.about.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                // With no click proxy set, the tap is dropped without error.
                if (clickJavaLangObjectNull) {
                    click.goSupportDevices();
                }
                break;
            }
            // Listener 3 is attached to clUserProtocol.
            case 3: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.about.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.goUserProtocol();
                }
                break;
            }
            // Listener 4 is attached to clPrivacyPolicy.
            case 4: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.about.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.goPrivacyPolice();
                }
                break;
            }
            // Listener 5 is attached to clSelectLanguage.
            case 5: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.about.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.goAppLanguage();
                }
                break;
            }
            // Listener 6 is attached to clAppVersion.
            case 6: {
                // localize variables for thread safety
                com.wl.earbuds_one.ui.about.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.goAppVersion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
