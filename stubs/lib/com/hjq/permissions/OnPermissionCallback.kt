// Stand-in for XXPermissions' result callback (com.hjq.permissions; not served by any registry).
package com.hjq.permissions

/**
 * XXPermissions' callback also has onDenied. This stub has none, so refusals report nothing.
 */
fun interface OnPermissionCallback {

    /** Called when some of the requested permissions are granted; [allGranted] when all are. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
}
