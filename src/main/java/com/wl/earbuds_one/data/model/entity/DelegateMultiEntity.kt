/*
 * Pairs a version with an integer type, meant to match CURRENT_VERSION (0) or NEW_VERSION (1).
 */
package com.wl.earbuds_one.data.model.entity

data class DelegateMultiEntity(
    val type: Int,
    val version: VersionBean
) {
    companion object{
        const val CURRENT_VERSION = 0
        const val NEW_VERSION = 1
    }
}
