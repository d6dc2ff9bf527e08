// Stand-in for DownloadX's task (zlc.season.downloadx; not served by any registry): a real HTTP
// GET streamed into a file, its state as a Flow.
package zlc.season.downloadx.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import zlc.season.downloadx.Progress
import zlc.season.downloadx.State
import zlc.season.downloadx.utils.logD
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.coroutineContext

class DownloadParam(val url: String, val saveName: String, val savePath: String)

class DownloadTask(private val coroutineScope: CoroutineScope, val param: DownloadParam) {

    private val mState = MutableStateFlow<State>(State.None())

    private var mJob: Job? = null

    fun state(): Flow<State> = mState.asStateFlow()

    fun file(): File? = File(param.savePath, param.saveName)

    fun isStarted(): Boolean = mState.value.let { it is State.Waiting || it is State.Downloading }

    fun canStart(): Boolean = mState.value.let { it is State.None || it is State.Stopped || it is State.Failed }

    /** Starts (or restarts from the beginning) unless running or done. */
    @Synchronized
    fun start() {
        if (!canStart()) return
        update(State.Waiting(mState.value.progress))
        mJob = coroutineScope.launch(Dispatchers.IO) {
            try {
                fetch()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logD("${param.url} failed: $e")
                updateFromWorker(State.Failed(mState.value.progress))
            }
        }
    }

    @Synchronized
    fun stop() {
        if (!isStarted()) return
        mJob?.cancel()
        mJob = null
        update(State.Stopped(mState.value.progress))
    }

    private suspend fun fetch() {
        val target = File(param.savePath, param.saveName)
        // Each start rewrites this file from its first byte, where DownloadX resumes a stopped
        // download from the bytes it already has.
        val partial = File(param.savePath, param.saveName + ".download")
        target.parentFile?.mkdirs()
        val connection = URL(param.url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            val total = connection.contentLengthLong
            var done = 0L
            updateFromWorker(State.Downloading(Progress(0, total)))
            connection.inputStream.use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        coroutineContext.ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        updateFromWorker(State.Downloading(Progress(done, total)))
                    }
                }
            }
            if (total >= 0 && done != total) throw IOException("got $done of $total bytes")
            if (target.exists()) target.delete()
            if (!partial.renameTo(target)) throw IOException("cannot write $target")
            updateFromWorker(State.Succeed(Progress(done, if (total >= 0) total else done)))
        } finally {
            connection.disconnect()
        }
    }

    /** Drops the update of a worker that was stopped meanwhile. */
    private suspend fun updateFromWorker(state: State) {
        val job = coroutineContext[Job]
        synchronized(this) {
            if (job === mJob) update(state)
        }
    }

    private fun update(state: State) {
        logD("${param.url}: ${state.javaClass.simpleName} ${state.progress.percent()}%")
        mState.value = state
    }
}
