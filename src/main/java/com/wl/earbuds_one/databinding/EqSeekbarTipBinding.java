/*
 * Exposes typed entry points for the eq_seekbar_tip layout. The inflate overloads create the view
 * tree, and the bind overloads wrap a view already inflated from it. Overloads without a component
 * pass DataBindingUtil's default and forward to the longer versions, so every path reaches
 * inflateInternal or the base bind with R.layout.eq_seekbar_tip.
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

public abstract class EqSeekbarTipBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded as is; it sizes the base class's tracking of observable
   * fields.
   */
  protected EqSeekbarTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EqSeekbarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil in place of a caller-supplied
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqSeekbarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<EqSeekbarTipBinding>inflateInternal(inflater, R.layout.eq_seekbar_tip, root, attachToRoot, component);
  }

  @NonNull
  public static EqSeekbarTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqSeekbarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout_ attributes are not
    // applied until the caller adds it somewhere.
    return ViewDataBinding.<EqSeekbarTipBinding>inflateInternal(inflater, R.layout.eq_seekbar_tip, null, false, component);
  }

  public static EqSeekbarTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EqSeekbarTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from eq_seekbar_tip; the base bind resolves the binding by that layout id
    // and the result is cast to this type.
    return (EqSeekbarTipBinding)bind(component, view, R.layout.eq_seekbar_tip);
  }
}
