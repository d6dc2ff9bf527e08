/*
 * Declares the typed view holder for the device list screen. It has public final fields for the
 * add-device text, the supported-device RecyclerView and three included layout bindings, plus two
 * bindable variables: a click proxy and a view model. The static inflate and bind methods tie the
 * class to R.layout.activity_device_list and return the concrete binding instance. The setters are
 * left to a subclass, which stores the variables and drives rebinding.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.home.DeviceListActivity;
import com.wl.earbuds_one.ui.home.DeviceListViewModel;

public abstract class ActivityDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDeviceLayout;

  @NonNull
  public final NoDeviceBinding noDeviceLayout;

  @NonNull
  public final RecyclerView rvSupportDevice;

  @NonNull
  public final ScanDeviceAutoBinding scanDeviceLayout;

  @NonNull
  public final IncludeToolbarDeviceBinding toolbar;

  /**
   * Read by the subclass when a click happens; getClick returns whatever was last set, or null.
   */
  @Bindable
  protected DeviceListActivity.ProxyClick mClick;

  @Bindable
  protected DeviceListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * remaining arguments are stored unchanged in the order given, so a subclass must pass views in
   * exactly this order.
   */
  protected ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDeviceLayout, NoDeviceBinding noDeviceLayout, RecyclerView rvSupportDevice,
      ScanDeviceAutoBinding scanDeviceLayout, IncludeToolbarDeviceBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceLayout = addDeviceLayout;
    this.noDeviceLayout = noDeviceLayout;
    this.rvSupportDevice = rvSupportDevice;
    this.scanDeviceLayout = scanDeviceLayout;
    this.toolbar = toolbar;
  }

  /**
   * ActivityDeviceListBindingImpl implements this by storing the proxy, marking a dirty bit and
   * requesting a rebind.
   */
  public abstract void setClick(@Nullable DeviceListActivity.ProxyClick click);

  @Nullable
  public DeviceListActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable DeviceListViewModel viewModel);

  @Nullable
  public DeviceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload: the component object is passed on as-is, and inflateInternal inflates
    // the layout and casts the result to this type.
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is never attached and gets no parent-based layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, null, false, component);
  }

  public static ActivityDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_device_list layout.
    return (ActivityDeviceListBinding)bind(component, view, R.layout.activity_device_list);
  }
}
