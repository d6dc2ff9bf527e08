/*
 * Pairs a command string with a Gesture and an optional hint text.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Gesture

data class GestureCommandBean(
    val command: String,
    val gesture: Gesture,
    val hint: String = "")
