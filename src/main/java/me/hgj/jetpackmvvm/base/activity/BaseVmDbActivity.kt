/*
 * Turns the two type arguments of a subclass into live objects by reflection, so a screen only
 * declares its view model and binding classes. The binding exists and is the content view before
 * the view model is fetched, and both exist before either hook runs.
 */
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getTypeArgument

/**
 * Creates [mViewModel] of the VM type argument and [mDatabind] (the DB binding class's layout,
 * inflated and set as content) in onCreate, then calls [initView] and [createObserver].
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The static inflate(LayoutInflater) of the generated binding class is looked up by name
        // and invoked with a null receiver; a binding class without that method throws here.
        val dbClass = getTypeArgument(this, ViewDataBinding::class.java)
        @Suppress("UNCHECKED_CAST")
        mDatabind = dbClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DB
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)
            .get(getTypeArgument(this, BaseViewModel::class.java) as Class<VM>)
        initView(savedInstanceState)
        createObserver()
    }
}
