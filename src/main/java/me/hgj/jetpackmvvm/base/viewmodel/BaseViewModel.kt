package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models; also used as is by screens that need no own view model.
 */
open class BaseViewModel : ViewModel()
