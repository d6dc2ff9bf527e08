/*
 * Lists saved custom equalizer presets, and each row shows only the preset's eqName.
 */
package com.wl.earbuds_one.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.db.model.EqualizerPointCustom
import com.wl.earbuds_one.R

class ListCustomEqAdapter(data: MutableList<EqualizerPointCustom>) :
    BaseQuickAdapter<EqualizerPointCustom, BaseViewHolder>(R.layout.custom_eq_item, data) {

    override fun convert(helper: BaseViewHolder, item: EqualizerPointCustom) {
        helper.setText(R.id.tv_custom_name, item.eqName)
    }


}
