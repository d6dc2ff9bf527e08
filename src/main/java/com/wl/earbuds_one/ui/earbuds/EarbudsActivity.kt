/*
 * The main settings screen for one connected pair of earbuds. User actions on switches, radio
 * groups, seek bars and the equalizer card are sent to the device through the imported set*
 * command functions, while state observers registered in createObserver write the device's
 * reported state back into the same widgets. Every user-facing listener checks isPressed, so these
 * programmatic writes never echo a command back. Connection handling covers online changes,
 * upgrade progress and the remote version check. Together they decide when to leave for the device
 * list, when to fetch the remote version and when to offer the upgrade dialog.
 */
package com.wl.earbuds_one.ui.earbuds

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectListener
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setAnc
import com.wl.earbuds_one.bluetooth.earbuds.setDualDevice
import com.wl.earbuds_one.bluetooth.earbuds.setEq
import com.wl.earbuds_one.bluetooth.earbuds.setGameMode
import com.wl.earbuds_one.bluetooth.earbuds.setLDAC
import com.wl.earbuds_one.bluetooth.earbuds.setMovieSound
import com.wl.earbuds_one.bluetooth.earbuds.setSelectMode
import com.wl.earbuds_one.bluetooth.earbuds.setStandby
import com.wl.earbuds_one.bluetooth.earbuds.setVolumeRestrict
import com.wl.earbuds_one.bluetooth.earbuds.setWearTimeout
import com.wl.earbuds_one.bluetooth.ota.UpgradeState
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.DualDevicesState
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.GameMode
import com.wl.earbuds_one.data.model.entity.LDACState
import com.wl.earbuds_one.data.model.entity.ModeData
import com.wl.earbuds_one.data.model.entity.ModeState
import com.wl.earbuds_one.data.model.entity.MovieSoundState
import com.wl.earbuds_one.data.model.entity.PositionBean
import com.wl.earbuds_one.data.model.entity.RestrictBean
import com.wl.earbuds_one.data.model.entity.SavedDevice
import com.wl.earbuds_one.data.model.entity.StandbyState
import com.wl.earbuds_one.data.model.entity.TimingBean
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.data.model.entity.VersionState
import com.wl.earbuds_one.data.model.entity.VolumeRestrictState
import com.wl.earbuds_one.data.model.entity.WearTimeoutState
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Position
import com.wl.earbuds_one.data.model.eumn.Restrict
import com.wl.earbuds_one.data.model.eumn.Timing
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.databinding.ActivityEarbudsBinding
import com.wl.earbuds_one.ui.adapter.SingleSelectItemAdapter
import com.wl.earbuds_one.ui.equalizer.EqActivity
import com.wl.earbuds_one.ui.home.DeviceListActivity
import com.wl.earbuds_one.ui.upgrade.UpgradeActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.generateModeData
import com.wl.earbuds_one.utils.generateRestrictSelectorData
import com.wl.earbuds_one.utils.generateStandbySelectorData
import com.wl.earbuds_one.utils.generateWearTimeoutSelectorData
import com.wl.earbuds_one.utils.parseProgressToRestrict
import com.wl.earbuds_one.utils.ext.compareVersion
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.weight.card.EqualizerCard
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Implements ConnectListener so that it can be added to ConnectManager in onStart and removed in
 * onStop; onDeviceConnected therefore only runs while the activity is started.
 */
class EarbudsActivity : BaseActivity<EarbudsViewModel, ActivityEarbudsBinding>(),
    View.OnClickListener, ConnectListener {
    companion object {
        const val TAG = "EarbudsActivity"
    }

    /**
     * Equalizer presets parsed from the JSON in SettingsUtils.equalizerConfigList; reparsed on
     * every onResume, and may be null, so every use goes through a safe call.
     */
    private var equalizerDataList: List<EqualizerData>? = null
    /**
     * Set by UpgradeState.Start and cleared by Fail or Success; while set, the next online change
     * is swallowed by onOnlineChange.
     */
    private var mIsUpgrading: Boolean = false
    /**
     * True once the view model has returned a remote version result and false again when the
     * device reports its own version, so the next online event refetches the remote version.
     */
    private var mRemoteVersionGet: Boolean = false
    /**
     * Set only by UpgradeState.Success so that the reconnect after a finished upgrade does not
     * send the user to the device list.
     */
    private var mUpgradeFlag: Boolean = false
    /**
     * Ensures the new-version dialog is offered at most once per activity instance, however often
     * version updates arrive.
     */
    private var versionDialogShown = false

    private val mConnectManager: ConnectManager by lazy { ConnectManager.getInstance(applicationContext) }
    private var eqConfigFirstCall: Boolean = true

    /**
     * The three seek bars use their progress directly as an index into these lists, so each bar's
     * range must stay within its list's size.
     */
    private val wearTimeoutData: List<PositionBean> by lazy { generateWearTimeoutSelectorData(this) }
    private val autoCancelTime: List<TimingBean> by lazy { generateStandbySelectorData(this) }
    private val restrictData: List<RestrictBean> by lazy { generateRestrictSelectorData(this) }
    private val modeSelectData: MutableList<ModeData> by lazy { generateModeData(this) }

    private val wearTimeBarChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            // Sent only when the thumb is released, not while dragging; the progress is the index
            // into wearTimeoutData.
            setWearTimeout(wearTimeoutData[seekBar.progress].position)
        }
    }

    private val restrictBarChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            val restrict = parseProgressToRestrict(seekBar.progress)
            // Sent together with the current state of the volume switch, so moving the bar never
            // turns the restriction on or off by itself.
            setVolumeRestrict(mDatabind.volumeSwitch.isChecked, restrict)
            // Stored so the volume switch listener can fall back to it when no restrictData item
            // is marked selected.
            SettingsUtils.restrictVolume = restrict.value

        }
    }

    private val autoCancelChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            // Progress indexes autoCancelTime, as with the wear bar; only the release sends a
            // command.
            setStandby(autoCancelTime[seekBar.progress].timing)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Listeners and the equalizer data are set up here; device values arrive later through the
        // observers in createObserver.
        initToolBar()
        addListener()
        loadEqData()
        // touch the lazy card so its click listener is installed
        equalizerCard
        initIndicatorBarView()
    }

    private fun initToolBar() {
        // Back always opens the device list and finishes this screen instead of returning to
        // whatever was below it.
        mDatabind.toolbar.ivBack.setOnClickListener {
            startActivity(Intent(this, DeviceListActivity::class.java))
            this.finish()
        }
        mDatabind.toolbar.ivMore.setImageResource(com.wl.resource.R.drawable.baseline_more_horiz_24)
        mDatabind.toolbar.ivMore.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        // Set again in onResume, where one device name is swapped for a resource string.
        mDatabind.productName.text = CurrentDeviceManager.name
    }

    private fun loadEqData() {
        // The TypeToken subclass keeps the List<EqualizerData> element type, which a plain class
        // literal would lose to erasure.
        equalizerDataList = Gson().fromJson<List<EqualizerData>>(
            SettingsUtils.equalizerConfigList,
            object : TypeToken<List<EqualizerData>>() {}.type
        )
    }

    /**
     * Reloads the saved presets, hands them to the card and moves the card to the stored mode id
     * only when that preset has points. For example, if the stored id matches the third entry and
     * its points are present, the card index becomes 2; if no entry matches, or its points are
     * null, the card index is left unchanged.
     */
    private fun setCacheEqPoint() {
        loadEqData()
        equalizerDataList?.let {
            equalizerCard.setData(it)
            it.firstOrNull { item -> item.equalizer.value == SettingsUtils.equalizerModeId }?.let { item ->
                if (item.equalizerPoint != null) {
                    // Finds the same entry as firstOrNull above, only as a position, which is what
                    // the card's index needs.
                    val index = equalizerDataList!!.indexOfFirst { data -> data.equalizer.value == SettingsUtils.equalizerModeId }
                    equalizerCard.index = index
                }
            }
        }

    }

    private fun addListener() {
        mDatabind.findEarbudLayout.setOnClickListener(this)
        mDatabind.limitVolumeIcon.setOnClickListener {
            showHint(
                this,
                getString(com.wl.resource.R.string.restrict_volume_tips),
                getString(com.wl.resource.R.string.restrict_volume_tips_desc)
            )
        }
        mDatabind.wearTimeIcon.setOnClickListener {
            showHint(
                this,
                getString(com.wl.resource.R.string.wear_overtime_tips),
                getString(com.wl.resource.R.string.wear_overtime_tips_desc)
            )
        }
        // isPressed is true only for a user tap; the observers below set isChecked in code, which
        // also fires this listener, and the check keeps those updates from being sent back to the
        // device.
        mDatabind.wearTimeSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                if (isChecked) {
                    mDatabind.wearViewGroup.visible()
                    // Turning the switch on sends POSITION_1 as a starting value; the bar position
                    // then follows the device's reply through onWearTimeoutChange.
                    setWearTimeout(Position.POSITION_1)
                } else {
                    mDatabind.wearViewGroup.gone()
                    setWearTimeout(Position.POSITION_0)
                }
            }
        }
        mDatabind.autoCancelSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                if (isChecked) {
                    mDatabind.cancelTimeGroup.visible()
                    // Turning the switch on sends TIMING_15 as a starting value; off sends
                    // TIMING_0, which onStandbyState treats as disabled.
                    setStandby(Timing.TIMING_15)
                } else {
                    mDatabind.cancelTimeGroup.gone()
                    setStandby(Timing.TIMING_0)
                }
            }
        }
        mDatabind.dualCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                setDualDevice(isChecked)
            }
        }
        mDatabind.gameMode.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                setGameMode(isChecked)
            }
        }

        mDatabind.ldacSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                // Enabling LDAC is sent only from the callback passed to showHint, whereas
                // disabling is sent at once; game mode and dual device are greyed out while LDAC
                // is on.
                if (isChecked) {
                    showHint(
                        this@EarbudsActivity,
                        "LDAC", getString(com.wl.resource.R.string.ldac_tip)
                    ) {
                        setLDAC(true)
                        enableGameDual(false)
                    }
                } else {
                    setLDAC(false)
                    enableGameDual(true)
                }
            }
        }
        mDatabind.soundsSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                setMovieSound(isChecked)
            }
        }
        // The two radio groups together form one set of five ANC choices, values 0 to 2 here and 3
        // to 4 in menuGroupSelect1. Picking one clears the other group, and that clear reports id
        // -1, for which findViewById returns null, so no second command is sent.
        mDatabind.menuGroupSelect.setOnCheckedChangeListener { group, id ->
            findViewById<RadioButton>(id)?.let {
                if (it.isPressed) {
                    mDatabind.menuGroupSelect1.clearCheck()
                    when (id) {
                        R.id.normal_select -> {
                            setAnc(AncState(0))
                        }

                        R.id.noise_reduce -> {
                            setAnc(AncState(1))
                        }

                        R.id.trans_anc -> {
                            setAnc(AncState(2))
                        }
                    }
                }
            }
        }
        // Mirrors menuGroupSelect: a user pick here clears the first group and sends AncState 3 or
        // 4.
        mDatabind.menuGroupSelect1.setOnCheckedChangeListener { group, id ->
            findViewById<RadioButton>(id)?.let {
                if (it.isPressed) {
                    mDatabind.menuGroupSelect.clearCheck()
                    when (id) {
                        R.id.wind_select -> {
                            setAnc(AncState(3))
                        }

                        R.id.listen_select -> {
                            setAnc(AncState(4))
                        }
                    }
                }
            }
        }
        mDatabind.volumeSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                if (isChecked) {
                    mDatabind.limitVolumeGroup.visible()
                } else {
                    mDatabind.limitVolumeGroup.gone()
                }
                // Uses the restrict level of the item marked selected in restrictData, or
                // otherwise the level rebuilt from the value stored in
                // SettingsUtils.restrictVolume, so that both on and off carry a level.
                restrictData.firstOrNull { it.selectedItem }?.let {
                    setVolumeRestrict(isChecked, it.restrict)
                } ?: kotlin.run {
                    setVolumeRestrict(isChecked, Restrict.valueOf(SettingsUtils.restrictVolume))
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Only the find-earbuds row is registered with this listener.
        when (v.id) {
            R.id.find_earbud_layout -> {
                startActivity(Intent(this, FindEarbudsActivity::class.java))
            }
        }
    }

    /**
     * 这个用于启用和禁用 gameMode 和 dualCheckbox 开关。
     * 参数：enable: Boolean - 一个布尔值，表示是否要启用这些开关。
     * 逻辑：
     *      如果 enable 为 true，则启用 gameMode 和 dualCheckbox 开关。
     *      如果 enable 为 false，则禁用这两个开关，并更改它们的外观以反映禁用状态。
     * 包括更改 gameTextTips 和 dualDeviceText 的文本颜色，以及调整开关的透明度。
     */
    fun enableGameDual(enable: Boolean = true) {
        // Only appearance and clickability change; the switches keep their checked state, and
        // setting isClickable false stops taps without sending anything.
        if (enable) {
            mDatabind.gameTextTips.setTextColor(getColor(com.wl.resource.R.color.black))
            mDatabind.gameMode.isClickable = true
            mDatabind.gameMode.alpha = 1f
            mDatabind.dualDeviceText.setTextColor(getColor(com.wl.resource.R.color.black))
            mDatabind.dualCheckbox.isClickable = true
            mDatabind.dualCheckbox.alpha = 1f
        } else {
            mDatabind.gameTextTips.setTextColor(getColor(com.wl.resource.R.color.text_secondary))
            mDatabind.gameMode.isClickable = false
            mDatabind.gameMode.alpha = 0.5f
            mDatabind.dualDeviceText.setTextColor(getColor(com.wl.resource.R.color.text_secondary))
            mDatabind.dualCheckbox.isClickable = false
            mDatabind.dualCheckbox.alpha = 0.5f
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Signals through the shared app view model each time this activity is brought back with a
        // new intent.
        appViewModel.openDeviceState.value = true
    }

    override fun onStart() {
        super.onStart()
        mConnectManager.addConnectListener(this)
    }

    override fun onStop() {
        super.onStop()
        mConnectManager.removeConnectListener(this)
    }

    override fun createObserver() {
        super.createObserver()
        // All observers below are bound to this activity's lifecycle, so they stop delivering when
        // it is destroyed.
        deviceManagerViewModel.onemDeviceLiveData.observe(this) { onOnemDeviceSave(it) }
        CurrentDeviceManager.observeOnemDeviceState(this, ::onOnemDeviceChange)
        CurrentDeviceManager.observeOnlineState(this, ::onOnlineChange)
        CurrentDeviceManager.observeUpgradeState(this, ::onUpgrade)
        CurrentDeviceManager.observeBatteryState(this, ::onBatteryChange)
        CurrentDeviceManager.observeTwsState(this, ::onTwsChange)
        CurrentDeviceManager.observeEqState(this, ::onEqualizerChange)
        CurrentDeviceManager.observeVersionState(this, ::onVersionChange)
        CurrentDeviceManager.observeWearTimeoutState(this, ::onWearTimeoutChange)
        CurrentDeviceManager.observeStandbyState(this, ::onStandbyState)
        CurrentDeviceManager.observeVolumeRestrictState(this, ::onVolumeRestrictState)
        CurrentDeviceManager.observeAncState(this, ::onAncSelectChange)
        CurrentDeviceManager.observeDualDeviceState(this, ::onDualDeviceState)
        CurrentDeviceManager.observeMovieSoundState(this, ::onMovieSoundState)
        CurrentDeviceManager.observeGameModeState(this, ::onGameModeState)
        CurrentDeviceManager.observeLDACState(this, ::onLDACState)
        mViewModel.deviceState.observe(this) {
            onReload(it)
        }
        mViewModel.versionState.observe(this) {
            onVersion(it)
        }
        appViewModel.earbudsUpgradeState.observe(this) {
            onEarbudsUpgrade(it)
        }
    }

    fun onOnemDeviceSave(savedDevice: SavedDevice) {
        mlog(this, "onOnemDeviceSave ${savedDevice.isAdd}")
        // Each saved device reported by the device manager view model triggers a classic Bluetooth
        // connect to it.
        ClassicManager.connect(savedDevice.device)
    }

    private fun initIndicatorBarView() {
        mDatabind.wearTimeOutBar.setOnSeekChangeListener(wearTimeBarChangeListener)
        mDatabind.volumeLimitBar.setOnSeekChangeListener(restrictBarChangeListener)
        mDatabind.autoCancelBar.setOnSeekChangeListener(autoCancelChangeListener)
    }

    fun onReload(onemDevice: OnemDevice) {
        mlog(this, "onReload $onemDevice")
        // Stores the device loaded by the view model as the current device; onOnlineChange later
        // relies on it being non-null.
        CurrentDeviceManager.onemDevice = onemDevice
    }

    private fun onOnemDeviceChange(onemDevice: OnemDevice?) {
        mlog(this, "onOnemDeviceChange $onemDevice")
    }

    private fun onOnlineChange(online: Boolean) {
        // A device drops and returns during and after an upgrade, so the first online change after
        // an upgrade starts or succeeds is ignored and both flags are reset.
        if (mIsUpgrading || mUpgradeFlag) {
            mIsUpgrading = false
            mUpgradeFlag = false
            return
        }
        if (!online) {
            // Going offline outside an upgrade leaves for the device list; because online is
            // false, the fetch below is then skipped.
            startActivity(Intent(this, DeviceListActivity::class.java))
            this.finish()
        }
        if (online && !mRemoteVersionGet) {
            // Fetches the remote version once per online event while mRemoteVersionGet is false;
            // the non-null assertion requires onReload to have set the current device.
            mViewModel.getEarbudsVersion(CurrentDeviceManager.onemDevice!!.type)
        }
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        super.onDeviceConnected(device)
        // Connect events for any other address are ignored; a match refreshes the stored
        // BluetoothDevice object.
        if (CurrentDeviceManager.getAddress() != device.address) return
        CurrentDeviceManager.device = device
    }

    private fun onUpgrade(state: UpgradeState) {
        if (state is UpgradeState.Start) {
            mIsUpgrading = true
        } else if (state is UpgradeState.Fail) {
            mIsUpgrading = false
        } else if (state is UpgradeState.Success) {
            mIsUpgrading = false
            mUpgradeFlag = true
        }
    }

    private fun onBatteryChange(state: BatteryState) {
        // Shown as text and as bar progress; at 20 or below the low drawable is used, so 20 shows
        // low and 21 shows normal.
        var battery = state.batteryCap
        mDatabind.batteryText.text = "$battery%"
        if (battery <= 20) {
            mDatabind.batteryProgress.progressDrawable =
                getDrawable(R.drawable.battery_progress_low)
        } else {
            mDatabind.batteryProgress.progressDrawable =
                getDrawable(R.drawable.battery_progress_nor)
        }
        mDatabind.batteryProgress.progress = battery
    }

    private fun onVersionChange(versionState: VersionState) {
        mlog(this, "version： $versionState  ${versionState.leftVersion}")
        // A new local version clears the remote flag so the next online event fetches the remote
        // version again.
        mRemoteVersionGet = false
        updateDataVersionContent()
    }

    fun onVersion(uiState: ResponseUiState<EarbudsVersionBean>?) {
        // Marks the remote result as received whether it succeeded or failed;
        // updateDataVersionContent checks isSuccess itself.
        mRemoteVersionGet = true
        updateDataVersionContent()
    }

    private fun updateDataVersionContent() {
        // Runs from both the local and the remote version callbacks and acts only once both are
        // present: it returns on an empty local version, on a missing or failed remote result, or
        // when the local version is not older.
        val local = CurrentDeviceManager.versionState.version
        if (local.isEmpty()) return
        mViewModel.versionState.value?.let {
            if (it.isSuccess) {
                val version = it.data!!
                // Compared part by part as numbers, so "1.10" is newer than "1.9".
                if (compareVersion(local, version.versionName) < 0) {
                    if (!versionDialogShown && CurrentDeviceManager.onemDevice != null) {
                        // The dialog callback opens the upgrade screen, which reads the same
                        // successful versionState.
                        mViewModel.showNewVersionDialog(this) {
                           startUpgradeActivity()
                        }
                        versionDialogShown = true
                    }
                }
            }
        }
    }

    private fun onTwsChange(twsState: TwsState?) {
    }

    private fun onWearTimeoutChange(wearTimeoutState: WearTimeoutState) {
        // POSITION_0 is treated as off. Any other position turns the switch on and moves the bar
        // to that position's index in wearTimeoutData; an unknown position leaves the widgets as
        // they are.
        if (wearTimeoutState.position != Position.POSITION_0) {
            val index = wearTimeoutData.indexOfFirst { it.position == wearTimeoutState.position }
            if (index != -1) {
                mDatabind.wearTimeSwitch.isChecked = true
                mDatabind.wearViewGroup.visible()
                mDatabind.wearTimeOutBar.setProgress(index.toFloat())
            }
        } else {
            mDatabind.wearTimeSwitch.isChecked = false
            mDatabind.wearViewGroup.gone()
        }
    }

    private fun onStandbyState(standbyState: StandbyState) {
        // TIMING_0 is treated as off; otherwise the bar moves to the timing's index in
        // autoCancelTime, and a timing missing from the list unchecks the switch.
        if (standbyState.timing != Timing.TIMING_0) {
            val index = autoCancelTime.indexOfFirst { it.timing == standbyState.timing }
            if (index != -1) {
                mDatabind.autoCancelSwitch.isChecked = true
                mDatabind.cancelTimeGroup.visible()
                mDatabind.autoCancelBar.setProgress(index.toFloat())
            } else {
                mDatabind.autoCancelSwitch.isChecked = false
                mDatabind.cancelTimeGroup.visible()
            }
        } else {
            mDatabind.autoCancelSwitch.isChecked = false
            mDatabind.cancelTimeGroup.gone()
        }
    }

    private fun onVolumeRestrictState(volumeRestrictState: VolumeRestrictState) {
        mDatabind.volumeSwitch.isChecked = volumeRestrictState.isChecked
        if (volumeRestrictState.isChecked) {
            mDatabind.limitVolumeGroup.visible()
            // For example, a restrict matching restrictData[1] sets the bar to 2 and shows the
            // restrict_86 strings; an index outside 0 to 2 leaves both texts unchanged.
            val index =
                restrictData.indexOfFirst { it.restrict == volumeRestrictState.restrict }
            mDatabind.volumeLimitBar.setProgress(index.toFloat() + 1)
            if (index == 0) {
                mDatabind.volumeDb.text = getString(com.wl.resource.R.string.restrict_80)
                mDatabind.volumeDbTips.text = getString(com.wl.resource.R.string.restrict_80_desc)
            } else if (index == 1) {
                mDatabind.volumeDb.text = getString(com.wl.resource.R.string.restrict_86)
                mDatabind.volumeDbTips.text = getString(com.wl.resource.R.string.restrict_86_desc)
            } else if (index == 2) {
                mDatabind.volumeDb.text = getString(com.wl.resource.R.string.restrict_92)
                mDatabind.volumeDbTips.text = getString(com.wl.resource.R.string.restrict_92_desc)
            }
        } else {
            mDatabind.limitVolumeGroup.gone()
        }
    }

    private fun onAncSelectChange(ancState: AncState) {
        // noiseSwitch 0 maps positions 0 to 2 onto the first group, and noiseSwitch 1 maps
        // positions 1 and 2 onto the second. Any other combination leaves both groups as they are,
        // and these checks send nothing because the buttons are not pressed.
        when (ancState.noiseSwitch) {
            0 -> {
                when (ancState.position) {
                    0 -> {
                        mDatabind.menuGroupSelect.check(R.id.normal_select)
                        mDatabind.menuGroupSelect1.clearCheck()
                    }

                    1 -> {
                        mDatabind.menuGroupSelect.check(R.id.noise_reduce)
                        mDatabind.menuGroupSelect1.clearCheck()
                    }

                    2 -> {
                        mDatabind.menuGroupSelect.check(R.id.trans_anc)
                        mDatabind.menuGroupSelect1.clearCheck()
                    }
                }
            }

            1 -> {
                when (ancState.position) {
                    1 -> {
                        mDatabind.menuGroupSelect.clearCheck()
                        mDatabind.menuGroupSelect1.check(R.id.wind_select)
                    }

                    2 -> {
                        mDatabind.menuGroupSelect.clearCheck()
                        mDatabind.menuGroupSelect1.check(R.id.listen_select)
                    }
                }
            }
        }
    }

    private fun onDualDeviceState(dualDevicesState: DualDevicesState) {
        // Set in code, so the isPressed guard in addListener keeps this from being sent back.
        mDatabind.dualCheckbox.isChecked = dualDevicesState.isSwitchOn()
    }

    private fun onMovieSoundState(movieSoundState: MovieSoundState) {
        mDatabind.soundsSwitch.isChecked = movieSoundState.isSwitchOn
    }

    private fun onGameModeState(gameMode: GameMode) {
        mDatabind.gameMode.isChecked = gameMode.isSwitchOn()
    }

    private fun onLDACState(ldacState: LDACState) {
        // The switch and the game/dual greying both follow the device's LDAC state, so greying
        // also holds after a reconnect.
        mDatabind.ldacSwitch.isChecked = ldacState.isSwitchOn
        enableGameDual(!ldacState.isSwitchOn)
    }

    /**
     * 单选模式
     */
    private val modeSelectAdapter: SingleSelectItemAdapter<ModeData> by lazy {
        SingleSelectItemAdapter(modeSelectData).apply {
            // A tap sends the mode value of the item at the tapped position in modeSelectData.
            setOnItemClickListener { _, _, position ->
                setSelectMode(ModeState(modeSelectData[position].mode.value))
            }
        }
    }

    private fun onEqualizerChange(equalizerState: EqualizerState) {
        // Stored so setCacheEqPoint can restore the same preset on the next resume; an id missing
        // from the list gives the card an index of -1.
        SettingsUtils.equalizerModeId = equalizerState.equalizer.value
        equalizerDataList?.let {
            equalizerCard.index = it.indexOfFirst { item -> item.equalizer.value == equalizerState.equalizer.value }
        }
        eqConfigFirstCall = false
    }

    fun onEarbudsUpgrade(upgrade: Boolean) {
        mlog(this, "onEarbudsUpgrade: $upgrade")
        // A false value clears both upgrade flags, so the next online change is handled normally
        // again.
        if (!upgrade) {
            mIsUpgrading = false
            mUpgradeFlag = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereading the presets on every resume picks up changes saved by EqActivity.
        setCacheEqPoint()
        // One device name is replaced by a resource string; every other device shows its name
        // unchanged.
        if (CurrentDeviceManager.name==Constants.Earbuds_ONEODIO_A6) {
            mDatabind.productName.text=getString(com.wl.resource.R.string.support_name_1)
        }else{
            mDatabind.productName.text=CurrentDeviceManager.name
        }
    }

    private val equalizerCard: EqualizerCard by lazy {
        // Built lazily so the listener is attached on first access, which initView forces.
        mDatabind.eqSelectLayout.apply {
            setClickListener(object : EqualizerCard.OnEqualizerClickListener {
                override fun onEditClick(eqData: EqualizerData) {
                    eqData.equalizer.value.also {
                        // RELAX, ROCK and BOOM do not open the editor; any other preset opens
                        // EqActivity with its id as EQ_ID.
                        if (arrayOf(
                                Equalizer.RELAX.value,
                                Equalizer.ROCK.value,
                                Equalizer.BOOM.value
                            ).contains(it).not()
                        ) startActivity(Intent(this@EarbudsActivity, EqActivity::class.java)
                            .apply {
                            putExtra("EQ_ID", it)
                        })
                    }
                }

                override fun onSelect(equalizerData: EqualizerData) {
                    // A preset without points is sent with a default EqualizerPoint, so setEq
                    // always receives a point object.
                    if (equalizerData.equalizerPoint != null) {
                        setEq(
                            equalizerData.equalizer,
                            equalizerData.equalizerPoint!!
                        )
                    } else {
                        setEq(
                            equalizerData.equalizer,
                            EqualizerPoint()
                        )
                    }
                    // Picking a preset while movie sound is on also sends a command to turn movie
                    // sound off.
                    if (mDatabind.soundsSwitch.isChecked) {
                        setMovieSound(false)
                    }
                }

                // Always true, so the card never blocks moving to the next or previous preset.
                override fun onNext(): Boolean {
                    return true
                }

                override fun onPrevious(): Boolean {
                    return true
                }

            })
        }
    }

    fun startUpgradeActivity() {
        // Needs a successful remote version result; it is reached only through the dialog in
        // updateDataVersionContent, which checks isSuccess first.
        val data = mViewModel.versionState.value!!.data!!
        startActivity(Intent(this, UpgradeActivity::class.java).apply {
            putExtra(Constants.EARBUDS_VERSION, data)
        })
    }
}
