/*
 * Binds one Bluetooth device to the earbuds protocol and keeps a cached copy of every setting the
 * earbuds report. BTManager events reach eventObserver. Received bytes go to ProtocolManager,
 * which decodes them and calls back the EarbudsListener methods here. Most of those callbacks pass
 * their value to a private update helper. Each helper pushes the value to CurrentDeviceManager for
 * this device and stores it in a MutableLiveData. Outgoing commands are framed by sendCommand and
 * written on the shared Connection. A Connection must be assigned before connect, disconnect or
 * sendCommand do anything; the observer is registered at construction and removed by release.
 */
package com.wl.earbuds_one.bluetooth.connect

import android.bluetooth.BluetoothDevice
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.bluetooth.ConnectCallback
import cn.wandersnail.bluetooth.Connection
import cn.wandersnail.bluetooth.EventObserver
import cn.wandersnail.commons.poster.RunOn
import cn.wandersnail.commons.poster.ThreadMode
import cn.wandersnail.commons.util.StringUtils

import com.wl.earbuds_one.bluetooth.core.EarbudsConstants
import com.wl.earbuds_one.bluetooth.earbuds.EarbudsListener
import com.wl.earbuds_one.bluetooth.earbuds.ProtocolManager
import com.wl.earbuds_one.bluetooth.ota.UpgradeState
import com.wl.earbuds_one.bluetooth.task.TaskManager
import com.wl.earbuds_one.bluetooth.task.TaskManagerWrapper
import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.bluetooth.utils.formatCommandData
import com.wl.earbuds_one.data.model.entity.AdjustVolumeState
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ConfigState
import com.wl.earbuds_one.data.model.entity.DualDevice
import com.wl.earbuds_one.data.model.entity.DualDevicesState
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.FailState
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.entity.GameMode
import com.wl.earbuds_one.data.model.entity.GestureState
import com.wl.earbuds_one.data.model.entity.GestureUnit
import com.wl.earbuds_one.data.model.entity.LDACState
import com.wl.earbuds_one.data.model.entity.ModeState
import com.wl.earbuds_one.data.model.entity.MovieSoundState
import com.wl.earbuds_one.data.model.entity.OtaBean
import com.wl.earbuds_one.data.model.entity.SpaceEffectState
import com.wl.earbuds_one.data.model.entity.StandbyState
import com.wl.earbuds_one.data.model.entity.SwitchState
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.data.model.entity.VersionState
import com.wl.earbuds_one.data.model.entity.VoiceState
import com.wl.earbuds_one.data.model.entity.VolumeBalanceState
import com.wl.earbuds_one.data.model.entity.VolumeRestrictState
import com.wl.earbuds_one.data.model.entity.WearTimeoutState
import com.wl.earbuds_one.data.model.entity.WindNoiseState
import com.wl.earbuds_one.utils.ext.mlog

import java.util.UUID

@Suppress("SameParameterValue")
class DeviceManager(val bluetoothDevice: BluetoothDevice) : IDeviceManager, EarbudsListener {
    private var _connection: Connection? = null
    /**
     * Set from outside this class. While it is null, connect, disconnect and sendCommand return
     * without effect and isOnline reports false.
     */
    var connection: Connection?
        get() = _connection
        set(value) {
            _connection = value
        }

    /**
     * Always returns the constructor's device, whether or not a connection exists or is up.
     */
    val connectedDevice: BluetoothDevice
        get() = bluetoothDevice

    /**
     * Starts at 23 and can only be changed inside this class.
     */
    var mtuValue: Int = 23
        private set

    /**
     * Every cached state except fail and upgrade starts with a default instance. That is why
     * syncState can read them with !! before any data has arrived from the earbuds.
     */
    private val _onlineState: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _versionState: MutableLiveData<VersionState> =
        MutableLiveData(VersionState())

    private val _eqState: MutableLiveData<EqualizerState> =
        MutableLiveData(EqualizerState())

    private val _twsState: MutableLiveData<TwsState> =
        MutableLiveData(TwsState())

    private val _voiceState: MutableLiveData<VoiceState> =
        MutableLiveData(VoiceState())

    private val _leftFindState: MutableLiveData<FindState> =
        MutableLiveData(FindState())

    private val _rightFindState: MutableLiveData<FindState> =
        MutableLiveData(FindState())

    private val _volumeRestrictState: MutableLiveData<VolumeRestrictState> =
        MutableLiveData(VolumeRestrictState())

    private val _standbyState: MutableLiveData<StandbyState> =
        MutableLiveData(StandbyState())

    private val _wearTimeoutState: MutableLiveData<WearTimeoutState> =
        MutableLiveData(WearTimeoutState())

    private val _spaceEffectState: MutableLiveData<SpaceEffectState> =
        MutableLiveData(SpaceEffectState())

    private val _batteryState: MutableLiveData<BatteryState> =
        MutableLiveData(BatteryState())

    /**
     * Has no initial value, so it stays null until the first onCommandFail; syncState checks for
     * null here instead of using !!.
     */
    private val _failState: MutableLiveData<FailState> =
        MutableLiveData()

    /**
     * Also starts empty; it is set only through updateUpgradeState.
     */
    private val _upgradeState: MutableLiveData<UpgradeState> =
        MutableLiveData()

    private val _ancState: MutableLiveData<AncState> =
        MutableLiveData(AncState())

    private val _windNoiseState: MutableLiveData<WindNoiseState> =
        MutableLiveData(WindNoiseState())

    private val _dualDeviceState: MutableLiveData<DualDevicesState> =
        MutableLiveData(DualDevicesState())

    private val _movieSoundState: MutableLiveData<MovieSoundState> =
        MutableLiveData(MovieSoundState())

    private val _modeState: MutableLiveData<ModeState> =
        MutableLiveData(ModeState())

    private val _gameMode: MutableLiveData<GameMode> =
        MutableLiveData(GameMode())

    private val _ldacState: MutableLiveData<LDACState> =
        MutableLiveData(LDACState())

    private var mLastOtaBean: OtaBean? = null

    private var switchFlag: Boolean = false
    private var switchFoundFlag: Boolean = false
    private var lastGestureState: GestureState = GestureState()
    private var dualDeviceList: List<DualDevice> = arrayListOf()

    private var allowSwitch: Boolean = true

    /**
     * Both are assigned in init. earbudsManager must exist before onRead hands it any bytes.
     */
    private lateinit var taskManager: TaskManager
    private lateinit var earbudsManager: ProtocolManager

    /**
     * The observer can receive events for other devices, so each callback returns at once unless
     * the device equals this manager's bluetoothDevice.
     */
    private val eventObserver: EventObserver by lazy {
        object : EventObserver {
            /**
             * Runs on the main thread. This matters because the update helpers set
             * MutableLiveData.value, which LiveData only allows from the main thread.
             */
            @RunOn(ThreadMode.MAIN)
            override fun onConnectionStateChanged(device: BluetoothDevice, state: Int) {
                super.onConnectionStateChanged(device, state)
                if (device != bluetoothDevice) {
                    return
                }
                // Connected marks the device online and at once requests the full configuration;
                // disconnected only marks it offline and keeps the cached states; released
                // unregisters this observer and drops this manager from ClassicManager. Other
                // values are ignored.
                when (state) {
                    Connection.STATE_CONNECTED -> {
                        updateOnlineState(true)
                        getConfig()
                    }

                    Connection.STATE_DISCONNECTED -> {
                        updateOnlineState(false)
                    }

                    Connection.STATE_RELEASED -> {
                        release()
                        ClassicManager.removeDeviceManager(device.address)
                    }
                }
            }

            /**
             * Hands the raw packet to ProtocolManager. It decodes the packet and reports results
             * through the EarbudsListener overrides further down, such as onBattery or onConfig.
             */
            override fun onRead(device: BluetoothDevice, value: ByteArray) {
                super.onRead(device, value)
                if (device != bluetoothDevice) {
                    return
                }
                Log.e("指令Receive：", StringUtils.toHex(value))
                earbudsManager.parseData(value)
            }

            /**
             * Only logs the tag and bytes of writes to this device; the result flag triggers no
             * further action.
             */
            override fun onWrite(
                device: BluetoothDevice,
                tag: String,
                value: ByteArray,
                result: Boolean,
            ) {
                if (device != bluetoothDevice) {
                    return
                }
                super.onWrite(device, tag, value, result)
                Log.e("指令Send：", "TAG:$tag ${StringUtils.toHex(value)}")
                mlog("write: ${BytesUtils.getHexadecimalStringFromBytes(value)}}")
            }
        }
    }

    /**
     * Only logs the outcome. Online and offline state is driven by onConnectionStateChanged, not
     * by this callback.
     */
    private val mConnectCallback by lazy {
        object : ConnectCallback {
            override fun onSuccess() {
                mlog("mConnectCallback onSuccess")
            }

            override fun onFail(errMsg: String, e: Throwable?) {
                mlog("mConnectCallback onFail $errMsg $e")
            }
        }
    }

    /**
     * After this call, eventObserver gets no more events, so incoming data and state changes stop
     * reaching this manager. It runs automatically when the connection reports STATE_RELEASED.
     */
    fun release() {
        BTManager.getInstance().unregisterObserver(eventObserver)
    }

    /**
     * Registration happens at construction, before any connection is assigned. The ProtocolManager
     * gets this instance as its listener, together with the task manager created just before it.
     */
    init {
        BTManager.getInstance().registerObserver(eventObserver)
        taskManager = TaskManagerWrapper()
        earbudsManager = ProtocolManager(this, taskManager)
    }

    /**
     * Reads the live connection rather than _onlineState, so the two can differ. For example, it
     * returns false while _connection is still null, even if a cached value says otherwise.
     */
    fun isOnline(): Boolean {
        return _connection?.isConnected ?: false
    }

    /**
     * Pushes every cached value again through its update helper, so CurrentDeviceManager and
     * LiveData observers get the current snapshot without a new query to the earbuds. Fail state
     * is pushed only if a failure has happened; upgrade state is not included.
     */
    fun syncState() {
        updateOnlineState(_onlineState.value!!)
        updateVersionState(_versionState.value!!)
        updateEqState(_eqState.value!!)
        updateLeftFindState(_leftFindState.value!!)
        updateRightFindState(_rightFindState.value!!)
        updateTwsState(_twsState.value!!)
        updateVoiceState(_voiceState.value!!)
        updateBatteryState(_batteryState.value!!)
        updateStandbyState(_standbyState.value!!)
        updateVolumeRestrictState(_volumeRestrictState.value!!)
        updateWearTimeoutState(_wearTimeoutState.value!!)
        updateSpaceEffectState(_spaceEffectState.value!!)
        updateAncState(_ancState.value!!)
        updateModeState(_modeState.value!!)
        updateDualDevicesState(_dualDeviceState.value!!)
        updateMovieSoundState(_movieSoundState.value!!)
        updateGameMode(_gameMode.value!!)
        updateWindNoiseState(_windNoiseState.value!!)
        updateLDACState(_ldacState.value!!)
        _failState.value?.let { updateFailState(it) }
    }

    /**
     * Every helper below follows this order: forward the value to CurrentDeviceManager keyed by
     * this device, then cache it in the matching LiveData.
     */
    private fun updateOnlineState(isOnline: Boolean) {
        CurrentDeviceManager.updateOnlineState(bluetoothDevice, isOnline)
        _onlineState.value = isOnline
    }

    private fun updateVersionState(versionState: VersionState) {
        CurrentDeviceManager.updateVersionState(bluetoothDevice, versionState)
        _versionState.value = versionState
    }

    private fun updateSpaceEffectState(spaceEffectState: SpaceEffectState) {
        CurrentDeviceManager.updateSpaceEffectState(bluetoothDevice, spaceEffectState)
        _spaceEffectState.value = spaceEffectState
    }

    private fun updateVolumeRestrictState(volumeRestrictState: VolumeRestrictState) {
        CurrentDeviceManager.updateVolumeRestrictState(bluetoothDevice, volumeRestrictState)
        _volumeRestrictState.value = volumeRestrictState
    }

    private fun updateStandbyState(standbyState: StandbyState) {
        CurrentDeviceManager.updateStandbyState(bluetoothDevice, standbyState)
        _standbyState.value = standbyState
    }

    private fun updateWearTimeoutState(wearTimeoutState: WearTimeoutState) {
        CurrentDeviceManager.updateWearTimeoutState(bluetoothDevice, wearTimeoutState)
        _wearTimeoutState.value = wearTimeoutState
    }

    /**
     * Logs the equalizer value before storing it.
     */
    private fun updateEqState(eqState: EqualizerState) {
        mlog("updateEqState: eqstate: $eqState")
        CurrentDeviceManager.updateEqState(bluetoothDevice, eqState)
        _eqState.value = eqState
    }

    private fun updateLeftFindState(findState: FindState) {
        CurrentDeviceManager.updateLeftFindState(bluetoothDevice, findState)
        _leftFindState.value = findState
    }

    private fun updateRightFindState(findState: FindState) {
        CurrentDeviceManager.updateRightFindState(bluetoothDevice, findState)
        _rightFindState.value = findState
    }

    private fun updateTwsState(twsState: TwsState) {
        CurrentDeviceManager.updateTwsState(bluetoothDevice, twsState)
        _twsState.value = twsState
    }

    private fun updateVoiceState(voiceState: VoiceState) {
        CurrentDeviceManager.updateVoiceState(bluetoothDevice, voiceState)
        _voiceState.value = voiceState
    }

    private fun updateBatteryState(batteryState: BatteryState) {
        CurrentDeviceManager.updateBatteryState(bluetoothDevice, batteryState)
        _batteryState.value = batteryState
    }

    private fun updateFailState(failState: FailState) {
        CurrentDeviceManager.updateFailState(bluetoothDevice, failState)
        _failState.value = failState
    }

    private fun updateUpgradeState(upgradeState: UpgradeState) {
        CurrentDeviceManager.updateUpgradeState(bluetoothDevice, upgradeState)
        _upgradeState.value = upgradeState
    }

    private fun updateAncState(ancState: AncState) {
        CurrentDeviceManager.updateANCState(bluetoothDevice, ancState)
        _ancState.value = ancState
    }

    private fun updateWindNoiseState(windNoiseState: WindNoiseState) {
        CurrentDeviceManager.updateWindNoiseState(bluetoothDevice, windNoiseState)
        _windNoiseState.value = windNoiseState
    }

    private fun updateDualDevicesState(dualDevicesState: DualDevicesState) {
        CurrentDeviceManager.updateDeviceDualState(bluetoothDevice, dualDevicesState)
        _dualDeviceState.value = dualDevicesState
    }

    private fun updateMovieSoundState(movieSoundState: MovieSoundState) {
        CurrentDeviceManager.updateMovieSoundState(bluetoothDevice, movieSoundState)
        _movieSoundState.value = movieSoundState
    }

    private fun updateModeState(modeState: ModeState) {
        CurrentDeviceManager.updateModeState(bluetoothDevice, modeState)
        _modeState.value = modeState
    }

    private fun updateGameMode(gameMode: GameMode) {
        CurrentDeviceManager.updateGameModeState(bluetoothDevice, gameMode)
        _gameMode.value = gameMode
    }

    private fun updateLDACState(ldacState: LDACState) {
        CurrentDeviceManager.updateLDACState(bluetoothDevice, ldacState)
        _ldacState.value = ldacState
    }

    /**
     * Requests the complete configuration with an empty payload. It runs on every STATE_CONNECTED,
     * so the cached states are refreshed after each reconnect.
     */
    private fun getConfig(): Unit {
        sendCommand(EarbudsConstants.COMMAND_CONFIG, byteArrayOf(), EarbudsConstants.TAG_CONFIG)
    }

    /**
     * Returns silently when no connection has been assigned. formatCommandData wraps commandId and
     * the payload into a command frame. The tag defaults to an empty string and comes back in
     * onWrite's log. The write has a null callback, so its result is only seen through onWrite.
     */
    fun sendCommand(commandId: Int, byteArray: ByteArray, tag: String = ""): Unit {
        (_connection ?: return)
            .write(tag, formatCommandData(commandId, byteArray), null)
    }

    /**
     * Connects with SERVICE_UUID. Success or failure only goes to mConnectCallback's logs, while
     * the online flag changes through eventObserver.
     */
    override fun connect() {
        _connection?.connect(SERVICE_UUID, mConnectCallback)
    }

    /**
     * A completed disconnect arrives as STATE_DISCONNECTED, which marks the device offline but
     * keeps all cached states.
     */
    override fun disconnect() {
        _connection?.disconnect()
    }

    /**
     * Replaces sixteen cached states from one configuration reply. Left find, right find, fail and
     * upgrade states are not part of it and keep their previous values.
     */
    override fun onConfig(configState: ConfigState) {
        mlog("configState: $configState")
        updateTwsState(configState.twsState)
        updateBatteryState(configState.batteryState)
        updateEqState(configState.eqState)
        updateVoiceState(configState.voiceState)
        updateVersionState(configState.versionState)
        updateVolumeRestrictState(configState.volumeRestrictState)
        updateSpaceEffectState(configState.spaceEffectState)
        updateStandbyState(configState.standbyState)
        updateWearTimeoutState(configState.wearTimeoutState)
        updateAncState(configState.ancState)
        updateWindNoiseState(configState.windNoiseState)
        updateMovieSoundState(configState.movieSoundState)
        updateModeState(configState.modeState)
        updateGameMode(configState.gameMode)
        updateDualDevicesState(configState.dualDeviceState)
        updateLDACState(configState.ldacState)
    }

    /**
     * This callback and the ones below that have a body each replace exactly one cached state. The
     * others leave every state alone.
     */
    override fun onBattery(batteryState: BatteryState) {
        mlog("onBattery: $batteryState")
        updateBatteryState(batteryState)
    }

    override fun onVersion(versionState: VersionState) {
        mlog("onVersion: $versionState")
        updateVersionState(versionState)
    }

    override fun onEq(eqState: EqualizerState) {
        mlog("onEq: $eqState")
        updateEqState(eqState)
    }

    override fun onLeftFind(findState: FindState) {
        mlog("onLeftFind: $findState")
        updateLeftFindState(findState)
    }

    override fun onRightFind(findState: FindState) {
        mlog("onRightFind: $findState")
        updateRightFindState(findState)
    }

    override fun onTws(twsState: TwsState) {
        mlog("onTws: $twsState")
        updateTwsState(twsState)
    }

    /**
     * Volume adjustment reports are received but change no cached state.
     */
    override fun onAdjustVolume(adjustVolumeState: AdjustVolumeState) {
    }

    override fun onSpaceEffect(spaceEffectState: SpaceEffectState) {
        updateSpaceEffectState(spaceEffectState)
    }

    /**
     * Volume balance reports are likewise ignored.
     */
    override fun onVolumeBalance(volumeBalanceState: VolumeBalanceState) {
    }

    override fun onVolumeRestrict(volumeRestrictState: VolumeRestrictState) {
        updateVolumeRestrictState(volumeRestrictState)
    }

    override fun onStandby(standbyState: StandbyState) {
        updateStandbyState(standbyState)
    }

    override fun onWearTimeoutState(wearTimeoutState: WearTimeoutState) {
        updateWearTimeoutState(wearTimeoutState)
    }

    override fun onVoice(voiceState: VoiceState) {
        mlog("onVoice: $voiceState")
        updateVoiceState(voiceState)
    }

    override fun onAnc(ancState: AncState) {
        updateAncState(ancState)
    }

    override fun onWindNoise(windNoiseState: WindNoiseState) {
        updateWindNoiseState(windNoiseState)
    }

    override fun onDualDevice(dualDevice: DualDevicesState) {
        updateDualDevicesState(dualDevice)
    }

    /**
     * Gesture reports change no cached state here.
     */
    override fun onGesture(gestureUnit: GestureUnit) {
    }

    override fun onGameMode(gameMode: GameMode) {
        updateGameMode(gameMode)
    }

    override fun onModeSelect(modeState: ModeState) {
        updateModeState(modeState)
    }

    override fun onMovieSound(movieSoundState: MovieSoundState) {
        updateMovieSoundState(movieSoundState)
    }

    override fun onLDAC(ldac: LDACState) {
        updateLDACState(ldac)
    }

    /**
     * Each failure creates a new FailState. LiveData notifies on every assignment, so observers
     * are told again even when the same commandId fails twice in a row.
     */
    override fun onCommandFail(commandId: Int) {
        mlog("onCommandFail: $commandId")
        updateFailState(FailState(commandId))
    }

    /**
     * Cancelled OTA reports do not change the upgrade state here.
     */
    override fun onCancelOta(switchState: SwitchState) {
    }

    companion object {
        /**
         * The service UUID that connect passes to the connection.
         */
        val SERVICE_UUID: UUID = UUID.fromString("0000FF77-0000-1000-8000-00805F9B34FB")
        val WRITE_UUID: UUID = UUID.fromString("0000FF88-0000-1000-8000-00805F9B34FB")
        val NOTIFY_UUID: UUID = UUID.fromString("0000FF99-0000-1000-8000-00805F9B34FB")
    }
}
