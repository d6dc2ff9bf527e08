/*
 * Exposes the views of the about screen's layout as typed final fields and holds its two bound
 * variables, a view model and a click proxy, which a concrete subclass turns into text and click
 * handling. Instances come from the static inflate and bind factories. All of them pass
 * R.layout.activity_about to the data binding library, and the overloads without a component
 * supply DataBindingUtil's default component. Setters are abstract so the subclass can mark what
 * changed and schedule a rebind, while the getters here just return the protected fields.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.about.AboutActivity;
import com.wl.earbuds_one.ui.about.AboutViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAppVersion;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clSelectLanguage;

  @NonNull
  public final ConstraintLayout clSupportDevices;

  @NonNull
  public final ConstraintLayout clUserProtocol;

  @NonNull
  public final ConstraintLayout feedBack;

  @NonNull
  public final TextView feedBackEmail;

  @NonNull
  public final TextView feedBackTitle;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView languageType;

  /**
   * The included toolbar layout arrives as its own binding object rather than a bare view, so its
   * bindings are driven alongside this one.
   */
  @NonNull
  public final IncludeToolbarFitBinding toolbar;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * Written by the subclass's setViewModel; null is accepted, and the subclass then passes null
   * text to the two bound labels.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * The subclass reads this when a row is tapped, so while it is null those taps do nothing.
   */
  @Bindable
  protected AboutActivity.ProxyClick mClick;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observable slots to track for change callbacks.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAppVersion, ConstraintLayout clPrivacyPolicy,
      ConstraintLayout clSelectLanguage, ConstraintLayout clSupportDevices,
      ConstraintLayout clUserProtocol, ConstraintLayout feedBack, TextView feedBackEmail,
      TextView feedBackTitle, ImageView ivHeader, TextView languageType,
      IncludeToolbarFitBinding toolbar, TextView tvLanguageTitle, TextView tvVersion,
      TextView tvVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAppVersion = clAppVersion;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clSelectLanguage = clSelectLanguage;
    this.clSupportDevices = clSupportDevices;
    this.clUserProtocol = clUserProtocol;
    this.feedBack = feedBack;
    this.feedBackEmail = feedBackEmail;
    this.feedBackTitle = feedBackTitle;
    this.ivHeader = ivHeader;
    this.languageType = languageType;
    this.toolbar = toolbar;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
  }

  /**
   * Implementations record the change and request a rebind instead of touching views directly.
   */
  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable AboutActivity.ProxyClick click);

  @Nullable
  public AboutActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component; root supplies layout parameters, and attachToRoot decides whether
   * the new view is added to it.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
