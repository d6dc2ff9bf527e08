/*
 * Shows a bottom-sheet notice about a found device, with a title, body text, one confirm button
 * and an optional close image. Text and visibility go straight into the views, often in a single
 * setTitleContent call. Both buttons dismiss the sheet first; only confirm then notifies the
 * listener, passing this sheet.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.talravo.base.BaseDialog
import com.talravo.base.BottomSheetDialog
import com.wl.earbuds_one.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class DeviceFoundDialog (context: Context) : BottomSheetDialog(context, com.wl.resource.R.style.protocol_dialog) {

    /**
     * The default dismisses again; an override cannot keep the sheet open, because the click
     * handler has already dismissed it.
     */
    interface ActionListener {
        fun onConfirm(dialog: BaseDialog?) {
            dialog?.dismiss()
        }
    }

    fun setActionListener(listener: ActionListener?) {
        _actionListener = listener
    } // 设置点击事件

    /**
     * These fields must stay declared above init: Kotlin runs initializers in order, and init
     * reads them.
     */
    private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }// 标题
    private val mContentView: TextView? by lazy { findViewById(R.id.tv_content) }// 内容
    private val mConfirmView: Button? by lazy { findViewById(R.id.btn_confirm) }// 按钮
    private val cancelImage: ImageView? by lazy { findViewById(R.id.cancel) }// 按钮
    private var _actionListener: ActionListener? = null

    init {
        setContentView(R.layout.found_device_view)

        mConfirmView?.setOnClickListener {
            dismiss()
            _actionListener?.onConfirm(this)
        }
        cancelImage?.setOnClickListener {
            dismiss()
        }

    }
    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    fun setContent(content: String) {
        mContentView?.text = content
    }

    fun showCancelImage(visible:Boolean) {
        if (visible)
        cancelImage?.visible() else cancelImage?.gone()
    }
    /**
     * With the defaults, the button shows the shared confirm string and the close image is hidden.
     */
    fun setTitleContent(title:String,content:String,buttonText:String = this.getString(com.wl.resource.R.string.confirm),visible:Boolean = false){
        setTitle(title)
        setContent(content)
        showCancelImage(visible)
        mConfirmView?.text = buttonText

    }
}
