/*
 * Runs the about screen. initView binds the view model and the click proxy, sets up the bar and
 * title, fills in the language and a fixed version label, and then asks the server for the app
 * version. createObserver subscribes onVersion to appVersionState, so each result can rewrite the
 * version label. ProxyClick methods are reached through data binding. They open other screens, and
 * goAppVersion reads the last stored version result instead of making a new request.
 */
package com.wl.earbuds_one.ui.about

import android.content.Intent
import android.os.Bundle

import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.databinding.ActivityAboutBinding
import com.wl.earbuds_one.ui.find.AddSupportSearchActivity
import com.wl.earbuds_one.ui.language.LanguageActivity
import com.wl.earbuds_one.ui.web.ProtocolWebActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.LanguageUtils
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showMsg
import com.wl.resource.R

class AboutActivity : BaseActivity<AboutViewModel, ActivityAboutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        initImmersionBar()
        initTitle()
        initData()

        mlog(message = "AboutActivity initView" )
        // The request result lands in appVersionState; createObserver routes it to onVersion,
        // which maps it to the version label.
        mViewModel.getAppVersion()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.about)) { finish() }
    }

    private fun initData() {
        mViewModel.languageStr.set(LanguageUtils.getLanguageDesc(this))
        // This label shows until a response arrives, and it stays if the request fails, because
        // onVersion only acts on success.
        mViewModel.versionStr.set("1.0.1")
    }

    override fun createObserver() {
        mViewModel.appVersionState.observe(this, ::onVersion)
    }

    /**
     * The label depends on the returned versionCode. For example, 98 shows the new-version string,
     * while 97 or lower restores "1.0.1".
     */
    private fun onVersion(uiState: ResponseUiState<AppVersionResponse>) {
        // A failed result carries no data and leaves the label as it is.
        if (uiState.isSuccess) {
            if (uiState.data!!.versionCode > 97) {
                mViewModel.versionStr.set(getString(R.string.app_find_new_version))
            } else {
                mViewModel.versionStr.set("1.0.1")
            }
        }
    }

    inner class ProxyClick {
        fun goSupportDevices() {
            startActivity(Intent(this@AboutActivity, AddSupportSearchActivity::class.java))
        }

        fun goAppLanguage() {
            startActivity(Intent(this@AboutActivity, LanguageActivity::class.java))
        }

        /**
         * Both protocol handlers open the same web screen; only the PROTOCOL_TYPE extra decides
         * which document it shows.
         */
        fun goUserProtocol() {
            val intent = Intent(this@AboutActivity, ProtocolWebActivity::class.java)
            intent.putExtra(Constants.PROTOCOL_TYPE, Constants.PROTOCOL_USER)
            startActivity(intent)
        }

        fun goPrivacyPolice() {
            val intent = Intent(this@AboutActivity, ProtocolWebActivity::class.java)
            intent.putExtra(Constants.PROTOCOL_TYPE, Constants.PROTOCOL_PRIVACY)
            startActivity(intent)
        }

        /**
         * Nothing is shown if no response has arrived yet (value is null), if the request failed,
         * or if versionCode is above 97. The message appears only in the success case where the
         * label stayed at "1.0.1".
         */
        fun goAppVersion() {
            mViewModel.appVersionState.value?.run {
                if (this.isSuccess && this.data!!.versionCode <= 97) {
                    showMsg(this@AboutActivity, getString(R.string.hint_current_verion_is_latest))
                }
            }
        }
    }
}
