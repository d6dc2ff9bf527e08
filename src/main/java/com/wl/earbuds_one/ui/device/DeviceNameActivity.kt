/*
 * Lets the user rename the current device: the field starts with the stored name. Closing the
 * toolbar runs saveName, which either rejects a blank name with a message or passes it to
 * EarbudsNameViewModel.updateName and finishes the screen. The focus listener only changes the
 * field's background and touch focusability.
 */
package com.wl.earbuds_one.ui.device

import android.os.Bundle
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.databinding.ActivityEarbudsNameBinding
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.showMsg
import com.wl.resource.R

/**
 * 功能描述：命名名字
 */

class DeviceNameActivity : BaseActivity<EarbudsNameViewModel, ActivityEarbudsNameBinding>() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun initView(savedInstanceState: Bundle?) {
    initContent()
    addListener()
  }

  private fun initContent() {
    // the close action saves the entered name
    mDatabind.toolbar.toolbar.initClose(getString(R.string.earbuds_name)) {
      saveName()
    }

    // With no current device the field stays empty, so the user must type a name before closing
    // can save anything.
    val onemDevice = CurrentDeviceManager.onemDevice
    if (onemDevice != null) {
      mDatabind.etName.setText(onemDevice.name)
    }
  }

  private fun addListener() {
    mDatabind.etName.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        mDatabind.etName.setEnabled(true)
        mDatabind.etName.setFocusableInTouchMode(true)
        mDatabind.etName.requestFocus()
        mDatabind.etName.setBackgroundResource(R.drawable.shape_btn_ok)
      } else {
        // After losing focus the field is no longer focusable in touch mode, so a touch alone does
        // not give it focus again.
        mDatabind.etName.setFocusableInTouchMode(false)
        mDatabind.etName.setBackgroundResource(R.drawable.shape_card)
      }
    }
  }

  override fun createObserver() {
    super.createObserver()

  }

  private fun saveName() {
    // Trimmed first, so a name of only spaces counts as empty and " Buds " is saved as "Buds"; on
    // empty the screen stays open and nothing is saved.
    val nameStr = mDatabind.etName.text.toString().trim()
    if (nameStr.length == 0) {
      showMsg(this, getString(R.string.name_is_empty))
      return
    }
    mViewModel.updateName(nameStr)
    finish()
  }
}
