/*
 * Lists languages by their local name and marks the one whose type matches the stored
 * SettingsUtils.language with a checked radio icon.
 */
package com.wl.earbuds_one.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.data.model.entity.LanguageBean

class LanguageAdapter(data: MutableList<LanguageBean>) :
    BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_language, data) {
    override fun convert(holder: BaseViewHolder, language: LanguageBean) {
        holder.setText(R.id.tv_language_title, language.local)
        // The check is read at bind time, so after the setting changes the rows must be rebound to
        // move the mark.
        if (language.type == SettingsUtils.language) {
            holder.getView<ImageView>(R.id.radio_btn)
                .setImageResource(com.wl.resource.R.mipmap.ic_radio_checked)
        } else {
            holder.getView<ImageView>(R.id.radio_btn)
                .setImageResource(com.wl.resource.R.mipmap.ic_radio_normal)
        }
    }


}
