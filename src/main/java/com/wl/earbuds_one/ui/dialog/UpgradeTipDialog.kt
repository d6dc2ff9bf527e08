/*
 * Shows a bottom sheet with a title, a message and one confirm button. Tapping confirm dismisses
 * the sheet and then calls the listener.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.talravo.base.BaseDialog
import com.talravo.base.BottomSheetDialog
import com.wl.earbuds_one.R

class UpgradeTipDialog(context: Context) : BottomSheetDialog(context, com.wl.resource.R.style.protocol_dialog) {
    interface ActionListener {
        /**
         * The default dismisses the given dialog. The click handler has already dismissed it, so
         * an override that skips dismissing still closes the sheet.
         */
        fun onConfirm(dialog: BaseDialog?) {
            dialog?.dismiss()
        }
    }

    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title)
    }
    private val mContentView: TextView? by lazy {
        findViewById(R.id.tv_content)
    }

    private val mConfirmView: Button? by lazy {
        findViewById(R.id.btn_confirm)
    }

    private var _actionListener: ActionListener? = null

    fun setActionListener(listener: ActionListener?) {
        _actionListener = listener
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * into tv_title and not into the window title.
     */
    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    fun setContent(content: String) {
        mContentView?.text = content
    }

    init {
        setContentView(R.layout.tips_dialog_view)
        mConfirmView?.setOnClickListener {
            dismiss()
            _actionListener?.onConfirm(this)
        }
    }
}
