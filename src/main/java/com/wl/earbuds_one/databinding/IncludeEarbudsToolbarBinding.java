/*
 * Holds direct references to five views of include_earbuds_toolbar: the toolbar itself, two image
 * views, one more image view named tvTitle, and a plain spacer view. The inflate overloads create
 * the layout, and bind wraps an already inflated view. Overloads without a component use
 * DataBindingUtil's default and forward, ending in inflateInternal or the base bind with
 * R.layout.include_earbuds_toolbar. Callers reach the views through the public final fields, which
 * are set once in the constructor.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;

/**
 * Typed view holder for include_earbuds_toolbar, the detail screen's toolbar with a logo in place of the title.
 */
public abstract class IncludeEarbudsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AppCompatImageView despite its name, so only image calls are available on it.
   */
  @NonNull
  public final AppCompatImageView tvTitle;

  /**
   * Held as a plain View, so only View-level calls apply unless the caller casts it.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Takes the views already located by the concrete binding and stores them in final fields, so
   * each reference stays the same for the binding's lifetime; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected IncludeEarbudsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivMore, Toolbar toolbar, AppCompatImageView tvTitle, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static IncludeEarbudsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEarbudsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the toolbar tree joins root or only takes layout parameters
    // from it.
    return ViewDataBinding.<IncludeEarbudsToolbarBinding>inflateInternal(inflater, R.layout.include_earbuds_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEarbudsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEarbudsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and its layout_ attributes are
    // not applied yet.
    return ViewDataBinding.<IncludeEarbudsToolbarBinding>inflateInternal(inflater, R.layout.include_earbuds_toolbar, null, false, component);
  }

  public static IncludeEarbudsToolbarBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must have been inflated from
    // include_earbuds_toolbar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEarbudsToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by the include_earbuds_toolbar layout id, and the result
    // is cast to this type.
    return (IncludeEarbudsToolbarBinding)bind(component, view, R.layout.include_earbuds_toolbar);
  }
}
