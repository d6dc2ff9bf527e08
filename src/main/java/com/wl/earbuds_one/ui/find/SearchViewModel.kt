/*
 * An empty view model, marked deprecated, with no state or behavior of its own.
 */
package com.wl.earbuds_one.ui.find

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Deprecated("替代搜索弹出框--")
class SearchViewModel : BaseViewModel() {





}
