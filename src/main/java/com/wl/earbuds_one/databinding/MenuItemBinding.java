/*
 * Exposes a single TextView, menuText, as the binding for the menu_item layout, with static
 * factories that inflate that layout or bind a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default component and forward to deprecated overloads that pass
 * R.layout.menu_item to ViewDataBinding.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;

public abstract class MenuItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView menuText;

    protected MenuItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, TextView menuText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuText = menuText;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        // The result type is inferred from the return type, so no explicit type argument is
        // needed. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, component);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.menu_item, null, false, component);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuItemBinding bind(@NonNull View view, @NonNull Object component) {
        // The unqualified bind resolves to the inherited ViewDataBinding.bind(Object, View, int),
        // not to this class's own bind overloads, because the argument types match only that
        // signature.
        return (MenuItemBinding) bind(component, view, R.layout.menu_item);
    }
}
