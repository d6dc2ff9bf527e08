/*
 * Turns raw earbud bytes into typed state callbacks for the owning listener. Bytes enter through
 * parseData and go to the stream analyser together with the task manager. The analyser returns
 * framed payloads through onDataFound, each tagged with a frame type. Response and notify payloads
 * are handed to the parser, which reports decoded states back to this same object as an
 * EarbudsListener. Each of those callbacks is then wrapped in taskManager.runOnMain before it
 * reaches the outer listener, so the parser never calls that listener inline.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyser
import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyserImpl
import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyserListener
import com.wl.earbuds_one.bluetooth.core.FrameType
import com.wl.earbuds_one.bluetooth.task.TaskManager
import com.wl.earbuds_one.data.model.entity.AdjustVolumeState
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ConfigState
import com.wl.earbuds_one.data.model.entity.DualDevicesState
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.entity.GameMode
import com.wl.earbuds_one.data.model.entity.GestureUnit
import com.wl.earbuds_one.data.model.entity.LDACState
import com.wl.earbuds_one.data.model.entity.ModeState
import com.wl.earbuds_one.data.model.entity.MovieSoundState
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

/**
 * Earbuds Data Protocol Manager
 */
class ProtocolManager(val listener: EarbudsListener, private val taskManager: TaskManager) :
    EarbudsListener, StreamAnalyserListener {

    /**
     * The parser's listener is this manager, not the outer listener. That indirection is what
     * routes every decoded state through the runOnMain wrappers below instead of straight to the
     * caller's listener.
     */
    private val parser: EarbudsParser = EarbudsParser(this)
    /**
     * The analyser reports framed payloads back to onDataFound and onOtaResponse on this object.
     * It is not given the task manager here; parseData passes the manager along on every call
     * instead.
     */
    private val analyser: StreamAnalyser = StreamAnalyserImpl(this)

    override fun onConfig(configState: ConfigState) {
        // Every override below follows this pattern. The state object is captured in a lambda, and
        // the matching listener method is invoked only when taskManager.runOnMain runs that
        // lambda, not inline on the calling thread of the parser.
        taskManager.runOnMain { listener.onConfig(configState) }
    }

    /********************************************************************** Power Label */
    override fun onBattery(batteryState: BatteryState) {
        // The battery state is forwarded unchanged; no fields are read or filtered at this layer.
        taskManager.runOnMain { listener.onBattery(batteryState) }
    }

    /********************************************************************** Version Label */
    override fun onVersion(versionState: VersionState) {
        taskManager.runOnMain { listener.onVersion(versionState) }
    }

    /********************************************************************** Equalizer Label */
    override fun onEq(eqState: EqualizerState) {
        taskManager.runOnMain { listener.onEq(eqState) }
    }

    /********************************************************************** Find Label */
    override fun onLeftFind(findState: FindState) {
        // Left and right find results arrive as separate parser callbacks, and each goes only to
        // its matching listener method.
        taskManager.runOnMain { listener.onLeftFind(findState) }
    }

    override fun onRightFind(findState: FindState) {
        taskManager.runOnMain { listener.onRightFind(findState) }
    }

    /********************************************************************** Tws Label */
    override fun onTws(twsState: TwsState) {
        taskManager.runOnMain { listener.onTws(twsState) }
    }

    /********************************************************************** Adjust Volume Label */
    override fun onAdjustVolume(adjustVolumeState: AdjustVolumeState) {
        taskManager.runOnMain { listener.onAdjustVolume(adjustVolumeState) }
    }

    /********************************************************************** Space Effect Label */
    override fun onSpaceEffect(spaceEffectState: SpaceEffectState) {
        taskManager.runOnMain { listener.onSpaceEffect(spaceEffectState) }
    }

    /********************************************************************** Volume Balance Label */
    override fun onVolumeBalance(volumeBalanceState: VolumeBalanceState) {
        taskManager.runOnMain { listener.onVolumeBalance(volumeBalanceState) }
    }

    /********************************************************************** Volume restrict Label */
    override fun onVolumeRestrict(volumeRestrictState: VolumeRestrictState) {
        taskManager.runOnMain { listener.onVolumeRestrict(volumeRestrictState) }
    }

    /********************************************************************** Standby mode Label */
    override fun onStandby(standbyState: StandbyState) {
        taskManager.runOnMain { listener.onStandby(standbyState) }
    }

    /********************************************************************** Wear Timeout label */
    override fun onWearTimeoutState(wearTimeoutState: WearTimeoutState) {
        taskManager.runOnMain { listener.onWearTimeoutState(wearTimeoutState) }
    }

    /********************************************************************** Cancel Ota Label */
    override fun onCancelOta(switchState: SwitchState) {
        // OTA cancellation arrives as a plain SwitchState and is relayed the same way as the
        // settings callbacks.
        taskManager.runOnMain { listener.onCancelOta(switchState) }
    }

    /********************************************************************** Gesture Label */
    override fun onGesture(gestureUnit: GestureUnit) {
        // Gesture data is passed on as a single GestureUnit per callback, so one parsed gesture
        // entry yields one listener call.
        taskManager.runOnMain { listener.onGesture(gestureUnit) }
    }

    override fun onVoice(voiceState: VoiceState) {
        taskManager.runOnMain { listener.onVoice(voiceState) }
    }

    /********************************************************************** NoiseCancel Label */
    override fun onAnc(ancState: AncState) {
        taskManager.runOnMain { listener.onAnc(ancState) }
    }

    override fun onWindNoise(windNoiseState: WindNoiseState) {
        taskManager.runOnMain { listener.onWindNoise(windNoiseState) }
    }

    override fun onDualDevice(dualDevice: DualDevicesState) {
        taskManager.runOnMain { listener.onDualDevice(dualDevice) }
    }

    override fun onMovieSound(movieSoundState: MovieSoundState) {
        taskManager.runOnMain { listener.onMovieSound(movieSoundState) }
    }

    override fun onModeSelect(modeState: ModeState) {
        taskManager.runOnMain { listener.onModeSelect(modeState) }
    }

    override fun onGameMode(gameMode: GameMode) {
        taskManager.runOnMain { listener.onGameMode(gameMode) }
    }

    override fun onLDAC(ldac: LDACState) {
        taskManager.runOnMain { listener.onLDAC(ldac)}
    }

    override fun onCommandFail(commandId: Int) {
        // A failure carries only the command id. It is forwarded as given, with no translation
        // into a state object, so the listener must map ids itself.
        taskManager.runOnMain { listener.onCommandFail(commandId) }
    }



    /********************************************************************** Public Methods */

    fun parseData(data: ByteArray) {
        // This is the only public entry for incoming bytes, and nothing is decoded here directly.
        // A result reaches the listener only after two callbacks: the analyser calls onDataFound,
        // and the parser then calls one of the overrides above.
        analyser.analyse(taskManager, data)
    }

    /********************************************************************** Analyser Stream Method */

    override fun onDataFound(frameType: FrameType, data: ByteArray) {
        // Only the frame type decides which parser method runs; the payload bytes are passed on as
        // received.
        when (frameType) {
            FrameType.RESPONSE -> parser.parseResponse(data)
            // Notify frames take a separate parse path from responses. Any other frame type falls
            // into the empty else branch and is discarded with no listener call.
            FrameType.NOTIFY -> parser.parseNotify(data)
            else -> {}
        }
    }

    override fun onOtaResponse(data: ByteArray) {
    }

}
