/*
 * Exposes the RecyclerView of the menu_list_window layout as listMenu, with static factories that
 * inflate that layout or bind a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated overloads that pass
 * R.layout.menu_list_window to ViewDataBinding.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.earbuds_one.R;

public abstract class MenuListWindowBinding extends ViewDataBinding {

    /**
     * Only listMenu is exposed. The layout's root view is kept private in
     * MenuListWindowBindingImpl, so callers reach it through getRoot.
     */
    protected MenuListWindowBinding(final Object _bindingComponent
            , final View _root
            , final int _localFieldCount,
                                    RecyclerView listMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listMenu = listMenu;
    }

    @NonNull
    public final RecyclerView listMenu;

    @NonNull
    public static MenuListWindowBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuListWindowBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<MenuListWindowBinding>inflateInternal(inflater
                , R.layout.menu_list_window, root, attachToRoot, component);
    }

    @NonNull
    public static MenuListWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuListWindowBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull Object component) {
        // Returns a detached view whose XML root layout parameters are not applied, since no
        // parent is given.
        return ViewDataBinding.<MenuListWindowBinding>inflateInternal(inflater
                , R.layout.menu_list_window, null, false, component);
    }

    @NonNull
    public static MenuListWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuListWindowBinding bind(@NonNull View view, @NonNull Object component) {
        // Throws ClassCastException if the binding returned for view is not a
        // MenuListWindowBinding.
        return (MenuListWindowBinding) androidx.databinding.ViewDataBinding.bind(component
                , view, R.layout.menu_list_window);
    }
}
