/*
 * Base binding type for the scan_device_auto layout, exposing its addCurrentDevice and searchAgain
 * TextViews as final fields filled once by the subclass constructor. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.scan_device_auto, and each bind overload casts
 * the binding obtained for an already inflated view. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The two-argument inflate forms use a null parent and
 * attachToRoot false, so the caller must add the returned root to a parent itself.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;

public abstract class ScanDeviceAutoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCurrentDevice;

  @NonNull
  public final TextView searchAgain;

  protected ScanDeviceAutoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addCurrentDevice, TextView searchAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCurrentDevice = addCurrentDevice;
    this.searchAgain = searchAgain;
  }

  @NonNull
  public static ScanDeviceAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanDeviceAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanDeviceAutoBinding>inflateInternal(inflater, R.layout.scan_device_auto, root, attachToRoot, component);
  }

  @NonNull
  public static ScanDeviceAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanDeviceAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanDeviceAutoBinding>inflateInternal(inflater, R.layout.scan_device_auto, null, false, component);
  }

  public static ScanDeviceAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanDeviceAutoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated scan_device_auto layout.
    return (ScanDeviceAutoBinding)bind(component, view, R.layout.scan_device_auto);
  }
}
