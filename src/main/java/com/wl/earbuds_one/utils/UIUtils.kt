/*
 * Helpers that fade a view's alpha and enable or disable a view tree, plus the current device's
 * online flag. Both alpha setters record the target alpha in a view tag, so the animated setter
 * can skip repeated requests.
 */
package com.wl.earbuds_one.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.children

import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager

val ALPHA_TAG = R.id.tag

fun checkIsOnline(): Boolean = CurrentDeviceManager.isOnline
fun View.setAnimateAlpha(toAlpah: Float, directly: Boolean = false) {
    if (directly) {
        this.setAnimateAlphaDirectly(toAlpha = toAlpah)
    } else {
        this.setAnimateAlpha(toAlpha = toAlpah)
    }
}

fun View.setAnimateAlphaDirectly(toAlpha: Float) {
    // Stops a running fade from later overwriting the alpha set below.
    animate().cancel()
    setTag(ALPHA_TAG, toAlpha)
    alpha = toAlpha
}

fun View.setAnimateAlpha(toAlpha: Float) {
    val itemAlpha = getTag(ALPHA_TAG)
    // Calling twice with 0.5f starts only one animation, because the second call finds 0.5 already
    // in the tag.
    if (itemAlpha?.toString()?.toFloat() == toAlpha) return
    setTag(ALPHA_TAG, toAlpha)
    animate().setDuration(300).alpha(toAlpha).start()
}

fun View.setEnableWithChild(isEnable: Boolean, isImageViewAlone: Boolean = false) {
    isEnabled = isEnable
    if (isImageViewAlone && this is ImageView) {
        if (isEnable) {
            colorFilter = null
            imageAlpha = 255
        } else {
            val matrix = ColorMatrix().apply {
                // Saturation 0 renders the image in greyscale.
                setSaturation(0f)
            }
            colorFilter = (ColorMatrixColorFilter(matrix))
            imageAlpha = 128
        }
    }
    if (this is ViewGroup) {
        this.children.forEach {
            // Children always get isImageViewAlone false, so only the root ImageView is greyed.
            it.setEnableWithChild(isEnable = isEnable, isImageViewAlone = false)
        }
    }
}
