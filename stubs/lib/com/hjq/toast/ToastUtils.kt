// Stand-in for the Toaster library's ToastUtils (com.hjq.toast; not served by any registry):
// init with a style, then show shows a real Toast whose view comes from that style.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.hjq.toast.config.IToastStyle

object ToastUtils {

    private lateinit var sApplication: Application

    private lateinit var sStyle: IToastStyle<*>

    private val sHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application, style: IToastStyle<*>) {
        sApplication = application
        sStyle = style
    }

    /** Shows [text] from any thread; a long text stays longer. */
    @JvmStatic
    fun show(text: CharSequence) {
        check(::sApplication.isInitialized) { "ToastUtils.init was not called" }
        if (Looper.myLooper() == Looper.getMainLooper()) showNow(text) else sHandler.post { showNow(text) }
    }

    @Suppress("DEPRECATION")
    private fun showNow(text: CharSequence) {
        val view = sStyle.createView(sApplication)
        view.findViewById<TextView>(android.R.id.message)?.text = text
        Toast(sApplication).apply {
            this.view = view
            duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            show()
        }
    }
}
