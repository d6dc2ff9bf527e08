/*
 * Base binding type for the searching_layout layout, exposing its searchingImg ImageView and the
 * searchingOpenBlue and searchingText TextViews as final fields set once by the subclass
 * constructor. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.searching_layout. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and the forms without a parent inflate detached with
 * attachToRoot false. The bind overloads cast the binding obtained for an existing view, so that
 * view is expected to be the root of this layout.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;

public abstract class SearchingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchingImg;

  @NonNull
  public final TextView searchingOpenBlue;

  @NonNull
  public final TextView searchingText;

  /**
   * Arguments run image, open-blue text, then searching text, which is not the slot order the
   * implementation assigns by view id.
   */
  protected SearchingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView searchingImg, TextView searchingOpenBlue, TextView searchingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchingImg = searchingImg;
    this.searchingOpenBlue = searchingOpenBlue;
    this.searchingText = searchingText;
  }

  @NonNull
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchingLayoutBinding>inflateInternal(inflater, R.layout.searching_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchingLayoutBinding>inflateInternal(inflater, R.layout.searching_layout, null, false, component);
  }

  public static SearchingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchingLayoutBinding)bind(component, view, R.layout.searching_layout);
  }
}
