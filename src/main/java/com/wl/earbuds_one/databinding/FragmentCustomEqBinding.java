/*
 * Exposes typed entry points for the fragment_custom_eq layout. inflate creates a fresh view tree
 * from that layout, and bind wraps a view already inflated from it. Every overload without a
 * component argument passes DataBindingUtil's default and forwards, so all calls end in
 * inflateInternal or the base bind with R.layout.fragment_custom_eq.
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

public abstract class FragmentCustomEqBinding extends ViewDataBinding {
  /**
   * Forwards the observable-field count to ViewDataBinding, which uses it to size its listener
   * tracking.
   */
  protected FragmentCustomEqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCustomEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated tree joins root or only borrows its
    // layout parameters.
    return ViewDataBinding.<FragmentCustomEqBinding>inflateInternal(inflater, R.layout.fragment_custom_eq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached root whose layout_ attributes are ignored until
    // it is added to a parent.
    return ViewDataBinding.<FragmentCustomEqBinding>inflateInternal(inflater, R.layout.fragment_custom_eq, null, false, component);
  }

  public static FragmentCustomEqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomEqBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for views inflated from fragment_custom_eq; the base bind looks the binding up by
    // that layout id before the cast.
    return (FragmentCustomEqBinding)bind(component, view, R.layout.fragment_custom_eq);
  }
}
