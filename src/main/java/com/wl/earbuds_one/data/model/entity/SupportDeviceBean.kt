/*
 * Pairs an integer icon resource id with a name as one value.
 */
package com.wl.earbuds_one.data.model.entity

data class SupportDeviceBean(
    val iconRes:Int,
    val name:String
)
