/*
 * Holds device-search state as LiveData and builds two dialogs: one for when no device is found
 * and one for a found device. Both show methods follow the same path. Each builds its dialog
 * lazily for the given context and wires the confirm button to the passed action. It then
 * registers a destroy hook on that context that dismisses the dialog and clears the field. Finally
 * it shows the dialog unless it is already up.
 */
package com.wl.earbuds_one.ui.find

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.talravo.base.BaseDialog
import com.wl.earbuds_one.ui.dialog.BottomTipDialog
import com.wl.earbuds_one.ui.dialog.DeviceFoundDialog
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.releaseOnDestroy
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SearchingDeviceViewModel : BaseViewModel() {

    private var tipDialog: BottomTipDialog? = null
    private var connectDialog : DeviceFoundDialog? = null
    val searchingState = MutableLiveData(false)
    /**
     * Unlike searchingState, these use UnPeekLiveData, so an observer that subscribes later is not
     * handed the stored value again.
     */
    val noDeviceFoundState = UnPeekLiveData(false)
    val searchingResult = UnPeekLiveData<List<BluetoothDevice>>()

    /**
     * The dialog is built once for each screen and then reused, so the confirm action from that
     * screen's first call stays bound to it; it is let go when that screen is destroyed.
     */
    @Suppress("DEPRECATION")
    fun showNoDeviceDialog(context:Context, confirmExec:()->Unit) {
        if (tipDialog == null) {
            tipDialog = BottomTipDialog(context).apply {
                val refreshTitle = context.getString(R.string.no_device_find)
                // The body text is the prefix, the supported-device string and the suffix, joined
                // with no separator.
                val refreshContent = context.getString(R.string.no_device_find_hint_prefix)+context.getString(R.string.support_device)+context.getString(R.string.no_device_find_hint_sufix)
                val confirmText = context.getString(R.string.rescan_connect)
                // Touching outside does not close the dialog, so it stays until it is dismissed
                // another way, such as by the destroy hook.
                this.setCanceledOnTouchOutside(false)
                this.setTitleContent(refreshTitle,refreshContent,confirmText ,true)
                this.setActionListener(object : BottomTipDialog.ActionListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        confirmExec()
                    }
                })
            }
            (context as? LifecycleOwner)?.releaseOnDestroy { tipDialog?.dismiss(); tipDialog = null }
        }
        // Because show is skipped when the dialog is already visible, repeated calls while it is
        // up leave it as it is.
        if (!tipDialog!!.isShowing) {
            tipDialog!!.show()
        }
    }
    /**
     * Same build-once-per-screen, show-if-hidden rule as the no-device dialog; the device name
     * shown comes from that screen's first call.
     */
    fun showConnectDeviceDialog(context:Context,deviceName:String,confirmExec:()->Unit) {
        if (connectDialog == null) {

            connectDialog = DeviceFoundDialog(context).apply {
                val refreshTitle = context.getString(R.string.device_find)
                // Example: a deviceName equal to Constants.Earbuds_ONEODIO_A6 is shown as
                // Constants.FOCUS_A6, and any other name is shown unchanged.
                val refreshContent = if (deviceName == Constants.Earbuds_ONEODIO_A6) Constants.FOCUS_A6 else deviceName
                val confirmText = context.getString(R.string.connecting)
                this.setCanceledOnTouchOutside(false)
                this.setTitleContent(refreshTitle,refreshContent,confirmText ,true)
                this.setActionListener(object : DeviceFoundDialog.ActionListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        confirmExec()
                    }
                })
            }
            (context as? LifecycleOwner)?.releaseOnDestroy { connectDialog?.dismiss(); connectDialog = null }
        }
        if (!connectDialog!!.isShowing) {
            connectDialog!!.show()
        }
    }


}
