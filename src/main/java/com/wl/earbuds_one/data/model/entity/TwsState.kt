/*
 * Holds two flags; isTwsConnect is true if either is set, so a default instance reports connected.
 */
package com.wl.earbuds_one.data.model.entity

data class TwsState constructor(val isTwsOn: Boolean = false,
                                val state: Boolean = true) {
    fun isTwsConnect(): Boolean = state || isTwsOn
}
