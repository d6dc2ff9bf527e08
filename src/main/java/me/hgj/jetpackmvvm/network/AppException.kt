package me.hgj.jetpackmvvm.network

/**
 * A request failure: [errCode] is the response code of a failed response, -1 for an exception.
 */
class AppException(val errCode: Int, errorMsg: String?, cause: Throwable? = null) :
    Exception(errorMsg, cause)
