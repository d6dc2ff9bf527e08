/*
 * Ties a Gesture to one earbud side, the left one when isLeft is true.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Gesture

data class GestureUnit(
    val isLeft: Boolean,
    val gesture: Gesture)
