/*
 * Exposes typed entry points for the eq_list_item layout. The inflate overloads build a new view
 * tree, and the bind overloads attach to a view already inflated from that layout. The shorter
 * overloads fill in DataBindingUtil's default component and hand off to the longer ones, so every
 * path ends in inflateInternal or the base bind with R.layout.eq_list_item.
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

public abstract class EqListItemBinding extends ViewDataBinding {
  /**
   * The field count goes to ViewDataBinding unchanged; it tells the base class how many observable
   * fields the concrete binding listens to.
   */
  protected EqListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered as default with DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EqListItemBinding>inflateInternal(inflater, R.layout.eq_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and LayoutInflater
    // skips the root's layout_ attributes because there is no parent to read them against.
    return ViewDataBinding.<EqListItemBinding>inflateInternal(inflater, R.layout.eq_list_item, null, false, component);
  }

  public static EqListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EqListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from eq_list_item; the base bind resolves the binding for that
    // layout id and the result is cast to this type.
    return (EqListItemBinding)bind(component, view, R.layout.eq_list_item);
  }
}
