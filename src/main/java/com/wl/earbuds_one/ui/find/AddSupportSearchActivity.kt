/*
 * Lists the supported devices and opens the user manual page when one is tapped. The list data
 * comes lazily from generateSupportDeviceData. The adapter that wraps it is first built when
 * initRv assigns it to the RecyclerView. initView sets the toolbar title and close action first,
 * then the listener hook, then the list.
 */
package com.wl.earbuds_one.ui.find

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.databinding.ActivitySupportSearchBinding
import com.wl.earbuds_one.ui.adapter.SupportDeviceAdapter
import com.wl.earbuds_one.ui.web.ProtocolWebActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.generateSupportDeviceData
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R

class AddSupportSearchActivity : BaseActivity<SearchingDeviceViewModel, ActivitySupportSearchBinding>() {

    private val data by lazy { generateSupportDeviceData(this) }
    private val mSupportAdapter:SupportDeviceAdapter by lazy {
        SupportDeviceAdapter(data).apply {
            // The tapped position is not read, so every row opens the same manual page, with the
            // A6 device constant as its name.
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent(this@AddSupportSearchActivity,ProtocolWebActivity::class.java)
                intent.putExtra(Constants.PROTOCOL_TYPE, Constants.USER_MANUAL)
                intent.putExtra(Constants.PROTOCOL_DEVICE_NAME, Constants.Earbuds_ONEODIO_A6)
                startActivity(intent)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initListener()
        initRv()
    }

    private fun initTitle() {
        // Closing from the toolbar just finishes this activity.
        mDatabind.toolbar.toolbar.initClose(getString(R.string.support_devices_list)){
            finish()
        }
    }

    private fun initRv()
    {
        mDatabind.supportDeviceList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mSupportAdapter
            // Clearing the item animator turns off the default add, remove and change animations
            // for rows.
            it.itemAnimator = null
        }
    }


    override fun createObserver() {
        super.createObserver()
    }

    /**
     * Only logs the searching state and changes nothing on screen.
     */
    private fun onSearching(isSearching: Boolean)
    {
        mlog(this, "onSearching: $isSearching")
    }

    private fun onNoDeviceFound(state: Boolean)
    {
        if (state)
        {
            mlog(this, "onSearching: onNoDeviceFound")
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initListener() {
    }



}
