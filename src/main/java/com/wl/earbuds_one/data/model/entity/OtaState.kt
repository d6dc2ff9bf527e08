/*
 * Wraps a single integer command id in an immutable data class.
 */
package com.wl.earbuds_one.data.model.entity

data class OtaState (
    val commandId:Int
)
