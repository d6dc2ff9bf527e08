/*
 * Shows a selectable list of languages and applies the one the user taps. Rows come from
 * generateLanguageData and feed LanguageAdapter. A tap on a language other than the stored one
 * writes it to SettingsUtils.language and posts a LanguageUpdate through appViewModel. When
 * afterLanguageSwitch runs, the title and the row list are rebuilt so their text is read again
 * from resources.
 */
package com.wl.earbuds_one.ui.language

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.data.LanguageUpdate
import com.wl.earbuds_one.data.model.entity.LanguageBean
import com.wl.earbuds_one.databinding.ActivityLanguageBinding
import com.wl.earbuds_one.ui.adapter.LanguageAdapter
import com.wl.earbuds_one.utils.generateLanguageData
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.weight.decoration.SpinnerDividerItemDecoration
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.jessyan.autosize.internal.CancelAdapt

class LanguageActivity : BaseActivity<BaseViewModel, ActivityLanguageBinding>(),
    CancelAdapt {
    /**
     * Built once, on first access by the adapter; afterLanguageSwitch gives the adapter a new list
     * instead of changing this one.
     */
    private val data: MutableList<LanguageBean> by lazy {
        generateLanguageData(this)
    }

    private val mLanguageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(data).apply {
            setOnItemClickListener { adapter, view, position ->
                // resolves to the adapter's own data, which is replaced after a language switch
                val type = data[position].type
                // Tapping the language already in use changes no setting and sends no update.
                if (type != SettingsUtils.language) {
                    mlog(adapter, "height: ${mDatabind.rvItem.height}")

                    mlog(adapter, "densityDpi: ${resources.displayMetrics.densityDpi}")

                    SettingsUtils.language = type
                    appViewModel.updateLanguage(LanguageUpdate(type))
                }
                // Runs on every tap, whether or not the language changed, so all rows rebind
                // either way.
                notifyDataSetChanged()
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initRv()
    }

    override fun createObserver() {
        super.createObserver()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.select_language)){
            onBackPressed()
        }
    }

    private fun initRv() {
        mDatabind.rvItem.layoutManager =
            LinearLayoutManager(this)
        val itemDecoration = SpinnerDividerItemDecoration(this, 1, false, 0, 0)
        itemDecoration.setDrawable(GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(mDatabind.rvItem.width, 1)
            setColor(ContextCompat.getColor(mDatabind.rvItem.context, R.color.main_color))
        })
        mDatabind.rvItem.addItemDecoration(itemDecoration)
        mDatabind.rvItem.adapter = mLanguageAdapter
        // With no item animator, the full rebind after each tap redraws rows without change
        // animations.
        mDatabind.rvItem.itemAnimator = null
    }

    override fun afterLanguageSwitch() {
        mDatabind.toolbar.tvTitle.text = getString(R.string.select_language)
        // A fresh list is generated instead of reusing the lazy data, so the row text is produced
        // again from the current resources.
        mLanguageAdapter.setNewInstance(generateLanguageData(this))
    }
}
