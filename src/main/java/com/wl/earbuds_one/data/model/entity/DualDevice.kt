/*
 * Describes one device by name, with index defaulting to 1 and address left blank.
 */
package com.wl.earbuds_one.data.model.entity

data class DualDevice(
    val name: String,
    val index: Int = 1,
    val address: String = "",
)
