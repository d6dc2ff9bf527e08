/*
 * Describes one downloadable version record. Gson maps JSON keys like iotVersion, filePath,
 * releaseTime and updateContent onto renamed fields, and Serializable allows Java serialization.
 */
package com.wl.earbuds_one.data.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EarbudsVersionBean(
    @SerializedName("iotVersion")
    val versionName: String,

    @SerializedName("filePath")
    val fileUrl: String,

    val fileSize: String,

    val fileMd5: String,

    @SerializedName("releaseTime")
    val dateStr: String,

    @SerializedName("updateContent")
    val content: String
) : Serializable
