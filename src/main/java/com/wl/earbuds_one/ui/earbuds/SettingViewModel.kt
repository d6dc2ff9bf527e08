/*
 * Requests the earbuds version for a product id through apiService and publishes the outcome in
 * versionState: a success state holding the response, or a failure state without one.
 * clearVersionCache resets versionState to null.
 */
package com.wl.earbuds_one.ui.earbuds

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class SettingViewModel : BaseViewModel() {

    val versionState = UnPeekLiveData<ResponseUiState<EarbudsVersionBean?>>()

    fun getEarbudsVersion(productId: String) {
        request({
            apiService.getEarbudsVersion(productId)
        }, {
            versionState.value = ResponseUiState(true, it)
        }, {
            // The failure state carries no version data.
            versionState.value = ResponseUiState(false)
        })
    }

    fun clearVersionCache() {
        versionState.value = null
    }
}
