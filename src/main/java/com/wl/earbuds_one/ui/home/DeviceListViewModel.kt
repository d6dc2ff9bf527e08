/*
 * An empty view model that adds no state or behavior beyond BaseViewModel.
 */
package com.wl.earbuds_one.ui.home

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DeviceListViewModel : BaseViewModel() {




}
