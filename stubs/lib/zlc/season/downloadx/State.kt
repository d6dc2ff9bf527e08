// Stand-in for DownloadX's download states (zlc.season.downloadx; not served by any registry).
package zlc.season.downloadx

/** A download task's state; each change is a new instance carrying the progress so far. */
sealed class State(val progress: Progress = Progress()) {
    class None : State()
    class Waiting(progress: Progress) : State(progress)
    class Downloading(progress: Progress) : State(progress)
    class Stopped(progress: Progress) : State(progress)
    class Failed(progress: Progress) : State(progress)
    class Succeed(progress: Progress) : State(progress)
}

/** Bytes received and expected; [totalSize] is -1 while the server has not said. */
class Progress(val downloadSize: Long = 0, val totalSize: Long = -1) {

    /** Percent done, 0.0 to 100.0; 0.0 while the total size is unknown. */
    fun percent(): Double =
        if (totalSize <= 0) 0.0 else (downloadSize * 100.0 / totalSize).coerceAtMost(100.0)
}
