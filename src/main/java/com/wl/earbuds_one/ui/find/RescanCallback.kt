/*
 * A single no-argument callback whose implementers supply the onRescan action.
 */
package com.wl.earbuds_one.ui.find

interface RescanCallback {
    fun onRescan()
}
