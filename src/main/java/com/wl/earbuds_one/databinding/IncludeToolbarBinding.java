/*
 * Exposes the six views of the include_toolbar layout as final public fields, with static
 * factories that either inflate that layout or attach a binding to a view already inflated from
 * it. Each overload without a component fetches DataBindingUtil's default component and forwards
 * to its deprecated twin, which passes R.layout.include_toolbar to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The fields are set only by the protected constructor, which
 * IncludeToolbarBindingImpl calls with the views it found by id.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;

public abstract class IncludeToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvRight;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewSpace;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track;
     * IncludeToolbarBindingImpl passes 0 because nothing in this layout is observed.
     */
    protected IncludeToolbarBinding(final Object _bindingComponent
            , final View _root
            , final int _localFieldCount,
                                    AppCompatImageView ivBack,
                                    AppCompatImageView ivMore,
                                    Toolbar toolbar, AppCompatTextView tvRight,
                                    AppCompatTextView tvTitle, View viewSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.toolbar = toolbar;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.viewSpace = viewSpace;
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters and the caller must add the view itself.
        return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater
                , R.layout.include_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull Object component) {
        // A null root and false leave the view detached, and the layout's own root layout
        // parameters are not applied.
        return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater
                , R.layout.include_toolbar, null, false, component);
    }

    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View view, @NonNull Object component) {
        // The cast fails with ClassCastException if the binding returned for the view is not an
        // IncludeToolbarBinding.
        return (IncludeToolbarBinding) androidx.databinding.ViewDataBinding.bind(component
                , view, R.layout.include_toolbar);
    }
}
