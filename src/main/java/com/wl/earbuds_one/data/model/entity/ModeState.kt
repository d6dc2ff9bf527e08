/*
 * Wraps a mode as a raw integer value, zero by default.
 */
package com.wl.earbuds_one.data.model.entity

data class ModeState (
   val value: Int = 0
   )
