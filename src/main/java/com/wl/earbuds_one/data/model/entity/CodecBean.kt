/*
 * Pairs a Codec with an integer index, as held in CodecState's list.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Codec

data class CodecBean(
    val index: Int,
    val codec: Codec
)
