package com.wl.earbuds_one.data.bindadapter

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter

object CustomBindAdapter {
    private const val CLICK_INTERVAL = 500L

    /**
     * Clicks closer than CLICK_INTERVAL to the last one on the same view are dropped.
     */
    @BindingAdapter(value = ["singleClick"])
    @JvmStatic
    fun setSingleClick(view: View, onClickListener: View.OnClickListener?) {
        // Starting at minus the interval lets the first click through even when elapsedRealtime is
        // near 0. Each binding call gets its own counter.
        var lastClick = -CLICK_INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= CLICK_INTERVAL) {
                lastClick = now
                onClickListener?.onClick(it)
            }
        }
    }
}
