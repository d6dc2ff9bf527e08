package com.talravo.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes

/**
 * A BaseDialog shown at the bottom of the screen, full width.
 */
open class BottomSheetDialog(context: Context, @StyleRes themeResId: Int) : BaseDialog(context, themeResId) {

    init {
        // Runs on construction, so each instance is bottom-aligned, full width and as tall as its
        // content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
