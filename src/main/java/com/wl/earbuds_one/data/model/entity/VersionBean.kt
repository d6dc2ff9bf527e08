/*
 * Describes one version entry with a name, optional content and latest/current flags.
 */
package com.wl.earbuds_one.data.model.entity

data class VersionBean(
    val name: String,
    val content: String = "",
    val isLatest: Boolean = false,
    val isCurrent: Boolean = false
)
