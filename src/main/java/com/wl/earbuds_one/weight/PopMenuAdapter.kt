/*
 * Labels each custom equalizer row with the name the user saved for that slot, or a default string
 * when that name is empty.
 */
package com.wl.earbuds_one.weight

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.data.model.entity.CustomEqBean
import com.wl.earbuds_one.data.model.eumn.Equalizer

/**
 * toMutableList copies the given list, so the adapter holds its own list.
 */
class PopMenuAdapter(data: List<CustomEqBean>) : BaseQuickAdapter<CustomEqBean, BaseViewHolder>(R.layout.menu_item, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: CustomEqBean) {
        // Only the three custom ids get text here; a row with any other eqId has no setText call.
        when {
            item.eqId == Equalizer.CUSTOM_1.value -> {
                // Names are read on every bind, so a rename shows after the next rebind; an empty
                // name falls back to equalizer_custom.
                if (SettingsUtils.eqCustome1Name.isNotEmpty()) {
                    holder.setText(R.id.menu_text, SettingsUtils.eqCustome1Name)
                } else {
                    holder.setText(R.id.menu_text, context.getString(com.wl.resource.R.string.equalizer_custom))
                }
            }
            item.eqId == Equalizer.CUSTOM_2.value -> {
                if (SettingsUtils.eqCustome2Name.isNotEmpty()) {
                    holder.setText(R.id.menu_text, SettingsUtils.eqCustome2Name)
                } else {
                    holder.setText(R.id.menu_text, context.getString(com.wl.resource.R.string.equalizer_custom_2))
                }
            }
            item.eqId == Equalizer.CUSTOM_3.value -> {
                if (SettingsUtils.eqCustome3Name.isNotEmpty()) {
                    holder.setText(R.id.menu_text, SettingsUtils.eqCustome3Name)
                } else {
                    holder.setText(R.id.menu_text, context.getString(com.wl.resource.R.string.equalizer_custom_3))
                }
            }
        }
    }
}
