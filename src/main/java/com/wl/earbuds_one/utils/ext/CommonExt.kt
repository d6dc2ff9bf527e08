package com.wl.earbuds_one.utils.ext

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun dpToPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
        .toInt()

fun hideSoftKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Runs [block] on the main thread after [delayMillis], unless the owner is destroyed first.
 */
fun LifecycleOwner.postDelay(delayMillis: Long, block: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable { block() }
    releaseOnDestroy { handler.removeCallbacks(runnable) }
    handler.postDelayed(runnable, delayMillis)
}

/**
 * Runs [release] when this screen is destroyed, so what is kept for it elsewhere (a pending
 * callback, a dialog in a view model that outlives a rotation) is let go with it.
 */
fun LifecycleOwner.releaseOnDestroy(release: () -> Unit) {
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                release()
            }
        }
    })
}

/**
 * Compares dotted versions part by part as numbers ("1.0.10" is newer than "1.0.9"); a missing or
 * non-numeric part counts as 0. Negative, zero or positive as [a] is older, the same or newer.
 */
fun compareVersion(a: String, b: String): Int {
    val left = a.split('.')
    val right = b.split('.')
    for (i in 0 until maxOf(left.size, right.size)) {
        val diff = (left.getOrNull(i)?.toIntOrNull() ?: 0) - (right.getOrNull(i)?.toIntOrNull() ?: 0)
        if (diff != 0) return diff
    }
    return 0
}
