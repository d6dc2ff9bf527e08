/*
 * Does the same reflection setup as the activity, but spread over the view lifecycle. The binding
 * is inflated in onCreateView, and the view model and hooks follow in onViewCreated. lazyLoadData
 * waits on a main-thread Handler until the fragment has stayed resumed for lazyLoadTime ms.
 * isFirst ties these steps together and is re-armed for every new view.
 */
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getTypeArgument

/**
 * The fragment counterpart of BaseVmDbActivity: [mDatabind] is the view, [mViewModel] is created
 * in onViewCreated before [initView], [createObserver] and [initData]; [lazyLoadData] runs once,
 * [lazyLoadTime] ms after the fragment is first resumed.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    private var isFirst = true

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    open fun initData() {}

    open fun lazyLoadTime(): Long = 300

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dbClass = getTypeArgument(this, ViewDataBinding::class.java)
        @Suppress("UNCHECKED_CAST")
        mDatabind = dbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as DB
        // viewLifecycleOwner rather than the fragment, so layout observers stop when the view is
        // destroyed even while the fragment stays on the back stack.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here makes lazyLoadData run again for each new view, for example after
        // returning from the back stack.
        isFirst = true
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)
            .get(getTypeArgument(this, BaseViewModel::class.java) as Class<VM>)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            // Each resume while isFirst posts its own callback. Both checks inside make the first
            // one that fires while still resumed load once. A pause within the 300 ms skips the
            // load until the next resume.
            handler.postDelayed({
                if (isFirst && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    lazyLoadData()
                    isFirst = false
                }
            }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        // Drops pending lazy loads so none runs against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
