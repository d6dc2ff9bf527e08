/*
 * Stores the left version string; version returns it unchanged, empty by default.
 */
package com.wl.earbuds_one.data.model.entity

data class VersionState constructor(
    val leftVersion: String = ""
) {
    val version: String get() = leftVersion
}
