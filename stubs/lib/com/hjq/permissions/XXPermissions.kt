// Stand-in for XXPermissions (com.hjq.permissions; not served by any registry): checks the
// permissions and requests the missing ones through the platform's runtime-permission dialog,
// from a headless fragment that receives the result.
package com.hjq.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val activity: FragmentActivity) {

    private val mPermissions = mutableListOf<String>()

    fun permission(vararg permissions: String): XXPermissions {
        permissions.filterTo(mPermissions) { it !in mPermissions }
        return this
    }

    /** [callback] hears of the granted ones, at once when none is missing; nothing if none is granted. */
    fun request(callback: OnPermissionCallback) {
        val denied = mPermissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            callback.onGranted(mPermissions.toMutableList(), true)
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = denied.toTypedArray()
        // Refused permissions go unreported here, and a request where none is granted calls
        // nothing; the real library reports refusals through the callback's onDenied.
        fragment.onResult = { grants ->
            val granted = mPermissions.filter { it !in denied || grants[it] == true }
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), granted.size == mPermissions.size)
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG)
            .commitAllowingStateLoss()
    }

    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: ((Map<String, Boolean>) -> Unit)? = null

        @Suppress("DEPRECATION")
        override fun onResume() {
            super.onResume()
            if (onResult == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else if (permissions.isNotEmpty()) {
                requestPermissions(permissions, REQUEST_CODE)
                permissions = emptyArray()
            }
        }

        @Deprecated("platform callback")
        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) return
            val grants = permissions.indices.associate {
                permissions[it] to (grantResults[it] == PackageManager.PERMISSION_GRANTED)
            }
            onResult?.invoke(grants)
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "XXPermissions"
            private const val REQUEST_CODE = 1025
        }
    }

    companion object {
        /**
         * Takes only a FragmentActivity, where the real library's with also accepts a Context or a
         * Fragment.
         */
        @JvmStatic
        fun with(activity: FragmentActivity): XXPermissions = XXPermissions(activity)
    }
}
