// Stand-in for DownloadX's log switch (zlc.season.downloadx; not served by any registry).
package zlc.season.downloadx.utils

import android.util.Log

/** When true, download tasks log their state changes. */
var LOG_ENABLE = false

internal fun logD(message: String) {
    if (LOG_ENABLE) Log.d("DownloadX", message)
}
