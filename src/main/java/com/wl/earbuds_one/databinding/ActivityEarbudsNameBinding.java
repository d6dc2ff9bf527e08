/*
 * Declares the binding for activity_earbuds_name: an EditText etName and the included toolbar's
 * binding, both filled in by the constructor. Every inflate overload and bind passes
 * R.layout.activity_earbuds_name, and the overloads without a component argument use
 * DataBindingUtil's default component. The concrete binding returned is picked by layout at run
 * time.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;

public abstract class ActivityEarbudsNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityEarbudsNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEarbudsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarbudsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; either way root supplies the layout
    // params.
    return ViewDataBinding.<ActivityEarbudsNameBinding>inflateInternal(inflater, R.layout.activity_earbuds_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarbudsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarbudsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityEarbudsNameBinding>inflateInternal(inflater, R.layout.activity_earbuds_name, null, false, component);
  }

  public static ActivityEarbudsNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarbudsNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_earbuds_name for the cast to this type to
    // hold.
    return (ActivityEarbudsNameBinding)bind(component, view, R.layout.activity_earbuds_name);
  }
}
