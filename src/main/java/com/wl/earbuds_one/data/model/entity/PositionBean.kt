/*
 * Adapts a Position and its tip text to the SingleSelectBean contract.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Position

data class PositionBean(
    val position: Position,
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
