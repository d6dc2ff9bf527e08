/*
 * Exposes typed entry points for the fragment_list_eq layout. The inflate overloads create the
 * view tree, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default and forward to the full versions, so every call reaches
 * inflateInternal or the base bind with R.layout.fragment_list_eq.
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

public abstract class FragmentListEqBinding extends ViewDataBinding {
  /**
   * Passes the observable-field count to ViewDataBinding for its listener bookkeeping.
   */
  protected FragmentListEqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentListEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<FragmentListEqBinding>inflateInternal(inflater, R.layout.fragment_list_eq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached and its layout_ attributes are
    // unused until it joins a parent.
    return ViewDataBinding.<FragmentListEqBinding>inflateInternal(inflater, R.layout.fragment_list_eq, null, false, component);
  }

  public static FragmentListEqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListEqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from fragment_list_eq; the base bind resolves by that layout id
    // before the cast.
    return (FragmentListEqBinding)bind(component, view, R.layout.fragment_list_eq);
  }
}
