/*
 * Declares the typed view holder for the activity_support_search layout, exposing its RecyclerView
 * list and the included toolbar binding. The static factories either inflate
 * R.layout.activity_support_search or bind a view of it that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or bind, so the concrete binding registered for this layout is
 * returned.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wl.earbuds_one.R;

public abstract class ActivitySupportSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView supportDeviceList;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Only stores the views the subclass mapped; no adapter or layout manager is set on the list
   * here.
   */
  protected ActivitySupportSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView supportDeviceList, IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.supportDeviceList = supportDeviceList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySupportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySupportSearchBinding>inflateInternal(inflater, R.layout.activity_support_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivitySupportSearchBinding>inflateInternal(inflater, R.layout.activity_support_search, null, false, component);
  }

  public static ActivitySupportSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupportSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivitySupportSearchBinding)bind(component, view, R.layout.activity_support_search);
  }
}
