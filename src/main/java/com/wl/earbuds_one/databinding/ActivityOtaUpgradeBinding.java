/*
 * Declares the OTA upgrade screen's views and its single layout variable, an
 * EarbudsUpgradeViewModel held in mViewModel. A concrete subclass passes in the looked-up views
 * and implements setViewModel, which stores the value and schedules a rebind; getViewModel just
 * returns that field. The static inflate and bind overloads all reach the activity_ota_upgrade
 * layout through ViewDataBinding. When no component is given, they use DataBindingUtil's default
 * component.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeViewModel;

public abstract class ActivityOtaUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Group groupHint;

  @NonNull
  public final ProgressBar otaProgressBar;

  @NonNull
  public final TextView otaSizeTips;

  @NonNull
  public final TextView tips;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout upgradeLayout;

  @NonNull
  public final TextView upgradeOtaTips;

  @NonNull
  public final TextView upgradeProgress;

  @NonNull
  public final TextView upgradeStatus;

  @NonNull
  public final TextView upgradeTips;

  @NonNull
  public final TextView versionTips;

  @Bindable
  protected EarbudsUpgradeViewModel mViewModel;

  /**
   * Eleven views are passed in the parent's declared order, which differs from the order of their
   * slots in the mapped array.
   */
  protected ActivityOtaUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupHint, ProgressBar otaProgressBar, TextView otaSizeTips, TextView tips, IncludeToolbarBinding toolbar, ConstraintLayout upgradeLayout, TextView upgradeOtaTips, TextView upgradeProgress, TextView upgradeStatus, TextView upgradeTips, TextView versionTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupHint = groupHint;
    this.otaProgressBar = otaProgressBar;
    this.otaSizeTips = otaSizeTips;
    this.tips = tips;
    this.toolbar = toolbar;
    this.upgradeLayout = upgradeLayout;
    this.upgradeOtaTips = upgradeOtaTips;
    this.upgradeProgress = upgradeProgress;
    this.upgradeStatus = upgradeStatus;
    this.upgradeTips = upgradeTips;
    this.versionTips = versionTips;
  }

  /**
   * The subclass implementation stores the value, marks it dirty and requests a rebind; assigning
   * mViewModel directly would skip the rebind.
   */
  public abstract void setViewModel(@Nullable EarbudsUpgradeViewModel viewModel);

  @Nullable
  public EarbudsUpgradeViewModel getViewModel() {
    // Returns the value last passed to setViewModel, or null.
    return mViewModel;
  }

  @NonNull
  public static ActivityOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here; the deprecated component argument is passed unchanged
    // to inflateInternal.
    return ViewDataBinding.<ActivityOtaUpgradeBinding>inflateInternal(inflater, R.layout.activity_ota_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtaUpgradeBinding>inflateInternal(inflater, R.layout.activity_ota_upgrade, null, false, component);
  }

  public static ActivityOtaUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtaUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtaUpgradeBinding)bind(component, view, R.layout.activity_ota_upgrade);
  }
}
