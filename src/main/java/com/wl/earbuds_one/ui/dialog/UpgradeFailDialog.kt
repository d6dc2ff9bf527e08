/*
 * Shows a bottom sheet with a message and cancel and confirm buttons. Each button dismisses the
 * sheet first and then calls the matching listener method with this dialog.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.talravo.base.BaseDialog
import com.talravo.base.BottomSheetDialog
import com.wl.earbuds_one.R

class UpgradeFailDialog(context: Context) : BottomSheetDialog(context, com.wl.resource.R.style.protocol_dialog) {
    /**
     * Both methods have empty default bodies, so an implementer can override just one.
     */
    interface ActionListener {
        fun onCancel(dialog: BaseDialog?) {}
        fun onConfirm(dialog: BaseDialog?) {}
    }

    private val mContentView: TextView? by lazy {
        findViewById(R.id.tv_content)
    }
    private val mCancelView: Button? by lazy {
        findViewById(R.id.btn_reject)
    }
    private val mConfirmView: Button? by lazy {
        findViewById(R.id.btn_agree)
    }

    /**
     * This field is read when a button is tapped. If it is null, the button only dismisses the
     * sheet.
     */
    private var _actionListener: ActionListener? = null

    fun setActionListener(listener: ActionListener?) {
        _actionListener = listener
    }

    /**
     * The safe call drops the text without any error if tv_content is missing.
     */
    fun setContent(content: String) {
        mContentView?.text = content
    }

    init {
        setContentView(R.layout.upgrade_fail_notice)
        mCancelView?.setOnClickListener {
            // The dismiss comes before the callback, so the listener receives a dialog that is
            // already dismissed.
            dismiss()
            _actionListener?.onCancel(this)
        }
        mConfirmView?.setOnClickListener {
            dismiss()
            _actionListener?.onConfirm(this)
        }
    }
}
