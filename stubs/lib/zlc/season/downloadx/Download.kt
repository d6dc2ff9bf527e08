// Stand-in for DownloadX's entry point (zlc.season.downloadx; not served by any registry).
package zlc.season.downloadx

import kotlinx.coroutines.CoroutineScope
import me.hgj.jetpackmvvm.base.appContext
import zlc.season.downloadx.core.DownloadParam
import zlc.season.downloadx.core.DownloadTask
import java.io.File

/**
 * A task downloading [url] into a file named after the URL's last path segment under
 * filesDir/download; its work runs in this scope, so it stops with the scope.
 */
fun CoroutineScope.download(url: String): DownloadTask {
    val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "download" }
    return DownloadTask(this, DownloadParam(url, name, File(appContext.filesDir, "download").path))
}

/** The same as [CoroutineScope.download] with the scope passed as argument. */
@JvmName("downloadIn")
fun download(coroutineScope: CoroutineScope, url: String): DownloadTask = coroutineScope.download(url)
