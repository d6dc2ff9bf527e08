package com.wl.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.wl.earbuds_one.bluetooth.connect.awaitMain

/** Runs the main looper until read() gives a value; Room and viewModelScope hand results back there. */
fun <T> awaitOnMain(read: () -> T?): T {
    var result: T? = null
    // The value is kept as a side effect of the condition.
    awaitMain("a value on the main looper") { read().also { result = it } != null }
    return result!!
}

/** First value of a LiveData that is only computed while observed (Room's queries). */
fun <T> LiveData<T>.await(): T {
    // An empty observer is enough to start the query; finally removes it even on timeout.
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        return awaitOnMain { value }
    } finally {
        removeObserver(observer)
    }
}
