/*
 * Describes one selectable Mode with a title, Parcelable so it can be put in a Bundle or Intent.
 */
package com.wl.earbuds_one.data.model.entity

import android.os.Parcelable
import com.wl.earbuds_one.data.model.eumn.Mode
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModeData(
    val title: String,
    val mode: Mode,
    var selectedItem: Boolean = false
): Parcelable,SingleSelectBean {

    /**
     * Both overrides read selectedItem and title on each access, so setting selectedItem changes
     * what SingleSelectBean callers see.
     */
    override val isSelected: Boolean
        get() = selectedItem

    override val desc: String
        get() = title
}
