/*
 * Declares the typed view holder for the earbuds settings layout. It has public final fields for
 * switches, IndicatorSeekBars, radio groups and buttons, layout sections, icons, text views and
 * constraint groups, plus the included toolbar binding and a bindable EarbudsViewModel. The
 * constructor only records the references it is handed, so a subclass must resolve the views and
 * pass them in the declared order. The static inflate and bind methods tie the class to
 * R.layout.activity_earbuds and return the concrete binding, using the default component unless
 * one is supplied.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;
import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.earbuds.EarbudsViewModel;
import com.wl.earbuds_one.weight.card.EqualizerCard;

/**
 * The class is abstract because the view model setter comes from the concrete binding class, which
 * inflate and bind return.
 */
public abstract class ActivityEarbudsBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar autoCancelBar;

  @NonNull
  public final ConstraintLayout autoCancelLayout;

  @NonNull
  public final Switch autoCancelSwitch;

  @NonNull
  public final TextView autoCancelText;

  @NonNull
  public final ConstraintLayout batteryLayout;

  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final Group cancelTimeGroup;

  @NonNull
  public final Switch dualCheckbox;

  @NonNull
  public final TextView dualDeviceText;

  @NonNull
  public final ConstraintLayout duplexDeviceLayout;

  @NonNull
  public final ImageView earbudsIcon;

  @NonNull
  public final EqualizerCard eqSelectLayout;

  @NonNull
  public final ConstraintLayout findEarbudLayout;

  @NonNull
  public final Switch gameMode;

  @NonNull
  public final ConstraintLayout gameModeLayout;

  @NonNull
  public final TextView gameTextTips;

  @NonNull
  public final ImageView heighTimeIcon;

  @NonNull
  public final ImageView heighVolumeIcon;

  @NonNull
  public final ConstraintLayout highVolumeLayout;

  @NonNull
  public final ConstraintLayout ldacLayout;

  @NonNull
  public final Switch ldacSwitch;

  @NonNull
  public final Group limitVolumeGroup;

  @NonNull
  public final ImageView limitVolumeIcon;

  @NonNull
  public final View lineCancelTime;

  @NonNull
  public final View lineVolumeTime;

  @NonNull
  public final View lineWearTime;

  @NonNull
  public final RadioButton listenSelect;

  @NonNull
  public final ImageView lowTimeIcon;

  @NonNull
  public final ImageView lowVolumeIcon;

  @NonNull
  public final RadioGroup menuGroupSelect;

  @NonNull
  public final RadioGroup menuGroupSelect1;

  @NonNull
  public final ConstraintLayout movieSoundEffects;

  @NonNull
  public final RadioButton noiseReduce;

  @NonNull
  public final RadioButton normalSelect;

  @NonNull
  public final TextView productName;

  @NonNull
  public final Switch soundsSwitch;

  @NonNull
  public final ConstraintLayout timeoutLayout;

  /**
   * Unlike the other fields, this is a binding object for an included layout, so its views are
   * reached through it, for example via toolbar.getRoot().
   */
  @NonNull
  public final IncludeEarbudsToolbarBinding toolbar;

  @NonNull
  public final RadioButton transAnc;

  @NonNull
  public final TextView volumeDb;

  @NonNull
  public final TextView volumeDbTips;

  @NonNull
  public final IndicatorSeekBar volumeLimitBar;

  @NonNull
  public final Switch volumeSwitch;

  @NonNull
  public final TextView volumeTipText;

  @NonNull
  public final TextView wearTextTips;

  @NonNull
  public final ImageView wearTimeIcon;

  @NonNull
  public final IndicatorSeekBar wearTimeOutBar;

  @NonNull
  public final Switch wearTimeSwitch;

  @NonNull
  public final Group wearViewGroup;

  @NonNull
  public final RadioButton windSelect;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel; it stays null until
   * a model is set.
   */
  @Bindable
  protected EarbudsViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its table of observed
   * fields. Every other argument is stored unchanged, so the argument order must match the
   * parameter list exactly. Many parameters share a type, such as the seven Switch parameters, so
   * a swapped pair would still compile and silently put views in the wrong fields.
   */
  protected ActivityEarbudsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorSeekBar autoCancelBar, ConstraintLayout autoCancelLayout, Switch autoCancelSwitch,
      TextView autoCancelText, ConstraintLayout batteryLayout, ProgressBar batteryProgress,
      TextView batteryText, Group cancelTimeGroup, Switch dualCheckbox, TextView dualDeviceText,
      ConstraintLayout duplexDeviceLayout, ImageView earbudsIcon, EqualizerCard eqSelectLayout,
      ConstraintLayout findEarbudLayout, Switch gameMode, ConstraintLayout gameModeLayout,
      TextView gameTextTips, ImageView heighTimeIcon, ImageView heighVolumeIcon,
      ConstraintLayout highVolumeLayout, ConstraintLayout ldacLayout, Switch ldacSwitch,
      Group limitVolumeGroup, ImageView limitVolumeIcon, View lineCancelTime, View lineVolumeTime,
      View lineWearTime, RadioButton listenSelect, ImageView lowTimeIcon, ImageView lowVolumeIcon,
      RadioGroup menuGroupSelect, RadioGroup menuGroupSelect1, ConstraintLayout movieSoundEffects,
      RadioButton noiseReduce, RadioButton normalSelect, TextView productName, Switch soundsSwitch,
      ConstraintLayout timeoutLayout, IncludeEarbudsToolbarBinding toolbar, RadioButton transAnc,
      TextView volumeDb, TextView volumeDbTips, IndicatorSeekBar volumeLimitBar,
      Switch volumeSwitch, TextView volumeTipText, TextView wearTextTips, ImageView wearTimeIcon,
      IndicatorSeekBar wearTimeOutBar, Switch wearTimeSwitch, Group wearViewGroup,
      RadioButton windSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCancelBar = autoCancelBar;
    this.autoCancelLayout = autoCancelLayout;
    this.autoCancelSwitch = autoCancelSwitch;
    this.autoCancelText = autoCancelText;
    this.batteryLayout = batteryLayout;
    this.batteryProgress = batteryProgress;
    this.batteryText = batteryText;
    this.cancelTimeGroup = cancelTimeGroup;
    this.dualCheckbox = dualCheckbox;
    this.dualDeviceText = dualDeviceText;
    this.duplexDeviceLayout = duplexDeviceLayout;
    this.earbudsIcon = earbudsIcon;
    this.eqSelectLayout = eqSelectLayout;
    this.findEarbudLayout = findEarbudLayout;
    this.gameMode = gameMode;
    this.gameModeLayout = gameModeLayout;
    this.gameTextTips = gameTextTips;
    this.heighTimeIcon = heighTimeIcon;
    this.heighVolumeIcon = heighVolumeIcon;
    this.highVolumeLayout = highVolumeLayout;
    this.ldacLayout = ldacLayout;
    this.ldacSwitch = ldacSwitch;
    this.limitVolumeGroup = limitVolumeGroup;
    this.limitVolumeIcon = limitVolumeIcon;
    this.lineCancelTime = lineCancelTime;
    this.lineVolumeTime = lineVolumeTime;
    this.lineWearTime = lineWearTime;
    this.listenSelect = listenSelect;
    this.lowTimeIcon = lowTimeIcon;
    this.lowVolumeIcon = lowVolumeIcon;
    this.menuGroupSelect = menuGroupSelect;
    this.menuGroupSelect1 = menuGroupSelect1;
    this.movieSoundEffects = movieSoundEffects;
    this.noiseReduce = noiseReduce;
    this.normalSelect = normalSelect;
    this.productName = productName;
    this.soundsSwitch = soundsSwitch;
    this.timeoutLayout = timeoutLayout;
    this.toolbar = toolbar;
    this.transAnc = transAnc;
    this.volumeDb = volumeDb;
    this.volumeDbTips = volumeDbTips;
    this.volumeLimitBar = volumeLimitBar;
    this.volumeSwitch = volumeSwitch;
    this.volumeTipText = volumeTipText;
    this.wearTextTips = wearTextTips;
    this.wearTimeIcon = wearTimeIcon;
    this.wearTimeOutBar = wearTimeOutBar;
    this.wearTimeSwitch = wearTimeSwitch;
    this.wearViewGroup = wearViewGroup;
    this.windSelect = windSelect;
  }

  /**
   * The concrete binding class supplies this setter; callers set the model through it rather than
   * through mViewModel.
   */
  public abstract void setViewModel(@Nullable EarbudsViewModel viewModel);

  @Nullable
  public EarbudsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. When attachToRoot is false, root
    // only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload: the component is passed on as-is, and inflateInternal inflates
    // R.layout.activity_earbuds and casts the result to this type.
    return ViewDataBinding.<ActivityEarbudsBinding>inflateInternal(inflater, R.layout.activity_earbuds, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarbudsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no parent-based layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityEarbudsBinding>inflateInternal(inflater, R.layout.activity_earbuds, null, false, component);
  }

  public static ActivityEarbudsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarbudsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_earbuds layout.
    return (ActivityEarbudsBinding)bind(component, view, R.layout.activity_earbuds);
  }
}
