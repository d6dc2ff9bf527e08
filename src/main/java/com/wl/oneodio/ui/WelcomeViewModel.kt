/*
 * Holds the splash screen state: whether the privacy section is shown, and the start page result
 * fetched from the API.
 */
package com.wl.oneodio.ui

import android.view.View
import androidx.databinding.ObservableInt
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.earbuds_one.data.model.entity.StartPage
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.ext.request

class WelcomeViewModel : BaseViewModel() {
    /**
     * 隐私政策弹窗
     */
    val protocolShow = BooleanObservableField(true)
    /**
     * Declared with protocolShow as a dependency, so binding re-reads this value, VISIBLE or GONE,
     * whenever protocolShow changes.
     */
    var protocolVisibility = object : ObservableInt(protocolShow) {
        override fun get(): Int {
            return if (protocolShow.get()) View.VISIBLE else View.GONE
        }
    }

    var isChecked : Boolean = false

    var startPageResponse : UnPeekLiveData<ResponseUiState<StartPage>> = UnPeekLiveData()
    fun getStartPage(){
        // Success wraps the returned page; failure posts a state carrying only the false flag.
        request({ apiService.startPage()}, { startPageResponse.value = ResponseUiState(true, it) }, { startPageResponse.value = ResponseUiState(false) })
    }
}
