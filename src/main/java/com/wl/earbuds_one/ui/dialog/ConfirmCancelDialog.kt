/*
 * Builds a two-button dialog from the dialog_cancel_confirm layout, with title, content and
 * confirm label set through chained setters that each return the same builder. The constructor
 * installs the layout and then wires both buttons, which read the listener when clicked, so
 * setActionListener can come before or after the text setters.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.talravo.base.BaseDialog
import com.wl.earbuds_one.R

class ConfirmCancelDialog  {

    /**
     * Both callbacks default to no-ops, so a listener may override just one; no click handler here
     * dismisses the dialog, so that is left to the listener.
     */
    interface ActionListener {
        fun onConfirm(dialog: BaseDialog?) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val mTitle: TextView? by lazy { findViewById(R.id.tv_title) }
        private val mContent: TextView? by lazy { findViewById(R.id.tv_content) }
        private val mCancelView: Button? by lazy { findViewById(R.id.btn_cancel) }
        private val mConfirmView: Button? by lazy { findViewById(R.id.btn_confirm) }
        private var _actionListener: ActionListener? = null

        init {
            // This must run before the first read of the lazy views below, since a lookup done
            // earlier would cache null for good.
            setContentView(R.layout.dialog_cancel_confirm)

            mConfirmView?.setOnClickListener {
                _actionListener?.onConfirm(dialog)
            }

            mCancelView?.setOnClickListener {
                _actionListener?.onCancel(dialog)
            }
        }

        fun setTitle(title: String): Builder {
            mTitle?.text = title
            return this
        }

        fun setContent(content: String): Builder {
            mContent?.text = content
            return this
        }

        fun setConfirm(confirm: String): Builder {
            mConfirmView?.text = confirm
            return this
        }

        fun setActionListener(listener: ActionListener?): Builder {
            _actionListener = listener
            return this
        }
    }
}
