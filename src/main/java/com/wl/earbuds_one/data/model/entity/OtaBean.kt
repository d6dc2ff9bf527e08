/*
 * Pairs a file path with its MD5 text as one immutable value.
 */
package com.wl.earbuds_one.data.model.entity

data class OtaBean(
     val filePath:String,
     val fileMd5:String,
)
