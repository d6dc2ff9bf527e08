/*
 * Contract shared by CommandFrame and OtaFrame: payload, start markers, checksum, format().
 */
package com.wl.earbuds_one.bluetooth.core

interface IFrame {
    val frameType: FrameType
    val checksum: Int
    val isCrc: Boolean
    var data: ByteArray
    fun format(): ByteArray
    val sendSof: ByteArray
    val responseSof: ByteArray
}
