/*
 * Wraps a list of EqualizerPointCustom values as one state object.
 */
package com.wl.earbuds_one.data.state

import com.wl.db.model.EqualizerPointCustom

data class EqCustomData(
    val data: List<EqualizerPointCustom>
)
