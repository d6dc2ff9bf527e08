/*
 * Declares the typed view holder for the activity_search_add layout. It exposes four public
 * handles to nested layout bindings: toolbar, searching, no-result and result. Its static
 * factories either inflate that layout or wrap a view that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_search_add, so the concrete
 * binding registered for that layout is what comes back. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;

public abstract class ActivitySearchAddBinding extends ViewDataBinding {
  @NonNull
  public final SearchingNoResultBinding searchNoResult;

  @NonNull
  public final SearchingLayoutBinding searchingLayout;

  @NonNull
  public final SearchingResultBinding searchingResult;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Stores the nested bindings that the subclass passes in after it maps the view tree;
   * _localFieldCount tells the base class how many observer slots to reserve.
   */
  protected ActivitySearchAddBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchingNoResultBinding searchNoResult, SearchingLayoutBinding searchingLayout, SearchingResultBinding searchingResult, IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchNoResult = searchNoResult;
    this.searchingLayout = searchingLayout;
    this.searchingResult = searchingResult;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySearchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the inflated view stays detached
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchAddBinding>inflateInternal(inflater, R.layout.activity_search_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ActivitySearchAddBinding>inflateInternal(inflater, R.layout.activity_search_add, null, false, component);
  }

  public static ActivitySearchAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_search_add layout, because bind
    // looks it up by that layout id.
    return (ActivitySearchAddBinding)bind(component, view, R.layout.activity_search_add);
  }
}
