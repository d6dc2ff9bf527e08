package com.wl.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until read() gives a value; Room and viewModelScope hand results back there. */
fun <T> awaitOnMain(read: () -> T?): T {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(5)
    }
    throw AssertionError("nothing arrived on the main looper")
}

/** First value of a LiveData that is only computed while observed (Room's queries). */
fun <T> LiveData<T>.await(): T {
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        return awaitOnMain { value }
    } finally {
        removeObserver(observer)
    }
}
