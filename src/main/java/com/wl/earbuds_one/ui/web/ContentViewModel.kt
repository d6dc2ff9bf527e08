/*
 * Asks apiService.getProtocol for the content of one type through the framework's request helper.
 * It posts the result to contentState: success with the response data, or a failure state with no
 * data.
 */
package com.wl.earbuds_one.ui.web

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.earbuds_one.data.model.entity.ContentResponse
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class ContentViewModel : BaseViewModel() {

    var contentState = UnPeekLiveData<ResponseUiState<ContentResponse>>()

    fun getContent(type:Int){
        request(
            {apiService.getProtocol(type)},
            {
                contentState.value = ResponseUiState(true,data=it)
            },
            { contentState.value = ResponseUiState(false) }
        )
    }
}
