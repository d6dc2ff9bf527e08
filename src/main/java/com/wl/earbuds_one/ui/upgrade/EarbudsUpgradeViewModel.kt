/*
 * Runs the download of an earbuds firmware file for the upgrade screen. startDownload either
 * restarts the existing DownloadTask or creates a new one from the version's fileUrl. A new task's
 * state flow is mirrored into downloadState, and hasDownload is set once the task reports success.
 * cancelDownload stops the task and getFilePath returns where its file is stored; both act on the
 * downloadTask that startDownload set.
 */
package com.wl.earbuds_one.ui.upgrade

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.utils.ext.mlog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download

class EarbudsUpgradeViewModel : BaseViewModel() {
    val statusStr = StringObservableField("")
    val sizeStr = StringObservableField("")
    val progressStr = StringObservableField("")
    var hasDownload: UnPeekLiveData<Boolean> = UnPeekLiveData(false) // download succeed
    var downloadState: UnPeekLiveData<State> = UnPeekLiveData()
    /**
     * Null until the first startDownload; after that it is only replaced, never cleared, so
     * cancelDownload leaves it in place.
     */
    var downloadTask: DownloadTask? = null

    fun isDownloading() = downloadTask?.isStarted() ?: false

    fun startDownload(verionBean: EarbudsVersionBean) {
        mlog(this, "startDownload ${verionBean}")
        if (downloadTask != null) {
            // A task that can start again is restarted in place with no new collector, because the
            // collector launched when it was created is still running in viewModelScope.
            if (downloadTask!!.canStart()) {
                downloadTask!!.start()
                mlog(this, "startDownload canStart")
                return
            }
            mlog(this, "startDownload != null")
        }
        // a task that cannot be restarted is replaced by a new download
        downloadTask = viewModelScope.download(verionBean.fileUrl)
        downloadTask?.apply {
            state().onEach { state ->
                downloadState.value = state
                if (state is State.Succeed) {
                    mlog(this, "state: Succeed")
                    hasDownload.value = true
                }
            }.launchIn(viewModelScope)

            start()
        }
    }

    fun cancelDownload() {
        downloadTask?.stop()
    }

    fun getFilePath(): String {
        mlog(this, "getFilePath ${downloadTask?.file().toString()}")
        // Returns an empty string when no download has been started.
        return downloadTask?.file()?.path ?: ""
    }
}
