/*
 * Wraps a mutable list of OnemDevice entries as UI state for a device list.
 */
package com.wl.earbuds_one.data.state

import com.wl.db.model.OnemDevice

data class DeviceListUiState(
    val data: MutableList<OnemDevice>
)
