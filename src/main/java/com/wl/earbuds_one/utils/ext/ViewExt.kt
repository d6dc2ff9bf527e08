package com.wl.earbuds_one.utils.ext

import android.graphics.BitmapFactory
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.wl.earbuds_one.R
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

fun <T : View> T.click(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}

fun View.dp2px(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * Sets the title of an include_toolbar and its back button's action; with [fitStatusBar] the
 * toolbar's view_space takes the status bar's height, otherwise it is hidden.
 */
fun Toolbar.initClose(
    titleStr: String = "",
    fitStatusBar: Boolean = true,
    onBack: (toolbar: Toolbar) -> Unit
): Toolbar {
    val root = rootView
    (findViewById<TextView>(R.id.tv_title) ?: root.findViewById(R.id.tv_title))?.text = titleStr
    (findViewById<View>(R.id.iv_back) ?: root.findViewById(R.id.iv_back))?.setOnClickListener {
        onBack(this)
    }
    root.findViewById<View>(R.id.view_space)?.let { space ->
        if (fitStatusBar) {
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            space.layoutParams?.height = if (id > 0) resources.getDimensionPixelSize(id) else 0
            space.visibility = View.VISIBLE
        } else {
            space.visibility = View.GONE
        }
    }
    return this
}

/**
 * Loads the start-page image at [url] off the main thread and shows it; on a failure the image
 * keeps what it shows.
 */
fun ImageView.splashImage(url: String) {
    thread(name = "splash-image") {
        val bitmap = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } else null
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.w("splashImage", "$url: $e")
            null
        }
        if (bitmap != null) post { setImageBitmap(bitmap) }
    }
}
