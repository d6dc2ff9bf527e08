package com.wl.earbuds_one.utils.ext

import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.Fragment
import com.hjq.toast.ToastUtils
import com.talravo.base.BaseDialog
import com.wl.earbuds_one.ui.dialog.CommonNoticeDialog
import com.wl.earbuds_one.ui.dialog.OnlyConfirmDialog

@Suppress("DEPRECATION")
private var loadingDialog: ProgressDialog? = null

@Suppress("DEPRECATION")
fun Fragment.showLoadingExt(message: String) {
    val context = context ?: return
    if (loadingDialog == null) {
        loadingDialog = ProgressDialog(context).apply { setCancelable(false) }
    }
    loadingDialog?.setMessage(message)
    loadingDialog?.show()
}

fun Fragment.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun showMsg(context: Context, msg: String) {
    ToastUtils.show(msg)
}

/**
 * A hint dialog: without [confirm] it only informs (one button closes it); with [confirm] it
 * asks, and confirming closes it and runs [confirm].
 */
fun showHint(context: Context, title: String, content: String, confirm: (() -> Unit)? = null) {
    if (confirm == null) {
        OnlyConfirmDialog.Builder(context)
            .setTitle(title)
            .setContent(content)
            .setActionListener(object : OnlyConfirmDialog.ActioinListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    } else {
        CommonNoticeDialog.Builder(context)
            .setTitle(title)
            .setContent(content)
            .setActionListener(object : CommonNoticeDialog.ActionListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog?.dismiss()
                    confirm()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }
}
