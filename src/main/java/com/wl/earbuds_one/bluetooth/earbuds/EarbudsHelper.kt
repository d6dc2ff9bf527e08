/*
 * Builds command payloads for the current earbuds and hands them to sendCommand. Each setter asks
 * CurrentDeviceManager for the device manager. Only when one is present does it pack its arguments
 * into a small byte array and call sendCommand, with a matching command and tag constant from
 * EarbudsConstants. Single-byte payloads come from generateByteArray, and on/off payloads from
 * generateSwitchData, which maps a Boolean to the switch on/off constants. setEq is the only
 * setter that also records state locally, and it does so even when nothing is sent.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.core.EarbudsConstants
import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.entity.ModeState
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Find
import com.wl.earbuds_one.data.model.eumn.Position
import com.wl.earbuds_one.data.model.eumn.Restrict
import com.wl.earbuds_one.data.model.eumn.Timing
import com.wl.earbuds_one.data.model.eumn.Voice

/**
 * 用于控制耳机的参数设置的命令
 */

/**
 * 设置原声设置
 * */

fun setAdjustVolume(isChecked: Boolean, volume: Int) {
    // Two-byte payload: index 0 holds the switch on/off constant chosen from isChecked, and index
    // 1 holds the volume argument as passed in, with no scaling.
    CurrentDeviceManager.getDeviceManager()?.apply {
        val data = ByteArray(2)
        BytesUtils.setUINT8(if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE, data, 0)
        BytesUtils.setUINT8(volume, data, 1)
        sendCommand(EarbudsConstants.COMMAND_ADJUST_VOLUME, data, EarbudsConstants.TAG_ADJUST_VOLUME)
    }
}

/**
 * 设置EQ
 * */
fun setEq(equalizer: Equalizer, equalizerPoint: EqualizerPoint) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        val data = ByteArray(9)
        // The equalizer value is written twice, at index 0 and again at index 1, so the payload is
        // nine bytes in total.
        BytesUtils.setUINT8(equalizer.value, data, 0)
        BytesUtils.setUINT8(equalizer.value, data, 1)
        // Each of the seven points is multiplied by 10 before being stored at indices 2 through 8,
        // so a point of 3 goes out as 30.
        BytesUtils.setUINT8(equalizerPoint.point0 * 10, data, 2)
        BytesUtils.setUINT8(equalizerPoint.point1 * 10, data, 3)
        BytesUtils.setUINT8(equalizerPoint.point2 * 10, data, 4)
        BytesUtils.setUINT8(equalizerPoint.point3 * 10, data, 5)
        BytesUtils.setUINT8(equalizerPoint.point4 * 10, data, 6)
        BytesUtils.setUINT8(equalizerPoint.point5 * 10, data, 7)
        BytesUtils.setUINT8(equalizerPoint.point6 * 10, data, 8)
        sendCommand(EarbudsConstants.COMMAND_EQ, data, EarbudsConstants.TAG_EQ)
    }
    // Runs outside the apply block, so SettingsUtils.equalizerModeId is updated even when
    // getDeviceManager returns null and no command is sent.
    SettingsUtils.equalizerModeId = equalizer.value
}

/**
 * 音量限制
 * */
fun setVolumeRestrict(isChecked: Boolean, restrict: Restrict) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        val data = ByteArray(2)
        // Same layout as setAdjustVolume: the switch flag first, then restrict.value at index 1.
        BytesUtils.setUINT8(if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE, data, 0)
        BytesUtils.setUINT8(restrict.value, data, 1)
        sendCommand(EarbudsConstants.COMMAND_VOLUME_RESTRICT, data, EarbudsConstants.TAG_VOLUME_RESTRICT)
    }
}

/**
 * 设置空间音效效果
 * */
fun setSpaceEffect(isChecked: Boolean, volume: Int) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        val data = ByteArray(2)
        // Switch flag at index 0, then the volume argument unchanged at index 1.
        BytesUtils.setUINT8(if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE, data, 0)
        BytesUtils.setUINT8(volume, data, 1)
        sendCommand(EarbudsConstants.COMMAND_SPACE_EFFECT, data, EarbudsConstants.TAG_SPACE_EFFECT)
    }
}

/**
 * 设置待机
 * */
fun setStandby(timing: Timing) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        // The payload is the single byte built from timing.value.
        sendCommand(EarbudsConstants.COMMAND_STANDBY, generateByteArray(timing.value), EarbudsConstants.TAG_STANDBY)
    }
}


/**
 * 入耳超时
 * */
fun setWearTimeout(position: Position) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        // The wear-timeout command carries only position.value as its one byte.
        sendCommand(EarbudsConstants.COMMAND_WEAR_TIMEOUT, generateByteArray(position.value), EarbudsConstants.TAG_WEAR_TIMEOUT)
    }
}


/**
 * @param voice 设置语言选择
 * @param volume 设置语音音量
 * */
fun setVoice(voice: Voice, volume: Int) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        val data = ByteArray(2)
        // The language value goes at index 0 and the voice volume at index 1, so callers must pass
        // both values every time.
        BytesUtils.setUINT8(voice.value, data, 0)
        BytesUtils.setUINT8(volume, data, 1)
        sendCommand(EarbudsConstants.COMMAND_VOICE, data, EarbudsConstants.TAG_VOICE)
    }
}

/**
 * @param find 开始还是停止
 * */
fun setFind(find: Boolean) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        val data = ByteArray(2)
        // Index 0 is always 0x0 here; only index 1 differs between starting and stopping, taking
        // FIND_ON or FIND_OFF.
        BytesUtils.setUINT8(0x0, data, 0)
        BytesUtils.setUINT8(if (find) Find.FIND_ON.value else Find.FIND_OFF.value, data, 1)
        sendCommand(EarbudsConstants.COMMAND_FIND, data, EarbudsConstants.TAG_FIND)
    }
}

/**
 * Wraps one Int in a one-element array; each single-byte setter below builds its payload through
 * this function.
 */
fun generateByteArray(value: Int): ByteArray {
    val data = ByteArray(1)
    BytesUtils.setUINT8(value, data, 0)
    return data
}

/**
 * For example, true gives a one-byte array holding SWITCH_ON_VALUE, and false gives one holding
 * SWITCH_OFF_VALUE.
 */
fun generateSwitchData(switchOn: Boolean) =
    generateByteArray(if (switchOn) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE)

fun setWindNoise(switchOn: Boolean) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        sendCommand(EarbudsConstants.COMMAND_WIND_NOISE, generateSwitchData(switchOn), EarbudsConstants.TAG_WIND_NOISE)
    }
}

fun setAnc(ancState: AncState) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        // The ANC payload is taken from ancState.position, not from a value field as the other
        // enum-based setters use.
        sendCommand(EarbudsConstants.COMMAND_ANC, generateByteArray(ancState.position), EarbudsConstants.TAG_ANC)
    }
}

fun setDualDevice(switchOn: Boolean) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        sendCommand(EarbudsConstants.COMMAND_DUAL_DEVICE, generateSwitchData(switchOn), EarbudsConstants.TAG_DUAL_DEVICE)
    }
}

fun setMovieSound(switchOn: Boolean) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        sendCommand(EarbudsConstants.COMMAND_MOVIE, generateSwitchData(switchOn), EarbudsConstants.TAG_MOVIE)
    }
}

fun setSelectMode(mode: ModeState) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        // The one byte is mode.value from the given ModeState.
        sendCommand(EarbudsConstants.COMMAND_MODE, generateByteArray(mode.value), EarbudsConstants.TAG_MODE)
    }
}

fun setGameMode(switchOn: Boolean) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        sendCommand(EarbudsConstants.COMMAND_GAME_MODE, generateSwitchData(switchOn), EarbudsConstants.TAG_GAME_MODE)
    }
}

fun setLDAC(switchOn: Boolean) {
    CurrentDeviceManager.getDeviceManager()?.apply {
        sendCommand(EarbudsConstants.COMMAND_LDAC, generateSwitchData(switchOn), EarbudsConstants.TAG_LDAC)
    }
}

/**
 * The body is empty, so calling it sends nothing and changes no state.
 */
fun loadConfig() {
}
