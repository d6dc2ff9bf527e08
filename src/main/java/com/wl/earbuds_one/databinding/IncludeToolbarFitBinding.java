/*
 * Exposes the six views of the include_toolbar_fit layout as final public fields, with static
 * factories to inflate that layout or bind a view already inflated from it. Short overloads take
 * DataBindingUtil's default component and forward to deprecated overloads that name a component.
 * Those pass R.layout.include_toolbar_fit to ViewDataBinding.inflateInternal or bind. The fields
 * and factories have the same shape as IncludeToolbarBinding; only the layout id differs.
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

public abstract class IncludeToolbarFitBinding extends ViewDataBinding {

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
     * Fields are assigned once here and are final. IncludeToolbarFitBindingImpl supplies the views
     * in this parameter order after casting them from its slot array.
     */
    protected IncludeToolbarFitBinding(final Object _bindingComponent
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
    public static IncludeToolbarFitBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarFitBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root is used only
        // for layout parameters and the view stays unattached.
        return ViewDataBinding.<IncludeToolbarFitBinding>inflateInternal(inflater
                , R.layout.include_toolbar_fit, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeToolbarFitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarFitBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull Object component) {
        // With a null root, the layout parameters on the XML root are dropped and the caller must
        // add the view to a parent.
        return ViewDataBinding.<IncludeToolbarFitBinding>inflateInternal(inflater
                , R.layout.include_toolbar_fit, null, false, component);
    }

    @NonNull
    public static IncludeToolbarFitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarFitBinding bind(@NonNull View view, @NonNull Object component) {
        // The cast throws ClassCastException if the binding returned for the view is not an
        // IncludeToolbarFitBinding.
        return (IncludeToolbarFitBinding) androidx.databinding.ViewDataBinding.bind(component
                , view, R.layout.include_toolbar_fit);
    }
}
