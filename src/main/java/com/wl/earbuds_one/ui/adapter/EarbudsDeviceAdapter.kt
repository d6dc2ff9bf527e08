/*
 * Shows scanned Bluetooth devices as search results with their names and the product image. It
 * tracks a targetDevice the same way as the saved-device list: binding records the target's row,
 * and clearing the target redraws only that row.
 */
package com.wl.earbuds_one.ui.adapter

import android.bluetooth.BluetoothDevice
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.utils.Constants

class EarbudsDeviceAdapter(data: MutableList<BluetoothDevice>) :
    BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.searching_result_item, data) {

    var isConnecting = false

    /**
     * Clearing the target with a known index redraws just that row; any other assignment redraws
     * every row.
     */
    var targetDevice: BluetoothDevice? = null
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

    private var selectedIndex = -1


    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {

        // A device named Earbuds_ONEODIO_A6 is labeled FOCUS_A6 instead.
        if (item.name == Constants.Earbuds_ONEODIO_A6){
            holder.setText(R.id.tv_name, Constants.FOCUS_A6)
        }else{
            holder.setText(R.id.tv_name, item.name)
        }

        if (item == targetDevice) {
            selectedIndex = holder.adapterPosition
        }
        // The image is set fully opaque on every bind, whatever the device's state.
        holder.getView<ImageView>(R.id.iv_product).alpha = 1f
    }
}
