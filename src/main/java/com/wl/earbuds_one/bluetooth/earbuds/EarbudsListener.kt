/*
 * Declares the callbacks through which messages from the earbuds are reported. There is one method
 * per reported setting or status, and each receives a state object from the data model entities.
 * None has a default body, so every implementer must provide all of them.
 */
package com.wl.earbuds_one.bluetooth.earbuds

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
 * 一些来自耳机的消息的监听
 */
interface EarbudsListener {
    fun onTws(twsState: TwsState)
    /**
     * Receives the equalizer state; setEq separately stores the chosen mode in SettingsUtils when
     * sending.
     */
    fun onEq(eqState: EqualizerState)
    fun onBattery(batteryState: BatteryState)
    fun onVolumeBalance(volumeBalanceState: VolumeBalanceState)
    fun onAdjustVolume(adjustVolumeState: AdjustVolumeState)
    fun onVolumeRestrict(volumeRestrictState: VolumeRestrictState)
    fun onSpaceEffect(spaceEffectState: SpaceEffectState)
    fun onStandby(standbyState: StandbyState)
    fun onWearTimeoutState(wearTimeoutState: WearTimeoutState)
    fun onVoice(voiceState: VoiceState)
    /**
     * Find results for the left and right earbuds come through separate callbacks, while setFind
     * sends one command for both.
     */
    fun onLeftFind(findState: FindState)
    fun onRightFind(findState: FindState)
    /**
     * Takes the same AncState type that setAnc accepts; setAnc sends its position field.
     */
    fun onAnc(ancState: AncState)
    fun onWindNoise(windNoiseState: WindNoiseState)
    fun onDualDevice(dualDevice: DualDevicesState)
    fun onMovieSound(movieSoundState: MovieSoundState)
    /**
     * ModeState here is the same type setSelectMode sends through its value field.
     */
    fun onModeSelect(modeState: ModeState)
    fun onGameMode(gameMode: GameMode)
    fun onLDAC(ldac: LDACState)
    fun onVersion(versionState: VersionState)
    fun onConfig(configState: ConfigState)
    fun onGesture(gestureUnit: GestureUnit)
    fun onCancelOta(switchState: SwitchState)
    /**
     * Receives only an Int command id with no state object, unlike every other callback in this
     * interface.
     */
    fun onCommandFail(commandId: Int)
}
