/*
 * Binds saved earbuds devices to list rows, showing each one's name and its live connection state
 * from BTManager. targetDevice and isSelectMode trigger redraws when they change. During those
 * redraws, convert records the row position of the current target in selectedIndex. When the
 * target is later cleared, the setter uses that index to refresh just one row.
 */
package com.wl.earbuds_one.ui.adapter

import android.widget.TextView

import cn.wandersnail.bluetooth.BTManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.R
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.mlog

class DeviceAdapter(data: MutableList<OnemDevice>) :
    BaseQuickAdapter<OnemDevice, BaseViewHolder>(R.layout.item_device, data) {

    /**
     * If selectedIndex is 3 and null is assigned, only row 3 is redrawn and the index returns to
     * -1. Any other assignment, including null when no index is remembered, redraws every row.
     */
    var targetDevice: OnemDevice? = null
        set(device) {
            field = device
            if (device == null) {
                if (selectedIndex != -1) {
                    notifyItemChanged(selectedIndex)
                    selectedIndex = -1
                    return
                }
            }
            notifyDataSetChanged()
        }

    private var reconnectDevice: OnemDevice? = null

    private var selectedIndex = -1

    /**
     * Turning selection on empties selectList, while turning it off keeps the chosen devices.
     * Either way, every row is redrawn.
     */
    var isSelectMode = false
        set(value) {
            if (value) {
                selectList.clear()
            }
            field = value
            notifyDataSetChanged()
        }

    var selectList = ArrayList<OnemDevice>()


    override fun convert(holder: BaseViewHolder, item: OnemDevice) {
        // The lookup is by MAC address and returns null when BTManager holds no connection for
        // that device.
        val connect = BTManager.getInstance().getConnection(item.macAddress)
        mlog(message = "convert ${connect?.isConnected}")
        // This one device name is displayed under the FOCUS_A6 label; every other name is shown
        // unchanged.
        if (item.name == Constants.Earbuds_ONEODIO_A6){
            holder.setText(R.id.tv_name, Constants.FOCUS_A6)
        }else{
            holder.setText(R.id.tv_name, item.name)
        }

        // The match uses OnemDevice equality, and only rows that get bound update selectedIndex.
        if (item == targetDevice) {
            selectedIndex = holder.adapterPosition
        }
        val conn = BTManager.getInstance().getConnection(item.macAddress)
        // A connected device gets black text with the connected icon. A missing or disconnected
        // connection gets the secondary color and the unselected circle.
        if (conn != null && conn.isConnected) {
            holder.getView<TextView>(R.id.tv_name)
                .setTextColor(context.getColor(com.wl.resource.R.color.black))
            holder.getView<TextView>(R.id.connect_state)
                .setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(com.wl.resource.R.mipmap.connected), null, null, null
                )
            holder.getView<TextView>(R.id.connect_state)
                .setText(context.getString(com.wl.resource.R.string.state_connected))
            holder.getView<TextView>(R.id.connect_state)
                .setTextColor(context.getColor(com.wl.resource.R.color.black))
        } else {
            holder.getView<TextView>(R.id.tv_name)
                .setTextColor(context.getColor(com.wl.resource.R.color.standard_secondary))
            holder.getView<TextView>(R.id.connect_state)
                .setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(com.wl.resource.R.drawable.circle_unselected), null, null, null
                )
            holder.getView<TextView>(R.id.connect_state)
                .setText(context.getString(com.wl.resource.R.string.state_not_connect))
            holder.getView<TextView>(R.id.connect_state)
                .setTextColor(context.getColor(com.wl.resource.R.color.standard_secondary))
        }
    }

    private var invisible = ""

}
