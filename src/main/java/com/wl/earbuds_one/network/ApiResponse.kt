package com.wl.earbuds_one.network

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The server's envelope: code 200 means success; data is absent on failure.
 */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T) : BaseResponse<T>() {

    override fun isSucces() = code == 200

    override fun getResponseData() = data

    override fun getResponseCode() = code

    /**
     * A null msg becomes an empty string, so callers always get a non-null message.
     */
    override fun getResponseMsg() = msg ?: ""
}
