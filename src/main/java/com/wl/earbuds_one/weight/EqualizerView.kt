package com.wl.earbuds_one.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Equalizer editor: one vertical slider per band, level 0 at the bottom to max at the top, the
 * y-axis labels spread evenly from top to bottom on the left and the band labels under the sliders.
 */
class EqualizerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface EventListener {
        fun onBandLevelChanged(bandId: Int, level: Int, fromUser: Boolean) {}
    }

    private val bands = mutableListOf<String>()
    private val yLabels = mutableListOf<String>()
    private val levels = mutableListOf<Int>()
    private var listener: EventListener? = null
    private var activeBand = -1

    var max = 12
        set(value) {
            field = value.coerceAtLeast(1)
            for (i in levels.indices) levels[i] = levels[i].coerceIn(0, field)
            invalidate()
        }

    /** A copy of the current levels, one per band. */
    val levelList: List<Int>
        get() = levels.toList()

    private val axisWidth = dp(32f)
    private val labelHeight = dp(24f)
    private val thumbRadius = dp(8f)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = dp(3f)
    }
    private val levelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x3A, 0x7B, 0xFF)
        strokeWidth = dp(3f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = dp(11f)
        textAlign = Paint.Align.CENTER
    }

    fun setBands(labels: List<String>) {
        bands.clear()
        bands.addAll(labels)
        while (levels.size < bands.size) levels.add(max / 2)
        while (levels.size > bands.size) levels.removeAt(levels.size - 1)
        requestLayout()
        invalidate()
    }

    fun setYLabels(labels: List<String>) {
        yLabels.clear()
        yLabels.addAll(labels)
        invalidate()
    }

    fun setBandListener(listener: EventListener?) {
        this.listener = listener
    }

    /**
     * Shows the given levels (clamped to 0..max). With notify, the listener hears of every band
     * whose level changed, with fromUser false.
     */
    fun setLevelList(list: List<Int>, notify: Boolean = false) {
        val changed = mutableListOf<Int>()
        for (i in list.indices) {
            val level = list[i].coerceIn(0, max)
            if (i < levels.size) {
                if (levels[i] != level) changed.add(i)
                levels[i] = level
            } else {
                levels.add(level)
                changed.add(i)
            }
        }
        invalidate()
        if (notify) changed.forEach { listener?.onBandLevelChanged(it, levels[it], false) }
    }

    /** Redraws the sliders from the current bands, labels and levels. */
    fun draw() {
        invalidate()
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun trackTop() = paddingTop + thumbRadius

    private fun trackBottom() = height - paddingBottom - labelHeight - thumbRadius

    private fun columnWidth() = (width - paddingLeft - paddingRight - axisWidth) / bands.size.coerceAtLeast(1)

    private fun columnCenter(band: Int) = paddingLeft + axisWidth + columnWidth() * (band + 0.5f)

    private fun levelY(level: Int) = trackBottom() - (trackBottom() - trackTop()) * level / max

    private fun bandAt(x: Float) = ((x - paddingLeft - axisWidth) / columnWidth()).toInt().coerceIn(0, bands.size - 1)

    private fun levelAt(y: Float): Int {
        val span = trackBottom() - trackTop()
        if (span <= 0f) return 0
        return (((trackBottom() - y) / span).coerceIn(0f, 1f) * max).roundToInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (yLabels.isNotEmpty()) {
            val step = if (yLabels.size > 1) (trackBottom() - trackTop()) / (yLabels.size - 1) else 0f
            yLabels.forEachIndexed { i, label ->
                canvas.drawText(label, paddingLeft + axisWidth / 2, trackTop() + step * i + textPaint.textSize / 3, textPaint)
            }
        }
        for (band in bands.indices) {
            val x = columnCenter(band)
            val y = levelY(levels[band])
            canvas.drawLine(x, trackTop(), x, trackBottom(), trackPaint)
            canvas.drawLine(x, trackBottom(), x, y, levelPaint)
            canvas.drawCircle(x, y, thumbRadius, levelPaint)
            canvas.drawText(bands[band], x, (height - paddingBottom).toFloat() - labelHeight / 3, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || bands.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activeBand = bandAt(event.x)
                parent?.requestDisallowInterceptTouchEvent(true)
                changeLevel(activeBand, levelAt(event.y))
            }
            MotionEvent.ACTION_MOVE -> if (activeBand >= 0) changeLevel(activeBand, levelAt(event.y))
            MotionEvent.ACTION_UP -> {
                activeBand = -1
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> activeBand = -1
        }
        return true
    }

    private fun changeLevel(band: Int, level: Int) {
        if (levels[band] == level) return
        levels[band] = level
        invalidate()
        listener?.onBandLevelChanged(band, level, true)
    }
}
