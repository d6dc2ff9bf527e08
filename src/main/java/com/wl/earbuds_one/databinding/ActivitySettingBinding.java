/*
 * Declares the typed view holder for the activity_setting layout. It exposes six ConstraintLayout
 * rows, a tips TextView and the included toolbar binding, plus one bindable variable that holds
 * the SettingActivity.ProxyClick handler. The handler is written only through the abstract
 * setClick, which the concrete binding implements to record the value and schedule a rebind, and
 * is read back with getClick. The static factories inflate the layout or wrap an existing view,
 * all keyed on R.layout.activity_setting. The short overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.earbuds.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeleteDevice;

  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clDisconnect;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final TextView otaTipsUpgrade;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout upgradeOta;

  @NonNull
  public final ConstraintLayout volumeTipLayout;

  /**
   * Null until setClick runs, so code that reads this field must tolerate null.
   */
  @Bindable
  protected SettingActivity.ProxyClick mClick;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDeleteDevice, ConstraintLayout clDeviceName, ConstraintLayout clDisconnect, ConstraintLayout clProduct, TextView otaTipsUpgrade, IncludeToolbarBinding toolbar, ConstraintLayout upgradeOta, ConstraintLayout volumeTipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeleteDevice = clDeleteDevice;
    this.clDeviceName = clDeviceName;
    this.clDisconnect = clDisconnect;
    this.clProduct = clProduct;
    this.otaTipsUpgrade = otaTipsUpgrade;
    this.toolbar = toolbar;
    this.upgradeOta = upgradeOta;
    this.volumeTipLayout = volumeTipLayout;
  }

  /**
   * Implementations assign mClick; this class never writes it itself.
   */
  public abstract void setClick(@Nullable SettingActivity.ProxyClick click);

  @Nullable
  public SettingActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_setting layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
