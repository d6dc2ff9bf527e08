/*
 * Gives typed access to the no_device layout's addDeviceEmpty text view through a public final
 * field set in the constructor. The inflate overloads create the layout, and the bind overloads
 * attach to a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default and forward, so every path ends in inflateInternal or the base bind with
 * R.layout.no_device.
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

public abstract class NoDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDeviceEmpty;

  /**
   * Stores the text view located by the concrete binding. The field is final, so the reference
   * cannot change after construction, and the field count passes to ViewDataBinding unchanged.
   */
  protected NoDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addDeviceEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceEmpty = addDeviceEmpty;
  }

  @NonNull
  public static NoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<NoDeviceBinding>inflateInternal(inflater, R.layout.no_device, root, attachToRoot, component);
  }

  @NonNull
  public static NoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root is detached and its layout_ attributes wait until it is
    // added to a container.
    return ViewDataBinding.<NoDeviceBinding>inflateInternal(inflater, R.layout.no_device, null, false, component);
  }

  public static NoDeviceBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must come from no_device.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding by the no_device layout id, and the result is cast to this
    // type.
    return (NoDeviceBinding)bind(component, view, R.layout.no_device);
  }
}
