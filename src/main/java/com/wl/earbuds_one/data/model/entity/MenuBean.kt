/*
 * Holds one menu entry as an integer type plus a name.
 */
package com.wl.earbuds_one.data.model.entity

data class MenuBean(
    val type:Int,
    val name:String
)
