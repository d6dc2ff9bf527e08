/*
 * Declares the views of the find-earbuds layout as final fields: a warning text, a play image, a
 * frame holding a RadarView, and an included toolbar binding. A concrete subclass fills these
 * fields through its constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_find_earbuds layout id. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;
import com.wl.earbuds_one.weight.RadarView;

public abstract class ActivityFindEarbudsBinding extends ViewDataBinding {
  @NonNull
  public final TextView findWarming;

  @NonNull
  public final ImageView playFindEarbuds;

  @NonNull
  public final FrameLayout radarLayout;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The local field count goes to the base class, which sizes its table of observed fields from
   * it.
   */
  protected ActivityFindEarbudsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView findWarming, ImageView playFindEarbuds, FrameLayout radarLayout, RadarView radarView, IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findWarming = findWarming;
    this.playFindEarbuds = playFindEarbuds;
    this.radarLayout = radarLayout;
    this.radarView = radarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFindEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null when
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindEarbudsBinding>inflateInternal(inflater, R.layout.activity_find_earbuds, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindEarbudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the layout params of the layout's root element are not
    // applied by the inflater.
    return ViewDataBinding.<ActivityFindEarbudsBinding>inflateInternal(inflater, R.layout.activity_find_earbuds, null, false, component);
  }

  public static ActivityFindEarbudsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindEarbudsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for a view that was already inflated from this layout.
    return (ActivityFindEarbudsBinding)bind(component, view, R.layout.activity_find_earbuds);
  }
}
