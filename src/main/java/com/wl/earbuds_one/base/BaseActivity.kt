/*
 * Sets up transparent system bars on creation, applies the locale chosen by LanguageUtils to this
 * activity's resources, and listens on appViewModel for language changes. Each change applies the
 * locale again, sets recreateFlag and recreates the activity, and the new onCreate applies the
 * locale once more.
 */
package com.wl.earbuds_one.base

import android.os.Bundle
import android.os.LocaleList
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.talravo.base.R
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.utils.LanguageUtils
import com.wl.earbuds_one.utils.ext.mlog
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
    protected var recreateFlag = false


    abstract override fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()

        switchLanguage()

        //监听切换语言的情况，收到通知后重启Act保证切换有效
        observeLanguage()
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
            .navigationBarColor(R.color.transparent).statusBarDarkFont(false).init()
    }

     /**
      * Sets both the single locale and the locale list on the configuration, then writes it back
      * so that later resource lookups use that language.
      */
     private fun switchLanguage(){
        //切换语言
        val dm = resources.displayMetrics
        val cf = resources.configuration
             val localByLanguageType = LanguageUtils.getLocalByLanguageType(this@BaseActivity)
             mlog( "localByLanguageType: $localByLanguageType" )
             cf.setLocale(localByLanguageType)
             cf.setLocales(LocaleList(localByLanguageType))
        resources.updateConfiguration(cf, dm)
    }

    /**
     * An override that skips super leaves recreateFlag false, and views already inflated keep the
     * old language.
     */
    open fun afterLanguageSwitch(){
        recreateFlag = true
        recreate()
    }

    private fun observeLanguage(){
        // This activity is passed as the owner of the observation.
        appViewModel.observeLanguage(this){
            switchLanguage()
            afterLanguageSwitch()
        }
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
    override fun createObserver() {

    }



}
