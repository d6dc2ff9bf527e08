/*
 * Adapts a Restrict and its tip text to the SingleSelectBean contract.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Restrict

data class RestrictBean(
    val restrict: Restrict,
    val descTip:String,
    var selectedItem:Boolean = false
):SingleSelectBean{
    override val desc: String
        get() = descTip

    /**
     * Reads the mutable selectedItem, so flipping it changes isSelected and equality.
     */
    override val isSelected: Boolean
        get() = selectedItem
}
