/*
 * Builds a single-button message dialog from dialog_only_confirm, with title, content and button
 * label set through chained setters. A confirm click reaches the listener only if one is set, and
 * the default onConfirm does nothing, so an implementer must close the dialog itself.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.talravo.base.BaseDialog
import com.wl.earbuds_one.R

class OnlyConfirmDialog  {

    interface ActioinListener {
        fun onConfirm(dialog: BaseDialog?){}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val mTitle: TextView? by lazy { findViewById(R.id.tv_title) }
        private val mContent: TextView? by lazy { findViewById(R.id.tv_content) }
        private val mConfirmView: Button? by lazy { findViewById(R.id.btn_confirm)}
        private var _actionListener : ActioinListener? = null

        init {
            setContentView(R.layout.dialog_only_confirm)

            // The listener is read at click time rather than captured here, so setting it after
            // construction still takes effect.
            mConfirmView?.setOnClickListener {
                _actionListener?.onConfirm(dialog)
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

        fun setActionListener(listener: ActioinListener?): Builder {
            _actionListener = listener
            return this
        }

    }
}
