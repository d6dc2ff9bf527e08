/*
 * Holds integer connection error codes as constants. The interface has no members to implement.
 */
package com.wl.earbuds_one.bluetooth.connect

/**
 * 连接错误类型
 */
interface ConnectError {

    companion object {
        const val DEVICE_NOT_FOUND = 1
        const val CONNECT_FAIL = 2
        const val BOND_FAIL = 3

        //连接异常断开
        const val CONNECT_DISCONNECT = 4
    }
}
