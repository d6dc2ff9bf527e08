/*
 * Base binding type for the searching_no_result layout, exposing only its searchAgain TextView as
 * a final field that the subclass constructor sets. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.searching_no_result. Overloads lacking a component
 * use DataBindingUtil.getDefaultComponent(), and those lacking a parent inflate unattached. The
 * bind overloads cast the binding for an already inflated view, which is expected to be this
 * layout's root.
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

public abstract class SearchingNoResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchAgain;

  protected SearchingNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchAgain = searchAgain;
  }

  @NonNull
  public static SearchingNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the inflated root then gets no parent and no layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchingNoResultBinding>inflateInternal(inflater, R.layout.searching_no_result, root, attachToRoot, component);
  }

  @NonNull
  public static SearchingNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchingNoResultBinding>inflateInternal(inflater, R.layout.searching_no_result, null, false, component);
  }

  public static SearchingNoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchingNoResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchingNoResultBinding)bind(component, view, R.layout.searching_no_result);
  }
}
