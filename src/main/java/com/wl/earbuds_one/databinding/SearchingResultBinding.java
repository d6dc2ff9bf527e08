/*
 * Base binding type for the searching_result layout, exposing its selectListView RecyclerView as a
 * final field assigned once by the subclass constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.searching_result. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the forms without a parent inflate
 * detached. The bind overloads cast the binding obtained for an existing view, which is expected
 * to be the root of this layout.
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

public abstract class SearchingResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView selectListView;

  protected SearchingResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView selectListView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the view reference is stored; the layout manager and adapter are left for the caller to
    // set.
    this.selectListView = selectListView;
  }

  @NonNull
  public static SearchingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchingResultBinding>inflateInternal(inflater, R.layout.searching_result, root, attachToRoot, component);
  }

  @NonNull
  public static SearchingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchingResultBinding>inflateInternal(inflater, R.layout.searching_result, null, false, component);
  }

  public static SearchingResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchingResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchingResultBinding)bind(component, view, R.layout.searching_result);
  }
}
