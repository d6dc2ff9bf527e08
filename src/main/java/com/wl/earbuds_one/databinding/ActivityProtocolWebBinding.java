/*
 * Declares the protocol web screen's views, a toolbar include and a WebView, plus one layout
 * variable, a ProtocolWebActivity.ProxyClick kept in mClick. The subclass supplies the views
 * through the constructor and implements setClick. getClick returns the stored value, which is
 * null until set. All static inflate and bind overloads resolve to the activity_protocol_web
 * layout through ViewDataBinding.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.web.ProtocolWebActivity;

public abstract class ActivityProtocolWebBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final WebView webview;

  @Bindable
  protected ProtocolWebActivity.ProxyClick mClick;

  /**
   * The parameters are the toolbar and the WebView in declaration order; the subclass casts them
   * out of its mapped slot array.
   */
  protected ActivityProtocolWebBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeToolbarBinding toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webview = webview;
  }

  /**
   * Whether setting the click reaches any view depends on how the subclass implements this method.
   */
  public abstract void setClick(@Nullable ProtocolWebActivity.ProxyClick click);

  @Nullable
  public ProtocolWebActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityProtocolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtocolWebBinding>inflateInternal(inflater, R.layout.activity_protocol_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtocolWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the tree is created detached and the caller is responsible for adding it
    // to a hierarchy.
    return ViewDataBinding.<ActivityProtocolWebBinding>inflateInternal(inflater, R.layout.activity_protocol_web, null, false, component);
  }

  public static ActivityProtocolWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProtocolWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProtocolWebBinding)bind(component, view, R.layout.activity_protocol_web);
  }
}
