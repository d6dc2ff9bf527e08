package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Runs [block] off the main thread in viewModelScope; on the main thread a successful response
 * hands its data to [success], a failed response or an exception goes to [error].
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job {
    // Tied to viewModelScope, so the job is cancelled when the view model is cleared; callbacks
    // run on the main thread.
    return viewModelScope.launch {
        val response = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the job instead of reaching error.
            throw e
        } catch (e: Throwable) {
            // Other failures become an AppException with code -1 unless they already are one.
            error(e as? AppException ?: AppException(-1, e.message, e))
            return@launch
        }
        if (response.isSucces()) {
            success(response.getResponseData())
        } else {
            error(AppException(response.getResponseCode(), response.getResponseMsg()))
        }
    }
}
