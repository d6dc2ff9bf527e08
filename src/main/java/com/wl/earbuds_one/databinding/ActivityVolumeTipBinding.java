/*
 * Declares the typed view holder for the activity_volume_tip layout. It exposes two Switch views,
 * a SeekBar and the included toolbar binding as final fields for the owning screen to wire up. The
 * static factories inflate R.layout.activity_volume_tip or bind an existing view of it. The short
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wl.earbuds_one.R;

public abstract class ActivityVolumeTipBinding extends ViewDataBinding {
  @NonNull
  public final Switch languageCh;

  @NonNull
  public final Switch languageEn;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final SeekBar voiceProgress;

  /**
   * Each field is assigned once from the views the subclass mapped; no listener, checked state or
   * progress is applied here.
   */
  protected ActivityVolumeTipBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch languageCh, Switch languageEn, IncludeToolbarBinding toolbar, SeekBar voiceProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageCh = languageCh;
    this.languageEn = languageEn;
    this.toolbar = toolbar;
    this.voiceProgress = voiceProgress;
  }

  @NonNull
  public static ActivityVolumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVolumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVolumeTipBinding>inflateInternal(inflater, R.layout.activity_volume_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVolumeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVolumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivityVolumeTipBinding>inflateInternal(inflater, R.layout.activity_volume_tip, null, false, component);
  }

  public static ActivityVolumeTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolumeTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_volume_tip layout.
    return (ActivityVolumeTipBinding)bind(component, view, R.layout.activity_volume_tip);
  }
}
