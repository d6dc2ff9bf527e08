/*
 * Holds the one currently selected earbud device and mirrors its settings and status as LiveData
 * that screens observe. Setting onemDevice clears all state when the mac address changes,
 * publishes the device, then calls syncState on the DeviceManager found for its address. Each
 * update method first checks that the reporting BluetoothDevice has the same address as
 * onemDevice, and ignores reports for any other device. Screens read snapshots through the
 * non-null getters or subscribe with the observe methods. Values are written with LiveData's
 * setValue, so updates and observe calls must run on the main thread.
 */
package com.wl.earbuds_one.bluetooth.connect

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.wandersnail.bluetooth.BTManager
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.bluetooth.ota.UpgradeState
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.DualDevicesState
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.FailState
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.entity.GameMode
import com.wl.earbuds_one.data.model.entity.LDACState
import com.wl.earbuds_one.data.model.entity.ModeState
import com.wl.earbuds_one.data.model.entity.MovieSoundState
import com.wl.earbuds_one.data.model.entity.SpaceEffectState
import com.wl.earbuds_one.data.model.entity.StandbyState
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.data.model.entity.VersionState
import com.wl.earbuds_one.data.model.entity.VoiceState
import com.wl.earbuds_one.data.model.entity.VolumeRestrictState
import com.wl.earbuds_one.data.model.entity.WearTimeoutState
import com.wl.earbuds_one.data.model.entity.WindNoiseState
import com.wl.earbuds_one.utils.ext.mlog

/**
 * 用来管理单例OnemDevice
 */
object CurrentDeviceManager : IDeviceManager {
    /**
     * Looks up the DeviceManager registered in ClassicManager for the current macAddress; with no
     * onemDevice set, the lookup is made with an empty string.
     */
    fun getDeviceManager(): DeviceManager? {
        return ClassicManager.getDeviceManagerByAddress(getAddress())
    }

    /**
     * Backing field for onemDevice, written only by the onemDevice setter, so the state reset and
     * the _deviceState push always happen together.
     */
    private var _onemDevice: OnemDevice? = null
    /**
     * Starts out holding null, because _onemDevice is still null when this is built; later values
     * come only from the onemDevice setter.
     */
    private val _deviceState = UnPeekLiveData(_onemDevice)
    /**
     * Connection flag for the current device: set by updateOnlineState and
     * updateConnectionErrorStatus, cleared by resetAllState, and read through isOnline.
     */
    private val _onlineState = MutableLiveData(false)

    /** 双耳信息 */
    private val _twsState = MutableLiveData(TwsState())

    /** 版本状态 */
    private val _versionState = MutableLiveData(VersionState())

    /** 均衡器状态 */
    private val _eqState: MutableLiveData<EqualizerState> = MutableLiveData(EqualizerState())

    /** 语音状态 */
    private val _voiceState = MutableLiveData(VoiceState())

    /** 左耳寻物状态 */
    private val _leftFindState = MutableLiveData(FindState())

    /** 右耳寻物状态 */
    private val _rightFindState = MutableLiveData(FindState())

    /** 电量状态 */
    private val _batteryState = MutableLiveData(BatteryState())

    /** 失败状态 */
    private val _failState = MutableLiveData<FailState>()

    /** 固件升级状态 */
    private val _upgradeState = UnPeekLiveData<UpgradeState>()

    /** 佩戴超时状态 */
    private val _wearTimeoutState = MutableLiveData(WearTimeoutState())

    /** ANC状态 */
    private val _ancState = MutableLiveData(AncState())

    /** 风噪状态 */
    private val _windNoiseState = MutableLiveData(WindNoiseState())

    /** 双设备状态 */
    private val _dualDeviceState = MutableLiveData(DualDevicesState())

    /** 影音音效状态 */
    private val _movieSoundState = MutableLiveData(MovieSoundState())

    //模式状态
    private val _modeState = MutableLiveData(ModeState())

    //游戏模式
    private val _gameMode = MutableLiveData(GameMode())

    //LDAC状态
    private val _ldacState = MutableLiveData(LDACState())

    //音量限制
    private val _volumeRestrictState = MutableLiveData(VolumeRestrictState())

    //待机状态
    private val _standbyState = MutableLiveData(StandbyState())

    //3D音效
    private val _spaceEffectState = MutableLiveData(SpaceEffectState())
    /**
     * Mac addresses are compared before the assignment, so moving to a new address, or to or from
     * null, resets all state, while setting another object with the same address keeps the current
     * values. For example, null to a device with address A resets; A to a second object with
     * address A does not. The device is published on every assignment, even when unchanged.
     */
    var onemDevice: OnemDevice?
        get() = _onemDevice
        set(value) {
            val isSame = value?.macAddress == _onemDevice?.macAddress
            _onemDevice = value
            if (!isSame) {
                resetAllState()
            }
            // Pushed after the reset, so by the time device observers run, the other LiveData
            // fields already hold defaults for a newly selected device.
            _deviceState.value = (onemDevice)
            if (onemDevice != null) {
                // Must come after _onemDevice is assigned, because getDeviceManager looks up by
                // the new address; if no manager is found, the sync is skipped without error.
                getDeviceManager()?.syncState()
            }
        }

    /**
     * Kept separately from onemDevice; in this object it is only read by name.
     */
    private var _device: BluetoothDevice? = null
    var device: BluetoothDevice?
        get() = _device
        set(value) {
            // Another instance with the same address as the stored one is ignored, so the first
            // object for an address is kept; setting null replaces a stored device because the
            // addresses then differ.
            if (value == _device) return
            if (value?.address != _device?.address) {
                _device = value
            }
        }

    /**
     * Falls back from the OnemDevice name to the BluetoothDevice name to an empty string, so it
     * never returns null.
     */
    val name: String get() {
        return onemDevice?.name ?: device?.name ?: ""
    }

    /**
     * The current device's macAddress, the same value isCurDevice compares against; empty when no
     * device is set.
     */
    fun getAddress(): String {
        return onemDevice?.macAddress ?: ""
    }

    /**
     * The current device's classicAddress, which is kept apart from macAddress; empty when no
     * device is set or the field is null.
     */
    fun getEdrAddress(): String {
        return onemDevice?.classicAddress ?: ""
    }

    /**
     * 重置设备信息
     */
    fun resetAllState() {
        // These fields go back to defaults; fail and upgrade states keep the previous device's
        // values.
        _onlineState.value = false
        // Each field gets a fresh default instance, which notifies observers and keeps the !!
        // getters below from failing.
        _twsState.value = TwsState()
        _versionState.value = VersionState()
        _volumeRestrictState.value = VolumeRestrictState()
        _standbyState.value = StandbyState()
        _spaceEffectState.value = SpaceEffectState()
        _wearTimeoutState.value = WearTimeoutState()
        _eqState.value = EqualizerState()
        _leftFindState.value = FindState()
        _rightFindState.value = FindState()
        _voiceState.value = VoiceState()
        _batteryState.value = BatteryState()
        _ancState.value = AncState()
        _windNoiseState.value = WindNoiseState()
        _dualDeviceState.value = DualDevicesState()
        _movieSoundState.value = MovieSoundState()
        _modeState.value = ModeState()
        _gameMode.value = GameMode()
        _ldacState.value = LDACState()
    }

    override fun connect() {
    }

    /**
     * Asks BTManager to drop the connection by macAddress, and only while marked online;
     * _onlineState is not cleared here.
     */
    override fun disconnect() {
        if (isOnline) {
            BTManager.getInstance().disconnectConnection(getAddress())
        }
    }

    /**
     * An unset LiveData value counts as offline.
     */
    val isOnline
        get() = _onlineState.value ?: false

    /**
     * These getters use !! because each backing LiveData starts with a default and this object
     * only assigns non-null values to it; failState and upgradeState start empty and have no
     * getter here.
     */
    val batteryState: BatteryState get() = _batteryState.value!!
    val eqState: EqualizerState get() = _eqState.value!!
    val leftFindState: FindState get() = _leftFindState.value!!
    val rightFindState: FindState get() = _rightFindState.value!!
    val twsState: TwsState get() = _twsState.value!!
    val volumeRestrictState: VolumeRestrictState get() = _volumeRestrictState.value!!
    val spaceEffectState: SpaceEffectState get() = _spaceEffectState.value!!
    val standbyState: StandbyState get() = _standbyState.value!!
    val voiceState: VoiceState get() = _voiceState.value!!
    val versionState: VersionState get() = _versionState.value!!

    /**
     * Applies the same address check as isCurDevice; with no onemDevice set, calls are dropped.
     */
    fun updateOnlineState(device: BluetoothDevice, isOnline: Boolean) {
        if (device.address != onemDevice?.macAddress) return
        _onlineState.value = isOnline
    }

    /**
     * Shared guard for the update methods. A report counts only when its BluetoothDevice address
     * equals the current macAddress, so reports for a previously selected device are discarded.
     */
    private fun isCurDevice(device: BluetoothDevice) = device.address == onemDevice?.macAddress

    /**
     * Like each update method below, this replaces the whole state object through setValue, so it
     * must be called on the main thread, and observers receive the new instance.
     */
    fun updateVersionState(device: BluetoothDevice, versionState: VersionState) {
        if (!isCurDevice(device)) return
        _versionState.value = versionState
    }

    fun updateEqState(device: BluetoothDevice, eqState: EqualizerState) {
        if (!isCurDevice(device)) return
        _eqState.value = eqState
    }

    fun updateLeftFindState(device: BluetoothDevice, findState: FindState) {
        if (!isCurDevice(device)) return
        _leftFindState.value = findState
    }

    fun updateRightFindState(device: BluetoothDevice, findState: FindState) {
        if (!isCurDevice(device)) return
        _rightFindState.value = findState
    }

    fun updateTwsState(device: BluetoothDevice, twsState: TwsState) {
        if (!isCurDevice(device)) return
        _twsState.value = twsState
    }

    fun updateSpaceEffectState(device: BluetoothDevice, spaceEffectState: SpaceEffectState) {
        if (!isCurDevice(device)) return
        _spaceEffectState.value = spaceEffectState
    }

    fun updateVolumeRestrictState(device: BluetoothDevice, volumeRestrictState: VolumeRestrictState) {
        if (!isCurDevice(device)) return
        _volumeRestrictState.value = volumeRestrictState
    }

    fun updateStandbyState(device: BluetoothDevice, standbyState: StandbyState) {
        if (!isCurDevice(device)) return
        _standbyState.value = standbyState
    }

    fun updateWearTimeoutState(device: BluetoothDevice, wearTimeoutState: WearTimeoutState) {
        if (!isCurDevice(device)) return
        _wearTimeoutState.value = wearTimeoutState
    }

    fun updateVoiceState(device: BluetoothDevice, voiceState: VoiceState) {
        if (!isCurDevice(device)) return
        // Only voice updates are logged, and the log is written before the value is stored.
        mlog("updateVoiceState $voiceState")
        _voiceState.value = voiceState
    }

    fun updateBatteryState(device: BluetoothDevice, batteryState: BatteryState) {
        if (!isCurDevice(device)) return
        _batteryState.value = batteryState
    }

    fun updateFailState(device: BluetoothDevice, failState: FailState) {
        if (!isCurDevice(device)) return
        _failState.value = failState
    }

    /**
     * Like _failState, _upgradeState starts without a value.
     */
    fun updateUpgradeState(device: BluetoothDevice, upgradeState: UpgradeState) {
        if (!isCurDevice(device)) return
        _upgradeState.value = upgradeState
    }

    fun updateANCState(device: BluetoothDevice, ancState: AncState) {
        if (!isCurDevice(device)) return
        _ancState.value = ancState
    }

    fun updateWindNoiseState(device: BluetoothDevice, windNoiseState: WindNoiseState) {
        if (!isCurDevice(device)) return
        _windNoiseState.value = windNoiseState
    }

    fun updateDeviceDualState(device: BluetoothDevice, dualDevice: DualDevicesState) {
        if (!isCurDevice(device)) return
        _dualDeviceState.value = dualDevice
    }

    fun updateMovieSoundState(device: BluetoothDevice, moveSoundState: MovieSoundState) {
        if (!isCurDevice(device)) return
        _movieSoundState.value = moveSoundState
    }

    fun updateModeState(device: BluetoothDevice, modeState: ModeState) {
        if (!isCurDevice(device)) return
        _modeState.value = modeState
    }

    fun updateGameModeState(device: BluetoothDevice, gameMode: GameMode) {
        if (!isCurDevice(device)) return
        _gameMode.value = gameMode
    }
    fun updateLDACState(device: BluetoothDevice, ldacState: LDACState) {
        if (!isCurDevice(device)) return
        _ldacState.value = ldacState
    }

    /**
     * A connection error for the current device only marks it offline; all other state values are
     * left as they are.
     */
    fun updateConnectionErrorStatus(device: BluetoothDevice, errorCode: Int) {
        if (!isCurDevice(device)) return
        _onlineState.value = false
    }


    /**
     * Observers receive the OnemDevice, or null, on every onemDevice assignment, including when
     * the same device is set again.
     */
    fun observeOnemDeviceState(owner: LifecycleOwner, observer: Observer<in OnemDevice?>) {
        _deviceState.observe(owner, observer)
    }

    /**
     * Standard LiveData observation, tied to the owner's lifecycle and registered on the main
     * thread; the observe methods below follow the same pattern.
     */
    fun observeOnlineState(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        _onlineState.observe(owner, observer)
    }

    fun observeVersionState(owner: LifecycleOwner, observer: Observer<in VersionState>) {
        _versionState.observe(owner, observer)
    }

    fun observeEqState(owner: LifecycleOwner, observer: Observer<in EqualizerState>) {
        _eqState.observe(owner, observer)
    }

    fun observeLeftFindState(owner: LifecycleOwner, observer: Observer<in FindState>) {
        _leftFindState.observe(owner, observer)
    }

    fun observeRightFindState(owner: LifecycleOwner, observer: Observer<in FindState>) {
        _rightFindState.observe(owner, observer)
    }

    fun observeTwsState(owner: LifecycleOwner, observer: Observer<in TwsState>) {
        _twsState.observe(owner, observer)
    }

    fun observeVolumeRestrictState(owner: LifecycleOwner, observer: Observer<in VolumeRestrictState>) {
        _volumeRestrictState.observe(owner, observer)
    }

    fun observeWearTimeoutState(owner: LifecycleOwner, observer: Observer<in WearTimeoutState>) {
        _wearTimeoutState.observe(owner, observer)
    }

    fun observeStandbyState(owner: LifecycleOwner, observer: Observer<in StandbyState>) {
        _standbyState.observe(owner, observer)
    }

    fun observeSpaceEffectState(owner: LifecycleOwner, observer: Observer<in SpaceEffectState>) {
        _spaceEffectState.observe(owner, observer)
    }

    fun observeVoiceState(owner: LifecycleOwner, observer: Observer<in VoiceState>) {
        _voiceState.observe(owner, observer)
    }

    fun observeBatteryState(owner: LifecycleOwner, observer: Observer<in BatteryState>) {
        _batteryState.observe(owner, observer)
    }

    /**
     * Nothing is delivered until updateFailState first stores a value, since _failState starts
     * empty.
     */
    fun observeFailState(owner: LifecycleOwner, observer: Observer<in FailState>) {
        _failState.observe(owner, observer)
    }

    fun observeUpgradeState(owner: LifecycleOwner, observer: Observer<in UpgradeState>) {
        _upgradeState.observe(owner, observer)
    }

    fun observeAncState(owner: LifecycleOwner, observer: Observer<in AncState>) {
        _ancState.observe(owner, observer)
    }

    fun observeWindNoiseState(owner: LifecycleOwner, observer: Observer<in WindNoiseState>) {
        _windNoiseState.observe(owner, observer)
    }

    fun observeModeState(owner: LifecycleOwner, observer: Observer<in ModeState>) {
        _modeState.observe(owner, observer)
    }

    fun observeDualDeviceState(owner: LifecycleOwner, observer: Observer<in DualDevicesState>) {
        _dualDeviceState.observe(owner, observer)
    }

    fun observeMovieSoundState(owner: LifecycleOwner, observer: Observer<in MovieSoundState>) {
        _movieSoundState.observe(owner, observer)
    }

    fun observeGameModeState(owner: LifecycleOwner, observer: Observer<in GameMode>) {
        _gameMode.observe(owner, observer)
    }

    fun observeLDACState(owner: LifecycleOwner, observer: Observer<in LDACState>) {
        _ldacState.observe(owner, observer)
    }

}
