/*
 * Declares a description and selection flag, defaulting to empty text and unselected.
 */
package com.wl.earbuds_one.data.model.entity

interface SingleSelectBean{
    val desc: String
        get() = ""

    val isSelected:Boolean
        get() = false
}
