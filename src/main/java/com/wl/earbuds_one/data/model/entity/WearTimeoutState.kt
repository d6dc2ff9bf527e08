/*
 * Holds a Position; isStateOn is true for every position except POSITION_0, which is the default.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Position

data class WearTimeoutState constructor(
    val position: Position = Position.POSITION_0
){
    fun isStateOn():Boolean=position!= Position.POSITION_0
}
