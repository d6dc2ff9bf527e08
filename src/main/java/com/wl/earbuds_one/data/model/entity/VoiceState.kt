/*
 * Holds the selected Voice and a volume, defaulting to CHINESE and 80.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Voice

data class VoiceState constructor(
    val voice: Voice = Voice.CHINESE,
    val volume: Int = 80
)
