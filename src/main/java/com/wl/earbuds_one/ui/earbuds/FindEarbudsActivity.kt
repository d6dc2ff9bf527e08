/*
 * Lets the user make the earbuds play a find sound: the play button sends setFind(true) or
 * setFind(false), and the left earbud's find state, observed through CurrentDeviceManager, drives
 * the button icon, warning text and radar animation. The findEarBuds flag changes only when that
 * observed state arrives, so a tap sends the opposite of the last reported state, not of the last
 * tap.
 */
package com.wl.earbuds_one.ui.earbuds

import android.os.Bundle
import android.view.View
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setFind
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.eumn.Find
import com.wl.earbuds_one.databinding.ActivityFindEarbudsBinding
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class FindEarbudsActivity : BaseActivity<BaseViewModel, ActivityFindEarbudsBinding>(), View.OnClickListener {

    /**
     * Read by onClick and onDestroy; written only by onFind.
     */
    private var findEarBuds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        // Resolves to the private no-argument initView below, not to this override, so there is no
        // recursion.
        initView()
        addListener()
    }


    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.find_earbuds)) {
            finish()
        }
    }


    private fun addListener() {
        mDatabind.playFindEarbuds.setOnClickListener(this)
    }


    private fun initView() {
        mDatabind.radarView.setWaveRadiusMin(180f)
    }


    override fun onClick(v: View) {
        when (v.id) {
            com.wl.earbuds_one.R.id.play_find_earbuds -> {
                if (!findEarBuds) {
                    setFind(true)
                } else {
                    setFind(false)
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        CurrentDeviceManager.observeLeftFindState(this, this::onFind)
    }


    private fun onFind(findState: FindState) {
        // Any value other than FIND_ON is treated as stopped.
        if (findState.find.value == Find.FIND_ON.value) {
            findEarBuds = true
            mDatabind.playFindEarbuds.setImageResource(R.mipmap.find_stop)
            mDatabind.findWarming.visible()
            mDatabind.radarView.start()
        } else {
            findEarBuds = false
            mDatabind.playFindEarbuds.setImageResource(R.mipmap.find_play)
            mDatabind.findWarming.gone()
            mDatabind.radarView.stop()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the sound only if the last observed state was on, so leaving the screen does not
        // leave it playing.
        if (findEarBuds) {
            setFind(false)
            mDatabind.radarView.stop()
        }
    }

}
