/*
 * Shows the options of a bottom-sheet single-choice list. It works for any SingleSelectBean
 * subtype, and each item's isSelected flag decides its highlight.
 */
package com.wl.earbuds_one.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.SingleSelectBean

class SingleSelectItemAdapter<dataItem : SingleSelectBean>(data: MutableList<dataItem>) :
    BaseQuickAdapter<dataItem, BaseViewHolder>(R.layout.bottom_sheet_select_item, data) {

    override fun convert(holder: BaseViewHolder, item: dataItem) {
        holder.setText(R.id.item_text, item.desc);
        // Only the flag is read, so keeping exactly one item selected is the caller's job,
        // followed by a rebind.
        if (item.isSelected) {
            holder.setBackgroundResource(
                R.id.item_text,
                R.drawable.single_select_item_selected
            )
        } else {
            holder.setBackgroundResource(
                R.id.item_text,
                R.drawable.single_select_item_normal
            )
        }
    }
}
