/*
 * Gives typed access to six text views of the menu_window layout through public final fields fixed
 * at construction. The inflate overloads create the layout, and the bind overloads attach to a
 * view inflated from it. Overloads without a component pass DataBindingUtil's default and forward,
 * so all paths reach inflateInternal or the base bind with R.layout.menu_window. The concrete
 * binding locates the six views and hands them to the constructor.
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

public abstract class MenuWindowBinding extends ViewDataBinding {
  /**
   * Each of the six TextView fields is final and non-null, and is assigned once from the
   * constructor argument of the same name.
   */
  @NonNull
  public final TextView deleteDevice;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceUpgrade;

  @NonNull
  public final TextView disconnectDevice;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView volumeTip;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass must pass
   * each view in this order. Each view is stored once and the field count goes straight to
   * ViewDataBinding.
   */
  protected MenuWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deleteDevice, TextView deviceName, TextView deviceUpgrade, TextView disconnectDevice, TextView productDesc, TextView volumeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteDevice = deleteDevice;
    this.deviceName = deviceName;
    this.deviceUpgrade = deviceUpgrade;
    this.disconnectDevice = disconnectDevice;
    this.productDesc = productDesc;
    this.volumeTip = volumeTip;
  }

  @NonNull
  public static MenuWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the menu tree stays
    // detached.
    return ViewDataBinding.<MenuWindowBinding>inflateInternal(inflater, R.layout.menu_window, root, attachToRoot, component);
  }

  @NonNull
  public static MenuWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are ignored until the caller places the
    // view.
    return ViewDataBinding.<MenuWindowBinding>inflateInternal(inflater, R.layout.menu_window, null, false, component);
  }

  public static MenuWindowBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must come from menu_window.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by the menu_window layout id before the cast to this
    // type.
    return (MenuWindowBinding)bind(component, view, R.layout.menu_window);
  }
}
