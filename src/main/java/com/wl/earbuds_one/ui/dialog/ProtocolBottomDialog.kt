/*
 * Shows a bottom sheet that cannot be cancelled, holding a policy text and reject and agree
 * buttons. In the text, the first 《…》 title and the last 《…》 title become tappable links. Each
 * link opens ContentActivity with a different protocol type extra. Init sets the layout first,
 * then builds the text, then wires both buttons to a listener that can be set at any time.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.talravo.base.BottomSheetDialog
import com.wl.earbuds_one.R
import com.wl.earbuds_one.ui.web.ContentActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.click
import com.wl.earbuds_one.utils.ext.mlog

class ProtocolBottomDialog(context: Context) :
    BottomSheetDialog(context, com.wl.resource.R.style.protocol_dialog) {
    /**
     * The click lambdas read this field only when a button is tapped, so a listener set after
     * construction still gets the events. While it is null, taps do nothing.
     */
    private var _mProtocolClickListener: ProtocolClickListener? = null

    /**
     * The lookup happens on first access, which is in init after setContentView. The type is
     * nullable, so if the layout lacks the button, no click handler is attached.
     */
    private val mRejectView: View? by lazy {
        findViewById(R.id.btn_reject)
    }

    private val mAgreeView: Button? by lazy {
        findViewById(R.id.btn_agree)
    }

    private val mContentText: TextView by lazy {
        findViewById(R.id.tv_content)
    }

    init {
        setContentView(R.layout.dialog_protocol)
        setCanceledOnTouchOutside(false)
        // Back and outside taps are both blocked, so the dialog closes only through code the
        // listener runs.
        setCancelable(false)
        // This must follow setContentView, because buildContent reads mContentText.
        buildContent()
        mRejectView?.click {
            _mProtocolClickListener?.onReject()
        }
        mAgreeView?.click {
            _mProtocolClickListener?.onAgree()
        }
    }

    /**
     * Each call rebuilds the text from the string resource and replaces what the view shows. If
     * the text has only one title, the first and last ranges are the same, and both link spans
     * land on it.
     */
    fun buildContent() {
        val contentStringBuilder = SpannableStringBuilder(context.getString(com.wl.resource.R.string.privacy_policy_prefix))
        // First 《…》 title in the text
        val firstTitleStart = contentStringBuilder.indexOf("\u300a")
        // indexOf returns -1 when the closing mark is absent, so adding 1 yields 0. The range end
        // is exclusive, so "Read 《A》" gives firstTitleStart 5 and firstTitleEnd 8, which covers
        // 《A》 with both marks.
        val firstTitleEnd = contentStringBuilder.indexOf("\u300b")+1
        val userProtocolSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                mlog(this,"click user protocol")
                context.startActivity(Intent(context,ContentActivity::class.java).apply {
                    putExtra(Constants.PROTOCOL_TYPE, Constants.PROTOCOL_USER)
                })
            }
            // Overriding without calling super skips the default link colour and underline, so the
            // black ForegroundColorSpan sets the colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // The check is `> 0`, so a title that begins at index 0 gets no link.
        if(firstTitleStart > 0 && firstTitleEnd > 0) {
            contentStringBuilder.setSpan(userProtocolSpan, firstTitleStart, firstTitleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentStringBuilder.setSpan(ForegroundColorSpan(context.getColor(com.wl.resource.R.color.black)), firstTitleStart, firstTitleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Last 《…》 title in the text
        val lastTitleStart = contentStringBuilder.lastIndexOf("\u300a")
        val lastTitleEnd = contentStringBuilder.lastIndexOf("\u300b")+1
        val privacyPolicySpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                mlog(this,"click user protocol")
                context.startActivity(Intent(context,ContentActivity::class.java).apply {
                    putExtra(Constants.PROTOCOL_TYPE, Constants.PROTOCOL_PRIVACY)
                })
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        if(lastTitleStart > 0 && lastTitleEnd > 0) {
            contentStringBuilder.setSpan(privacyPolicySpan, lastTitleStart, lastTitleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentStringBuilder.setSpan(ForegroundColorSpan(context.getColor(com.wl.resource.R.color.black)), lastTitleStart, lastTitleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick.
        mContentText.movementMethod = LinkMovementMethod.getInstance()
        mContentText.text = contentStringBuilder
    }

    fun setProtocolClickListener(listener: ProtocolClickListener?){
        this._mProtocolClickListener = listener
    }

    /**
     * Neither button dismisses the dialog, so the listener decides what happens next.
     */
    interface ProtocolClickListener{
        fun onAgree()
        fun onReject()
    }
}
