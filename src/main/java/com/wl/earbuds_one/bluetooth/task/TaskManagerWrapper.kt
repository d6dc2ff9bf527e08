package com.wl.earbuds_one.bluetooth.task

import android.os.Handler
import android.os.Looper

/** Posts each block to the main looper. */
class TaskManagerWrapper : TaskManager {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun runOnMain(block: () -> Unit) {
        // Always posts, even when called on the main thread, so block runs later and never inline.
        mainHandler.post(block)
    }
}
