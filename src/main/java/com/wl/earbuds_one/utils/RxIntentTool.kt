package com.wl.earbuds_one.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object RxIntentTool {

    /**
     * An intent that opens the package installer on the APK at [filePath], readable through the
     * app's FileProvider (authority "<package>.fileprovider").
     */
    fun getInstallAppIntent(context: Context, filePath: String): Intent {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(filePath))
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
