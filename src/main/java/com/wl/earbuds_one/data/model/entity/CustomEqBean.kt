/*
 * Holds an equalizer id that stays fixed beside a name that can be reassigned.
 */
package com.wl.earbuds_one.data.model.entity

data class CustomEqBean(
    val eqId: Int,
    var name: String,
)
