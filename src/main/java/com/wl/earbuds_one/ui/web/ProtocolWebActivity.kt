/*
 * Shows an agreement, manual or help page in a WebView. initArguments reads the type, and the
 * device name for product pages, from the intent. switchLanguage applies the saved locale,
 * initTitle picks the title, initWebview sets up the view, and initData builds and loads the URL.
 * Product pages add the URL-encoded device name as productId.
 */
package com.wl.earbuds_one.ui.web

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.databinding.ActivityProtocolWebBinding
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.LanguageUtils
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R

class ProtocolWebActivity: BaseActivity<ProtocolWebViewModel, ActivityProtocolWebBinding>() {
    private var type = Constants.PROTOCOL_USER
    private var deviceName = ""
    private fun initArguments() {
        // A missing extra defaults to USER_MANUAL, not PROTOCOL_USER as the field does. So a bare
        // launch takes the product-page branch and also reads deviceName.
        type = intent.getIntExtra(Constants.PROTOCOL_TYPE, Constants.USER_MANUAL)
        if(type >= Constants.USER_MANUAL){
            // The extra is nullable and toString turns a missing value into the text "null", which
            // then becomes the productId.
            deviceName = intent.getStringExtra(Constants.PROTOCOL_DEVICE_NAME).toString()
        }

    }
    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, because initTitle and initData read type and deviceName.
        initArguments()
        // Applied before initTitle so the title strings resolve in the saved language.
        switchLanguage()
        mDatabind.setClick(ProxyClick())
        initTitle()
        initWebview()
        initData()
    }

    private fun switchLanguage() {
        val dm = resources.displayMetrics
        val config: Configuration = resources.configuration
        // 获取保存的语言设置
        val locale = LanguageUtils.getLocalByLanguageType(this)

        // 设置语言
        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
        resources.updateConfiguration(config, dm)
    }

    private fun initTitle(){
        // There are four known types; any unmatched value falls back to the product manuals title.
        mDatabind.toolbar.toolbar.initClose(when(type){
            Constants.PROTOCOL_PRIVACY -> getString(R.string.privacy_policy)
            Constants.PROTOCOL_USER -> getString(R.string.user_protocol)
            Constants.USER_MANUAL -> getString(R.string.product_manuals)
            Constants.PRODUCT_HELP -> getString(R.string.product_help)
            else -> getString(R.string.product_manuals)
        }, false) {
            // The close action finishes the activity directly.
            finish()
        }

    }

    private fun initWebview(){
        with(mDatabind.webview) {
            // The main colour fills the view behind the page content.
            setBackgroundColor(getColor(R.color.main_color))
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
        // Types 1 and 2 are general agreements; from 3 up the page is tied to a product, so
        // productId is added, URL-encoded.
        val url = if(type < Constants.USER_MANUAL){
            "https://agreements.example/design-api/agree/index?type=$type&language=${LanguageUtils.getLanguageType()}"
        }else{
            "https://agreements.example/design-api/agree/index?type=$type&language=${LanguageUtils.getLanguageType()}&productId=${Uri.encode(deviceName)}"
        }
        mlog("url：$url")
        // loadUrl does not go through shouldOverrideUrlLoading, so this first URL loads even
        // though links inside the page are blocked.
        mDatabind.webview.loadUrl(url)
    }

    inner class ProxyClick {
        fun onWithDraw(){

        }
    }
}
