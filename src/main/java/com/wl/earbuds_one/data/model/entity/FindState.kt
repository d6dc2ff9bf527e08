package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Find

/**
 * 查找 Model
 *
 * @param find    寻找耳机
 */
data class FindState(
    val find: Find = Find.FIND_OFF
)
