/*
 * Shows an upgrade progress dialog that cannot be cancelled. It has a progress bar and a percent
 * label, both updated through setProgress, and a show method that does nothing if the dialog is
 * already visible.
 */
package com.wl.earbuds_one.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.wl.earbuds_one.R

class UpgradeDialog(context: Context) : Dialog(context, com.wl.resource.R.style.protocol_dialog) {

    /**
     * requireViewById throws when the id is missing, so these fields never hold null.
     */
    private val mTitle: TextView by lazy {
        requireViewById(R.id.tv_title)
    }

    private val progressBar: ProgressBar by lazy {
        requireViewById(R.id.upgrade_progress)
    }

    private val progressValue: TextView by lazy {
        requireViewById(R.id.progress_value)
    }

    private val mContent: TextView by lazy {
        requireViewById(R.id.tips_upgrade)
    }

    init {
        setContentView(R.layout.dialog_ota_upgrade)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * The bar animates to the value, and the label shows the raw number, so 42 shows "42%". The
     * bar clamps to its range, but the label does not.
     */
    fun setProgress(progress: Int = 0) {
        progressBar.setProgress(progress,true)
        progressValue.text = "$progress%"
    }

    fun showDialog() {
        if (!this@UpgradeDialog.isShowing) {
            this@UpgradeDialog.show()
        }
    }
}
