/*
 * Wraps a Timing choice with its display text and a mutable selection flag, exposed through
 * SingleSelectBean's desc and isSelected.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Timing

data class TimingBean(val timing: Timing,
                      val descTip: String,
                      var selectedItem: Boolean = false): SingleSelectBean{
    override val desc: String
        get() = descTip
    override val isSelected: Boolean
        get() = selectedItem
}
