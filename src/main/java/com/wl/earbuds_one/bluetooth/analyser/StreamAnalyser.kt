package com.wl.earbuds_one.bluetooth.analyser

import com.wl.earbuds_one.bluetooth.task.TaskManager

/**
 * Splits the byte stream from the earbuds into frames and hands each one to [listener].
 */
abstract class StreamAnalyser(val listener: StreamAnalyserListener) {

    abstract fun reset()

    /**
     * taskManager offers only runOnMain, so implementations can deliver frames on the main thread.
     */
    abstract fun analyse(taskManager: TaskManager, data: ByteArray)
}
