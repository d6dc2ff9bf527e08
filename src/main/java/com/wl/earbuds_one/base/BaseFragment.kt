/*
 * Base fragment that hides the soft keyboard whenever it pauses, hands dismissLoading to
 * dismissLoadingExt and returns 300 as the lazy-load delay. It also gives subclasses a timerTask
 * slot and a Timer made on first use, but it never schedules or cancels either one here.
 */
package com.wl.earbuds_one.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.wl.earbuds_one.utils.ext.dismissLoadingExt
import com.wl.earbuds_one.utils.ext.hideSoftKeyboard
import java.util.Timer
import java.util.TimerTask
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    protected var timerTask: TimerTask? = null

    /**
     * Built lazily, so a fragment that never reads timer starts no timer thread.
     */
    protected val timer: Timer by lazy { Timer() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so an open keyboard is closed before the fragment leaves the
        // foreground.
        hideSoftKeyboard(activity)
    }

    override fun initData() {

    }

    /**
     * 对用户可见时触发该方法(懒加载情况)
     */
    override fun lazyLoadData() {

    }

    /**
     * 懒加载延迟加载时间
     */
    override fun lazyLoadTime() = 300L

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }
}
