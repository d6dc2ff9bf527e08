/*
 * Base binding type for the searching_result_item layout, exposing its ivProduct ImageView and
 * tvName TextView as final fields set once by the subclass constructor. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.searching_result_item, and those lacking a
 * component use DataBindingUtil.getDefaultComponent(). The three-argument form lets a caller pass
 * a parent for layout params while leaving attachToRoot false. The bind overloads cast the binding
 * for an existing view, which is expected to be this layout's root.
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

public abstract class SearchingResultItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvName;

  protected SearchingResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProduct, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    // Nothing in the binding writes to these views; the code holding the binding sets the image
    // and the name.
    this.tvName = tvName;
  }

  @NonNull
  public static SearchingResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchingResultItemBinding>inflateInternal(inflater, R.layout.searching_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchingResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchingResultItemBinding>inflateInternal(inflater, R.layout.searching_result_item, null, false, component);
  }

  public static SearchingResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchingResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchingResultItemBinding)bind(component, view, R.layout.searching_result_item);
  }
}
