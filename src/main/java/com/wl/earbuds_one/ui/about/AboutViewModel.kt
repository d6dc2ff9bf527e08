/*
 * Holds the about screen's observable label strings and the result of the version request.
 * getAppVersion runs apiService.getAppVersion through request. On success it posts a state that
 * carries the response; on error it posts a failure state with no data, which the activity's
 * observer then reads.
 */
package com.wl.earbuds_one.ui.about

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.apiService

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.ext.request

class AboutViewModel : BaseViewModel() {
    val languageStr = StringObservableField("")
    val versionStr = StringObservableField("")
    val appVersionState = UnPeekLiveData<ResponseUiState<AppVersionResponse>>()

    fun getAppVersion() {
        request(
            { apiService.getAppVersion() },
            { appVersionState.value = ResponseUiState(isSuccess = true, data = it) },
            { appVersionState.value = ResponseUiState(isSuccess = false) })
    }
}
