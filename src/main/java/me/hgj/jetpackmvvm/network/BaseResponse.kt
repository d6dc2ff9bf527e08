package me.hgj.jetpackmvvm.network

/**
 * The response envelope [me.hgj.jetpackmvvm.ext.request] unwraps; the network layer's response
 * class extends it: [isSucces] tells whether the server accepted the call, [getResponseData] is
 * the payload handed to the success callback, [getResponseCode] and [getResponseMsg] go into the
 * [AppException] of a failed response.
 */
abstract class BaseResponse<T> {

    /**
     * request reads the data only when this is true, and the code and message only when it is
     * false.
     */
    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
