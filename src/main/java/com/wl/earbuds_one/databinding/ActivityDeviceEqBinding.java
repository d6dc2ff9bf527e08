/*
 * Gives typed access to the EQ editing screen's views: an EqualizerView, a name field and its
 * container, two buttons, an arrow image and an included toolbar binding. It declares no bindable
 * variables or setters, so callers read and drive these views directly. The static inflate and
 * bind factories pass R.layout.activity_device_eq to the data binding library, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.weight.EqualizerView;

public abstract class ActivityDeviceEqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDownMenu;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText customName;

  @NonNull
  public final ConstraintLayout customNameLayout;

  @NonNull
  public final EqualizerView equalizerEditor;

  @NonNull
  public final Button resetBtn;

  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final IncludeToolbarFitBinding toolbar;

  /**
   * Receives views already located by the caller; _localFieldCount tells the base class how many
   * observable slots to track.
   */
  protected ActivityDeviceEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowDownMenu, Button btnConfirm, EditText customName,
      ConstraintLayout customNameLayout, EqualizerView equalizerEditor, Button resetBtn,
      IncludeToolbarFitBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownMenu = arrowDownMenu;
    this.btnConfirm = btnConfirm;
    this.customName = customName;
    this.customNameLayout = customNameLayout;
    this.equalizerEditor = equalizerEditor;
    this.resetBtn = resetBtn;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component; root supplies layout parameters, and attachToRoot decides whether
   * the result is added to it.
   */
  @NonNull
  public static ActivityDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceEqBinding>inflateInternal(inflater, R.layout.activity_device_eq, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned unattached.
   */
  @NonNull
  public static ActivityDeviceEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceEqBinding>inflateInternal(inflater, R.layout.activity_device_eq, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  public static ActivityDeviceEqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceEqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_device_eq.
    return (ActivityDeviceEqBinding)bind(component, view, R.layout.activity_device_eq);
  }
}
