/*
 * Couples one DualDevice with its index and a total device count.
 */
package com.wl.earbuds_one.data.model.entity

data class DualDeviceState(
    val deviceCount: Int,
    val index: Int,
    val device: DualDevice
)
