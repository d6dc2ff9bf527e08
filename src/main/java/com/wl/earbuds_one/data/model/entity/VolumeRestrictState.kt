/*
 * Holds a checked flag and a Restrict level, defaulting to unchecked with RESTRICT_80.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Restrict

data class VolumeRestrictState constructor(
    val isChecked: Boolean = false,
    val restrict: Restrict = Restrict.RESTRICT_80
)
