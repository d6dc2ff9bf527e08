/*
 * Maps an earbuds colour code to a drawable resource ID and a Bluetooth name to a product type.
 * Eight of the lookups return 0 whatever colour is passed. The online-upgrade lookup returns the
 * same mipmap for every colour.
 */
package com.wl.earbuds_one.utils

import com.wl.earbuds_one.bluetooth.core.EarbudsConstants
import com.wl.resource.R

/**
 * 通过类型获取耳机产品图片角标
 */
fun loadVersionRes(color: Int): Int {
    return 0
}

/**
 * 通过类型获取耳机产品主图片
 */
fun loadProductRes(color: Int): Int {
    return 0
}

/**
 * 通过类型获取耳机产品缩略图片
 */
fun loadProductSmallRes(color: Int): Int {
    return 0
}

/**
 * 通过类型获取左耳机图片
 */
fun loadEarbudsLeftRes(color: Int): Int {
    return 0
}

/**
 * 通过类型获取右耳机图片
 */
fun loadEarbudsRightRes(color: Int): Int {
    return 0
}

/**
 * 通过类型获取耳机缩略图（左）
 */
fun loadEarbudsLeftSmallRes(color: Int): Int {
    return 0
}

/**
 * 通过类型获取耳机缩略图（右）
 */
fun loadEarbudsRightSmallRes(color: Int): Int {
    return 0
}

/**
 * 通过类型获取在线升级头戴图片
 */
fun loadEarbudsOnlineRes(color: Int): Int {
    // Every branch, else included, returns the same image, so the colour never changes the result.
    return when (color) {
        EarbudsConstants.COLOR_WHITE -> {
            R.mipmap.head_set_product
        }
        EarbudsConstants.COLOR_ORANGE -> {
            R.mipmap.head_set_product
        }
        EarbudsConstants.COLOR_RED -> {
            R.mipmap.head_set_product
        }
        else -> {
            R.mipmap.head_set_product
        }
    }
}

/**
 * 通过类型获取APP更新图片
 */
fun loadAppUpdateRes(color: Int): Int {
    return 0
}

/**
 * 通过蓝牙名称获取产品类型
 */
fun getProductTypeFromBluetoothName(name: String): String {
    // Only an exact, case-sensitive match keeps the name. Any other name, including an empty one,
    // is reported as A4.
    if (name == Constants.Earbuds_ONEODIO_A6) {
        return name
    } else {
        return Constants.Earbuds_ONEODIO_A4
    }
}
