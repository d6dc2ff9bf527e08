/*
 * Builds a two-button notice dialog through chained setters that write straight into views of the
 * notice layout and return the builder. Button clicks only forward the built dialog to the
 * listener. Both listener methods do nothing by default, so the listener decides whether and how
 * the dialog closes.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.talravo.base.BaseDialog
import com.wl.earbuds_one.R

class CommonNoticeDialog {
  class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
    private var _actionListener: ActionListener? = null
    private val mTitleView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val mContentView by lazy { findViewById<TextView>(R.id.tv_content) }
    private val mCancelView by lazy { findViewById<TextView>(R.id.btn_cancel) }
    private val mConfirmView by lazy { findViewById<TextView>(R.id.btn_confirm) }

    /**
     * Clicks pass getDialog(), which the listener receives as nullable; with no listener set, a
     * click does nothing.
     */
    init {
      setContentView(R.layout.dialog_common_notice)
      mCancelView?.setOnClickListener {
        _actionListener?.onCancel(getDialog())
      }
      mConfirmView?.setOnClickListener {
        _actionListener?.onConfirm(getDialog())
      }
    }

    fun setActionListener(listener: ActionListener?): Builder {
      _actionListener = listener
      return this
    }

    fun setTitle(title: String): Builder {
      mTitleView?.text = title
      return this
    }

    fun setContent(content: String): Builder {
      mContentView?.text = content
      return this
    }

    /**
     * Setting gravity replaces the whole value, so any centering from the layout is lost for the
     * content.
     */
    fun contentAlignStart(): Builder {
      mContentView?.gravity = Gravity.START
      return this
    }

    fun setConfirmText(confirm: String): Builder {
      mConfirmView?.text = confirm
      return this
    }

    fun setCancelText(cancelStr: String): Builder {
      mCancelView?.text = cancelStr
      return this
    }

    fun setCancelTextColor(color: Int): Builder {
      mCancelView?.setTextColor(color)
      return this
    }
  }

  interface ActionListener {
    fun onCancel(dialog: BaseDialog?) {}
    fun onConfirm(dialog: BaseDialog?) {}
  }
}
