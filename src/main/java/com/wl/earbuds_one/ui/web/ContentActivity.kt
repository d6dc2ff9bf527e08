/*
 * Shows an agreement or manual page in a WebView. On start, initView applies the saved language to
 * the resources, reads the page type from the intent, sets the toolbar title, sets up the WebView
 * and loads a URL built from the type and language. The order matters: the language goes first so
 * the title strings use it, and type is read before the title and the URL use it.
 */
package com.wl.earbuds_one.ui.web

import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.databinding.ActivityContentBinding
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.LanguageUtils
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R
import me.hgj.jetpackmvvm.util.get

class ContentActivity : BaseActivity<ContentViewModel, ActivityContentBinding>() {

    /**
     * Default page type until initView reads the intent. Both the title and the URL's type
     * parameter depend on it.
     */
    private var type = Constants.PROTOCOL_USER
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .fitsSystemWindows(true)
            .statusBarDarkFont(false) //状态栏字体为亮色
            .init()

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before initTitle so that getString returns the title in the saved language, not the
        // system one.
        switchLanguage()
        mDatabind.setClick(ProxyClick())
        // If the extra is absent or null, the type falls back to PROTOCOL_USER, matching the field
        // default.
        type = getIntent().get(Constants.PROTOCOL_TYPE, Constants.PROTOCOL_USER)?:Constants.PROTOCOL_USER
        initTitle()
        initWebview()
        initData()
    }

    private fun switchLanguage() {
        val dm = resources.displayMetrics
        // This is the live configuration, changed in place and then written back by
        // updateConfiguration, so later resource lookups in this activity use the new locale.
        val config: Configuration = resources.configuration
        // 获取保存的语言设置
        val locale = LanguageUtils.getLocalByLanguageType(this)

        // 设置语言
        config.setLocale(locale)
        // The locale list holds only the saved locale, so no other locale is kept as a fallback.
        config.setLocales(LocaleList(locale))
        resources.updateConfiguration(config, dm)
    }

    private fun initTitle(){
        // PROTOCOL_PRIVACY and PROTOCOL_USER get their own titles; any other type value shows the
        // product manuals title.
        mDatabind.toolbar.toolbar.initClose(when(type){
            Constants.PROTOCOL_PRIVACY -> getString(R.string.privacy_policy)
            Constants.PROTOCOL_USER -> getString(R.string.user_protocol)
            else -> getString(R.string.product_manuals)}, false) {
            onBackPressed()
        }

    }

    private fun initWebview(){
        with(mDatabind.webview) {
            // A transparent colour plus a zero-alpha background drawable let the activity
            // background show behind the page.
            setBackgroundColor(0)
            getBackground().setAlpha(0)
            val websettings: WebSettings = getSettings()
            websettings.javaScriptEnabled = true
            websettings.useWideViewPort = true
            websettings.loadWithOverviewMode = true
            websettings.setSupportZoom(false)
            websettings.allowFileAccess = false
            websettings.allowFileAccessFromFileURLs = false
            webViewClient = object : WebViewClient() {
                // Links inside the page are not followed
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return true
                }
            }
        }
    }
    private fun initData(){
        // The type and the language code are inserted into the query string as they are, without
        // URL encoding.
        val url = "https://agreements.example/design-api/agree/index?type=$type&language=${LanguageUtils.getLanguageType()}"
        mlog("url：$url")
        mDatabind.webview.loadUrl(url)
    }

    inner class ProxyClick {
        fun onWithDraw(){

        }
    }


}
