package com.wl.earbuds_one.bluetooth.task

/**
 * Lets stream analysis post its results to the main thread.
 */
interface TaskManager {

    /** Runs [block] on the main thread. */
    fun runOnMain(block: () -> Unit)
}
