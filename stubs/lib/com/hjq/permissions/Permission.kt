// Stand-in for XXPermissions' permission names (com.hjq.permissions; not served by any registry).
package com.hjq.permissions

object Permission {
    const val BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT"
}
