/*
 * Builds a notice dialog from dialog_noise_notice with content text plus cancel and confirm
 * buttons. Clicks go to whatever listener is set at click time. Nothing here dismisses the dialog,
 * and the callbacks default to no-ops, so the listener decides whether it closes.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import com.talravo.base.BaseDialog
import com.wl.earbuds_one.R

class NoiseDialog {

    interface ActionListener {
        fun onConfirm(dialog: BaseDialog?) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val mContentView: TextView? by lazy { findViewById(R.id.tv_content) }
        private val mCancelView: Button? by lazy {findViewById(R.id.btn_cancel)}
        private val mConfirmView: Button? by lazy { findViewById(R.id.btn_confirm) }
        private var _actionListener: ActionListener? = null

        init {
            setContentView(R.layout.dialog_noise_notice)

            mCancelView?.setOnClickListener {
                _actionListener?.onCancel(dialog)
            }

            mConfirmView?.setOnClickListener {
                _actionListener?.onConfirm(dialog)
            }
        }

        fun setActionListener(listener: ActionListener?): Builder {
            _actionListener = listener
            return this
        }

        fun setContent(content: String): Builder {
            mContentView?.text = content
            return this
        }

        /**
         * Assigning replaces the whole gravity value, so any vertical or centering flags from the
         * layout are dropped.
         */
        fun contentAlignStart(): Builder {
            mContentView?.gravity = Gravity.START
            return this
        }
    }
}
