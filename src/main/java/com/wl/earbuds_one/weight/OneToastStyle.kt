/*
 * Builds the toast view for the toast library: centered black text on a white rounded card with a
 * small shadow. createView sets up the text and spacing and takes its card shape from
 * getBackgroundDrawable, with sizes scaled by screen density.
 */
package com.wl.earbuds_one.weight

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.hjq.toast.config.IToastStyle
import com.wl.resource.R

class OneToastStyle : IToastStyle<TextView> {

    /**
     * Returns a new TextView on each call; 16 passed with the pixel unit comes back unchanged, and
     * the textSize setter reads it as sp, so the text is 16sp.
     */
    override fun createView(context: Context): TextView {
        val textView = TextView(context)

        // ID
        textView.id = android.R.id.message

        // 布局
        textView.gravity = Gravity.CENTER

        // 颜色
        textView.setTextColor(Color.BLACK)

        //字体
        textView.typeface = context.resources.getFont(R.font.mi_misans_regular)

        // 字号
        textView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, context.resources.displayMetrics)

        // toInt truncates: at density 2.75, 24dp gives 66px and 14dp gives 38.5, cut to 38.
        val paddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
        val paddingVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics).toInt()
        textView.setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        // Layout 宽高
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 背景
        textView.background = getBackgroundDrawable(context)

        // Z 轴阴影
        textView.z = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics)
        return textView
    }

    // 获取背景
    private fun getBackgroundDrawable(context: Context): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(Color.WHITE)
        // As the view's background, this 12dp shape also gives the outline that the 3dp z shadow
        // follows.
        gradientDrawable.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics)
        return gradientDrawable
    }
}
