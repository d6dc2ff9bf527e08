/*
 * Inserts a custom equalizer point through the database DAO inside viewModelScope, so it runs as a
 * coroutine tied to the ViewModel; a null DAO skips it.
 */
package com.wl.earbuds_one.ui.equalizer

import androidx.lifecycle.viewModelScope
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.EqualizerPointCustom
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EqViewModel : BaseViewModel() {
    fun addPoint(equalizerPointCustom: EqualizerPointCustom) {
        viewModelScope.launch {
            OnemDatabaseUtil.getEqPointDao()?.insertEqPoint(equalizerPointCustom)
        }
    }
}
