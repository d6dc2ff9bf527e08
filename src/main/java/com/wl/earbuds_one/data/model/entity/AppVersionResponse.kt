package com.wl.earbuds_one.data.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *app的版本信息类
 */
data class AppVersionResponse(
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("filePath") val filePath: String,
    @SerializedName("fileSize") val fileSize: String,
    @SerializedName("updateContent") val updateContent: String
) : Serializable
