/*
 * Exposes the three views of the include_toolbar_device layout as final fields: the image view
 * ivMore, the Toolbar and the plain View viewSpace. It also offers static inflate and bind
 * factories for that layout. The short overloads pick DataBindingUtil's default component and
 * forward to deprecated overloads that take an explicit component. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.include_toolbar_device.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;

public abstract class IncludeToolbarDeviceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View viewSpace;

    /**
     * The parameter order ivMore, toolbar, viewSpace must match the casts in
     * IncludeToolbarDeviceBindingImpl, which passes 0 for _localFieldCount.
     */
    protected IncludeToolbarDeviceBinding(final Object _bindingComponent
            , final View _root
            , final int _localFieldCount,
                                          AppCompatImageView ivMore,
                                          Toolbar toolbar, View viewSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.toolbar = toolbar;
        this.viewSpace = viewSpace;
    }

    @NonNull
    public static IncludeToolbarDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and the caller must add the view.
        return ViewDataBinding.<IncludeToolbarDeviceBinding>inflateInternal(inflater
                , R.layout.include_toolbar_device, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeToolbarDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull Object component) {
        // With a null root and false, the view is returned detached and the layout parameters on
        // its XML root are not applied.
        return ViewDataBinding.<IncludeToolbarDeviceBinding>inflateInternal(inflater
                , R.layout.include_toolbar_device, null, false, component);
    }

    @NonNull
    public static IncludeToolbarDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarDeviceBinding bind(@NonNull View view, @NonNull Object component) {
        // The cast throws ClassCastException if the binding returned for view is of another type.
        return (IncludeToolbarDeviceBinding) ViewDataBinding.bind(component, view, R.layout.include_toolbar_device);
    }
}
