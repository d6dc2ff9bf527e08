/*
 * Holds app-wide UI state and drives the in-app update download, along with two deletions from the
 * device table. startDownload creates or resumes one DownloadTask. A collector on viewModelScope
 * copies each emitted State into downloadState and passes it to onDownloadState. That handler
 * posts a low-importance progress notification while downloading, deletes the notification channel
 * on failure, and opens the installer on success. Because removeNotification deletes the channel,
 * updateProgress recreates the builder and channel as needed.
 */
package com.wl.earbuds_one.viewmodel

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.data.LanguageUpdate
import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.RxIntentTool
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R

import java.io.File

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.getNotificationManager

import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download

class AppViewModel : BaseViewModel() {

    var mNotification: Notification? = null
    var mNotificationBuilder: NotificationCompat.Builder? = null

    var mLastSwitchTime = 0L
    var mFreezeInterval = 5000L

    /**
     * updateLanguage pushes language changes here, and observeLanguage delivers them to observers
     * tied to a lifecycle owner.
     */
    val languageState = UnPeekLiveData<LanguageUpdate>()
    fun updateLanguage(languageUpdate: LanguageUpdate) {
        languageState.value = languageUpdate
    }

    fun observeLanguage(owner: LifecycleOwner, observer: Observer<LanguageUpdate>) {
        languageState.observe(owner, observer)
    }

    val earbudsUpgradeState = UnPeekLiveData<Boolean>()
    var mIgnoreUpgrade = false

    val openDeviceState = UnPeekLiveData<Boolean>()

    /**
     * Holds the single current download and is kept between calls, so a failed task can be
     * restarted or a finished task's file installed.
     */
    var downloadTask: DownloadTask? = null
    /**
     * Holds the last state emitted by downloadTask, as written by the collector in startDownload;
     * it stays null until a download starts.
     */
    var downloadState = UnPeekLiveData<State>()

    /**
     * Does nothing while a task exists in any state other than Failed or Succeed, so repeated
     * calls during a download don't start a second one.
     */
    fun startDownload(appVersion: AppVersionResponse) {
        mlog(this,"startDownload")
        val url = appVersion.filePath
        if (downloadTask == null || downloadState.value is State.Failed) {
            // A failed task for the same URL is restarted in place. A new URL stops the old task
            // and builds a fresh one, whose state flow is collected for as long as viewModelScope
            // lives.
            if(downloadTask != null && downloadTask!!.param.url == url){
                downloadTask?.start()
            }else{
                downloadTask?.stop()
                downloadTask = download(viewModelScope, url)
                downloadTask!!.state()
                    .onEach {
                        downloadState.value = it
                        onDownloadState(it)
                    }
                    .launchIn(viewModelScope)
                downloadTask!!.start()
                mlog(this,"downloadTask: ${appViewModel.downloadTask}")
            }
        } else if (downloadState.value is State.Succeed) {
            appViewModel.downloadTask!!.let {
                val file = it.file()
                if (file != null && file.exists()) {
                    //下载成功直接安装
                    downloadFinish(file)
                } else {
                    // The downloaded file is gone, so the task is dropped; the next call then
                    // takes the first branch and downloads again.
                    downloadTask = null
                }
            }
        }
    }

    /**
     * Runs for every state the collector receives; on Succeed it reads the file from
     * appViewModel.downloadTask and installs it.
     */
    private fun onDownloadState(state: State) {
        when (state) {
            is State.Succeed -> {
                mlog(this,"downloadTask: ${appViewModel.downloadTask}")
                downloadFinish(appViewModel.downloadTask!!.file()!!)
            }
            is State.Waiting -> {
                mlog(this,"download Waiting")
            }
            is State.Failed -> {
                mlog(this,"download Failed")
                // Deleting the channel also takes down the progress notification, and
                // updateProgress recreates the channel on a later download.
                removeNotification()
            }
            is State.None -> {
            }
            is State.Stopped -> {
                mlog(this,"download Stopped")
            }
            is State.Downloading -> {
                updateProgress(state)
            }
        }
    }

    private fun initNotification() {
        val notificationManager = getNotificationManager(appContext)
        if (notificationManager != null) {
            val notificationChannel = NotificationChannel(
                Constants.NOTIFICATION_CHANNEL_ID, "notify",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        mNotificationBuilder = NotificationCompat.Builder(appContext, Constants.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(appContext.getString(R.string.downloading))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(false)
            .setChannelId(Constants.NOTIFICATION_CHANNEL_ID)
            .setContentText(appContext.getString(R.string.download_progress, 0))
            .setProgress(100, 0, false)
    }

    /**
     * Creates the builder if it is missing, or rebuilds it when its channel has been deleted. It
     * then posts the progress under id 1, so each update replaces the previous notification.
     */
    private fun updateProgress(downloading: State) {
        if (mNotificationBuilder != null) {
            val notificationManager = getNotificationManager(appContext)
            if (notificationManager?.getNotificationChannel(Constants.NOTIFICATION_CHANNEL_ID) == null) {
                initNotification()
            }
        } else {
            initNotification()
        }
        if (mNotificationBuilder != null) {
            mNotificationBuilder!!.setProgress(
                100,
                downloading.progress.percent().toInt(),
                false
            )
                .setContentText(
                    appContext.getString(
                        R.string.download_progress,
                        downloading.progress.percent().toInt()
                    )
                )
            mNotification = mNotificationBuilder!!.build()
            val notificationManager = getNotificationManager(appContext)
            notificationManager?.notify(1, mNotification!!)
        }
    }

    private fun downloadFinish(
        file: File,
    ) {
        // Clears the progress notification before launching the install intent built from the file
        // path.
        removeNotification()
        appContext.startActivity(RxIntentTool.getInstallAppIntent(appContext, file.path))
    }

    private fun removeNotification() {
        NotificationManagerCompat.from(appContext).run {
            deleteNotificationChannel(Constants.NOTIFICATION_CHANNEL_ID)
        }
    }

    //耳机设备
    fun deleteOnemDevice(device: OnemDevice) {
        // Runs on viewModelScope; if getOnemDeviceDao returns null, the delete is skipped without
        // error.
        viewModelScope.launch {
            OnemDatabaseUtil.getOnemDeviceDao()?.deleteDkDevice(device.id)
        }
    }

    /**
     * 重置数据库表格
     */
    fun deleteAllDevice() {
        // Behaves like deleteOnemDevice when the DAO is null: nothing is deleted and no error is
        // raised.
        viewModelScope.launch {
            OnemDatabaseUtil.getOnemDeviceDao()?.deleteAll()
        }
    }

}
