/*
 * Holds one Timing value, which defaults to TIMING_0 when omitted.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Timing

data class StandbyState(
    val timing: Timing =Timing.TIMING_0
)
