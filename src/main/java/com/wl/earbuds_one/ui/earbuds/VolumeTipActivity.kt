/*
 * Lets the user pick the voice-prompt language, English or Chinese, and its volume, and sends each
 * choice to the earbuds through setVoice. The two language checkboxes are kept mutually exclusive
 * by hand, and every command carries both the chosen language and the seek bar's current volume.
 * Voice state from CurrentDeviceManager flows back through onVoiceTip into the checkboxes and seek
 * bar.
 */
package com.wl.earbuds_one.ui.earbuds

import android.os.Bundle
import android.widget.SeekBar
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setVoice
import com.wl.earbuds_one.data.model.entity.VoiceState
import com.wl.earbuds_one.data.model.eumn.Voice
import com.wl.earbuds_one.databinding.ActivityVolumeTipBinding
import com.wl.earbuds_one.utils.ext.initClose
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VolumeTipActivity : BaseActivity<BaseViewModel, ActivityVolumeTipBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        addListener()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(com.wl.resource.R.string.voice_hint)) {
            finish()
        }
    }

    private fun addListener() {
        mDatabind.languageEn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mDatabind.languageCh.isChecked = false
                setVoice(Voice.ENGLISH, mDatabind.voiceProgress.progress)
            }
        }
        mDatabind.languageCh.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mDatabind.languageEn.isChecked = false
                setVoice(Voice.CHINESE, mDatabind.voiceProgress.progress)
            }
        }
        mDatabind.voiceProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // The volume goes out once, when the drag ends, not on each progress step; with
            // neither language checked nothing is sent.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mDatabind.languageCh.isChecked) {
                    setVoice(Voice.CHINESE,seekBar.progress)
                } else if (mDatabind.languageEn.isChecked){
                    setVoice(Voice.ENGLISH,seekBar.progress)
                }
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        CurrentDeviceManager.observeVoiceState(this, ::onVoiceTip)
    }

    private fun onVoiceTip(voiceState: VoiceState) {
        // Matched by value; any other voice value leaves both checkboxes as they are, while the
        // volume below is still applied.
        when (voiceState.voice.value) {
            Voice.ENGLISH.value -> {
                mDatabind.languageCh.isChecked = false
                mDatabind.languageEn.isChecked = true
            }
            Voice.CHINESE.value -> {
                mDatabind.languageEn.isChecked = false
                mDatabind.languageCh.isChecked = true
            }
        }
        mDatabind.voiceProgress.setProgress(voiceState.volume,true)
    }
}
