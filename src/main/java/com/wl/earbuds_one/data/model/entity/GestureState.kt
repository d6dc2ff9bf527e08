/*
 * Holds one Gesture for each of four tap kinds on each earbud, eight slots in all, and every slot
 * defaults to VOLUME_UP until set.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Gesture

/**
 * Being a data class, one slot can be changed with copy while the other seven keep their values.
 */
data class GestureState(
    /**
     * 左耳单击手势
     */
    val leftSingle: Gesture = Gesture.VOLUME_UP,

    /**
     * 左耳双击手势
     */
    val leftDouble: Gesture = Gesture.VOLUME_UP,

    /**
     * 左耳三击手势
     */
    val leftTriple: Gesture = Gesture.VOLUME_UP,

    /**
     * 左耳长按手势
     */
    val leftLong: Gesture = Gesture.VOLUME_UP,


    /**
     * 右耳单击手势
     */
    val rightSingle: Gesture = Gesture.VOLUME_UP,

    /**
     * 右耳双击手势
     */
    val rightDouble: Gesture = Gesture.VOLUME_UP,

    /**
     * 右耳三击手势
     */
    val rightTriple: Gesture = Gesture.VOLUME_UP,

    /**
     * 右耳长按手势
     */
   val rightLong: Gesture = Gesture.VOLUME_UP
)
