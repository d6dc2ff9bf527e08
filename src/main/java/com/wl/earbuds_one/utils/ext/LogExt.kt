package com.wl.earbuds_one.utils.ext

import android.util.Log

private const val TAG = "earbuds"

fun mlog(message: String) {
    Log.d(TAG, message)
}

/** Logs [message] tagged with the class name of [owner]. */
fun mlog(owner: Any?, message: String) {
    Log.d(owner?.javaClass?.simpleName ?: TAG, message)
}
