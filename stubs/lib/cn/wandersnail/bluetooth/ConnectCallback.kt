// Stands in for the wandersnail classic-Bluetooth library's ConnectCallback (not served by any registry).
package cn.wandersnail.bluetooth

/** Result of one Connection.connect call, reported on the connection's worker thread. */
interface ConnectCallback {
    fun onSuccess()
    fun onFail(errMsg: String, e: Throwable?)
}
