package com.wl.earbuds_one.weight.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider between the items of a list ([orientation] as in RecyclerView), inset by
 * [startPadding]/[endPadding] px at its two ends; after the last item only with [showLast].
 */
class SpinnerDividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val showLast: Boolean,
    private val startPadding: Int,
    private val endPadding: Int
) : RecyclerView.ItemDecoration() {

    private var mDivider: Drawable = ColorDrawable(context.getColor(android.R.color.darker_gray))

    private val mBounds = Rect()

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    private val dividerSize: Int
        get() = if (orientation == RecyclerView.VERTICAL) {
            mDivider.intrinsicHeight.coerceAtLeast(1)
        } else {
            mDivider.intrinsicWidth.coerceAtLeast(1)
        }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        return showLast || position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty()
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            if (orientation == RecyclerView.VERTICAL) {
                val bottom = mBounds.bottom + Math.round(child.translationY)
                mDivider.setBounds(
                    parent.paddingLeft + startPadding, bottom - dividerSize,
                    parent.width - parent.paddingRight - endPadding, bottom
                )
            } else {
                val right = mBounds.right + Math.round(child.translationX)
                mDivider.setBounds(
                    right - dividerSize, parent.paddingTop + startPadding,
                    right, parent.height - parent.paddingBottom - endPadding
                )
            }
            mDivider.draw(c)
        }
    }
}
