/*
 * Receives what stream analysis finds: each data frame with its FrameType, or raw OTA response
 * bytes.
 */
package com.wl.earbuds_one.bluetooth.analyser

import com.wl.earbuds_one.bluetooth.core.FrameType

interface StreamAnalyserListener {

    fun onDataFound(frameType: FrameType, data: ByteArray)

    fun onOtaResponse(data: ByteArray)
}
