package com.wl.earbuds_one.data.model.entity

import java.io.Serializable

/**
 * A protocol page (privacy policy, user agreement, product manual) as the server returns it by type.
 */
data class ContentResponse(
    val type: Int,
    val title: String,
    val content: String
) : Serializable
