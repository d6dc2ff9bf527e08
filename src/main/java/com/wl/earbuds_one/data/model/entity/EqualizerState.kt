package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Equalizer

/**
 * 均衡器 model
 */
data class EqualizerState(
    val equalizer: Equalizer = Equalizer.RELAX,
    //自定义模式下 point 代表7个点
    val equalizerPoint: EqualizerPoint = EqualizerPoint(),
    //是否保存当前设置
    val save: Boolean = false
)
