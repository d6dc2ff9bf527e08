/*
 * A bottom sheet tip dialog with a title, content, a confirm button and an optional close image.
 * Its views are looked up lazily from the layout set in init. Confirm dismisses the dialog and
 * then notifies the listener, while the close image only dismisses it.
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

class BottomTipDialog(context: Context) :BottomSheetDialog(context, com.wl.resource.R.style.protocol_dialog) {
  private var _actionListener: ActionListener? = null
  private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
  private val mContentView by lazy { findViewById<TextView>(R.id.tv_content) }
  private val mConfirmView by lazy { findViewById<Button>(R.id.btn_confirm) }
  private val cancelImage by lazy { findViewById<ImageView>(R.id.cancel) }

  /**
   * setContentView runs before any lazy view is first read, so every lookup searches this layout.
   */
  init {
    setContentView(R.layout.tips_dialog_view)
    mConfirmView?.setOnClickListener {
      dismiss()
      _actionListener?.onConfirm(this@BottomTipDialog)
    }
    cancelImage?.setOnClickListener {
      dismiss()
    }
  }

  fun setActionListener(listener: ActionListener?) {
    _actionListener = listener
  }

  fun setTitle(title: String) {
    tvTitle?.text = title
  }

  fun setContent(content: String) {
    mContentView?.text = content
  }

  fun showCancelImage(visible: Boolean) {
    if (visible) cancelImage?.visible()
    else cancelImage?.gone()
  }

  /**
   * Fills every part in one call; by default the close image is hidden and the button shows the
   * confirm string, so setTitleContent(t, c) shows no close image.
   */
  fun setTitleContent(title: String, content: String, buttonText: String= getString(com.wl.resource.R.string.confirm), visible: Boolean = false) {
    setTitle(title)
    setContent(content)
    showCancelImage(visible)
    mConfirmView?.text = buttonText
  }

  interface ActionListener {
    /**
     * The default dismisses again, although the confirm click has already dismissed before calling
     * it.
     */
    fun onConfirm(dialog: BaseDialog?) {
      dialog?.dismiss()
    }
  }
}
