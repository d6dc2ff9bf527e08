/*
 * Parses a byte chunk as response or notify frames, hands each frame's body to the listener, and
 * analyses any trailing bytes again as a new frame.
 */
package com.wl.earbuds_one.bluetooth.analyser

import com.wl.earbuds_one.bluetooth.core.CommandFrame
import com.wl.earbuds_one.bluetooth.core.FrameType
import com.wl.earbuds_one.bluetooth.task.TaskManager
import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.utils.ext.mlog

/**
 * Splits incoming data into response and notify frames; any bytes after a
 * frame are analysed again as the next frame.
 */
class StreamAnalyserImpl(listener: StreamAnalyserListener) :
    StreamAnalyser(listener) {
    private var mFrameOffset = 0
    override fun reset() {
        mFrameOffset = 0
    }

    override fun analyse(taskManager: TaskManager, data: ByteArray) {
        if (CommandFrame.isResponse(data)) {
            mlog("isResponse")
            // The length field below needs bytes at index 2 and 3.
            if (data.size < 4) {
                mlog("response frame too short")
                return
            }
            // Frame length is the field at index 2 plus 6. A field of 10 gives 16, so bytes 1..15
            // go to the listener, and a 20-byte chunk leaves 4 bytes to analyse again. A chunk
            // shorter than the frame is passed on cut short, not dropped.
            val dataLenth = BytesUtils.getUINT16(data, 2) + 6
            listener.onDataFound(FrameType.RESPONSE, data.copyOfRange(1, minOf(dataLenth, data.size)))
            if (dataLenth < data.size) {
                analyse(taskManager, data.copyOfRange(dataLenth, data.size))
            }
        } else if (CommandFrame.isNotify(data)){
            // notify
            mlog("isNotify")

            if (data.size < 6) {
                mlog("notify frame too short")
                return
            }
            // Here the length is read little-endian at index 4, plus 8. A frame longer than the
            // chunk is dropped, not cut short.
            val dataLenth = BytesUtils.getUINT16Little(data, 4) + 8
            if (dataLenth > data.size) {
                mlog("notify frame length exceeds data")
                return
            }

            listener.onDataFound(FrameType.NOTIFY, data.copyOfRange(3 , dataLenth))
            if (dataLenth < data.size) {
                analyse(taskManager, data.copyOfRange(dataLenth, data.size))
            }
        } else {
            // Bytes that match neither frame type are only logged and discarded.
            mlog("else")
        }
    }
}
