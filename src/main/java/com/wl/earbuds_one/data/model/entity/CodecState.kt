/*
 * Holds a list of CodecBean entries, each an index paired with a Codec.
 */
package com.wl.earbuds_one.data.model.entity

data class CodecState(
    val codecData: List<CodecBean>
)
