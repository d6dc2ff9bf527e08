// Stands in for the IndicatorSeekBar library (com.warkiz.widget), which no registry serves: a platform
// SeekBar that also takes its progress as a Float and reports through OnSeekChangeListener.
package com.warkiz.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import kotlin.math.roundToInt

class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    private var seekChangeListener: OnSeekChangeListener? = null

    init {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekChangeListener?.onSeeking(SeekParams(this@IndicatorSeekBar, progress, fromUser))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekChangeListener?.onStartTrackingTouch(this@IndicatorSeekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekChangeListener?.onStopTrackingTouch(this@IndicatorSeekBar)
            }
        })
    }

    /**
     * Rounds to a whole step, so 2.4f becomes 2 and 2.5f becomes 3; the real widget can hold a
     * float progress.
     */
    fun setProgress(progress: Float) {
        setProgress(progress.roundToInt())
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        seekChangeListener = listener
    }
}
