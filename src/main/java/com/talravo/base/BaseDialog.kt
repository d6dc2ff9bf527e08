package com.talravo.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

/**
 * The project's dialog: an AppCompatDialog on BaseDialogTheme; [Builder] builds one from a layout
 * with fluent setters.
 */
open class BaseDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes themeResId: Int = R.style.BaseDialogTheme
) : AppCompatDialog(context, themeResId) {

    /** The content's view with this id; subclasses set their layout first and treat it as present. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(@IdRes id: Int): T = super.findViewById<T>(id) as T

    fun getString(@StringRes id: Int): String = context.getString(id)

    /**
     * Holds a BaseDialog from construction on; subclasses set its layout in their init and look
     * their views up in it.
     */
    open class Builder<B : Builder<B>>(private val context: Context) {

        // JvmName gives Java a dialog() getter, avoiding a clash with getDialog() below.
        @get:JvmName("dialog")
        val dialog: BaseDialog = BaseDialog(context)

        private var mContentView: View? = null

        fun getDialog(): BaseDialog = dialog

        @Suppress("UNCHECKED_CAST")
        fun setContentView(@LayoutRes layoutId: Int): B {
            // The throwaway FrameLayout parent makes the root's layout_ attributes apply without
            // attaching the view to it.
            val view = LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)
            mContentView = view
            dialog.setContentView(view)
            // Holds when each subclass passes itself as B, so chained setters keep the subclass
            // type.
            return this as B
        }

        // null before setContentView, or when the layout has no such id.
        fun <V : View> findViewById(@IdRes id: Int): V? = mContentView?.findViewById(id)

        fun getString(@StringRes id: Int): String = context.getString(id)

        // Returns the same instance on every call.
        fun show(): BaseDialog {
            dialog.show()
            return dialog
        }
    }
}
