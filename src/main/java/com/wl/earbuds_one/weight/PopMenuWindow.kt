/*
 * Dropdown menu of device actions: each of the six buttons calls its MenuClickListener method and
 * then dismisses the popup. The listener is called first, so its work starts while the popup is
 * still showing. show places the popup to the left of the anchor and below it, but only when the
 * activity's window is attached.
 */
package com.wl.earbuds_one.weight

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.wl.earbuds_one.databinding.MenuWindowBinding

class PopMenuWindow(private val activity: Activity, private val menuItemListener: MenuClickListener) : PopupWindow(activity) {
    val binding by lazy { MenuWindowBinding.inflate(LayoutInflater.from(activity)) }
    init {
        contentView = binding.root
        initView()
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Being focusable lets the popup take key input, so the back key dismisses it.
        isFocusable = true
    }

    private fun initView() {
        binding.deviceName.setOnClickListener {
            menuItemListener.deviceName()
            dismiss()
        }
        binding.disconnectDevice.setOnClickListener {
            menuItemListener.disConnectDevice()
            dismiss()
        }

        binding.deleteDevice.setOnClickListener {
            menuItemListener.deleteDevice()
            dismiss()
        }

        binding.productDesc.setOnClickListener {
            menuItemListener.productInfoDesc()
            dismiss()
        }

        binding.volumeTip.setOnClickListener {
            menuItemListener.volumeTip()
            dismiss()
        }
        binding.deviceUpgrade.setOnClickListener {
            menuItemListener.deviceUpgrade()
            dismiss()
        }
    }

fun show(view:View){
    if (activity.window.decorView.windowToken != null) {
        // The -300px x offset moves the popup left of the anchor's left edge; the 20px y offset
        // drops it below the anchor.
        showAsDropDown(view,-300,20)
    }
}

    interface MenuClickListener {
        fun addDevice()
        fun deleteDevice()
        fun disConnectDevice()
        fun deviceName()
        fun productInfoDesc()
        fun volumeTip()
        fun deviceUpgrade()
    }
}
