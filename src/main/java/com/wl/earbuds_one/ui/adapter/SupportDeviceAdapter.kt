/*
 * Shows the devices the app supports, and each row pairs the bean's icon resource with its name
 * through chained holder setters.
 */
package com.wl.earbuds_one.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.SupportDeviceBean

class SupportDeviceAdapter(data: MutableList<SupportDeviceBean>) :
    BaseQuickAdapter<SupportDeviceBean, BaseViewHolder>(R.layout.item_support_device, data) {
    override fun convert(holder: BaseViewHolder, supportDeviceBean: SupportDeviceBean) {
        holder.setImageResource(R.id.iv_product, supportDeviceBean.iconRes)
            .setText(R.id.tv_name, supportDeviceBean.name)
    }
}
