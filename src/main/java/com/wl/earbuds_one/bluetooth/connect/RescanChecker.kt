/*
 * Tracks the last recordTime, so isNeedRescan can tell whether under 1000 ms have passed.
 */
package com.wl.earbuds_one.bluetooth.connect

/**
 * 记录时间，判断距上次记录是否不到1秒
 */
class RescanChecker {
    private var _time = 0L

    /**
     * While the stored time is 0, at start or after reset, this returns false.
     */
    fun isNeedRescan(): Boolean {
        return System.currentTimeMillis() - _time < 1000
    }

    fun recordTime() {
        _time = System.currentTimeMillis()
    }

    fun reset() {
        _time = 0L
    }
}
