/*
 * Decodes byte frames from the earbuds into typed state objects and passes each one to an
 * EarbudsListener callback. parseResponse handles command replies. It reads a command id, a length
 * field and a status byte, and drops the frame unless the status matches success. It then removes
 * a 4-byte header and one trailing byte and dispatches on the id. parseNotify handles pushed
 * notifications, which have a 3-byte header and no status or trailer. Each private parser reads
 * fixed offsets of its payload, builds one state and reports it, and the class keeps no state
 * between frames.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import android.util.Log
import cn.wandersnail.commons.util.StringUtils
import com.wl.earbuds_one.bluetooth.core.EarbudsConstants
import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ConfigState
import com.wl.earbuds_one.data.model.entity.DualDevicesState
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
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
import com.wl.earbuds_one.data.model.entity.VolumeRestrictState
import com.wl.earbuds_one.data.model.entity.WearTimeoutState
import com.wl.earbuds_one.data.model.entity.WindNoiseState
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Find
import com.wl.earbuds_one.data.model.eumn.Gesture
import com.wl.earbuds_one.data.model.eumn.Position
import com.wl.earbuds_one.data.model.eumn.Restrict
import com.wl.earbuds_one.data.model.eumn.Timing
import com.wl.earbuds_one.data.model.eumn.Voice
import com.wl.earbuds_one.utils.ext.mlog

/**
 * Both public entry points return nothing, so parsed results reach callers only through listener.
 */
class EarbudsParser(val listener: com.wl.earbuds_one.bluetooth.earbuds.EarbudsListener) {

    fun parseResponse(data: ByteArray) {
        // Frame layout: byte 0 is the command id, the length field starts at offset 1 and is only
        // logged, and byte 3 is the status.
        val commandId = BytesUtils.getUINT8(data, 0)
        val len = BytesUtils.getSINT16(data, 1)
        val status = BytesUtils.getUINT8(data, 3)
        // A non-success status ends parsing before any payload is sliced or any listener call is
        // made.
        if (status != EarbudsConstants.STATUS_SUCCESS) {
            mlog("status == 0")
            return
        }
        // Any exception from here on is caught below and printed, so a bad frame is dropped
        // without reaching the caller. This includes a failure inside a listener callback.
        try {
            // payload between the 4-byte header and the trailing byte
            val payload = data.copyOfRange(4, data.size - 1)
            // For a 10-byte frame the payload is indices 4 to 8, five bytes. A 4-byte frame makes
            // copyOfRange throw, and the catch absorbs it. Ids not listed fall to the empty else
            // and are ignored.
            when (commandId) {
                EarbudsConstants.COMMAND_CONFIG -> {
                    Log.i("响应指令","commandId:" + commandId + " DataLength: " + len + " Hex: " + StringUtils.toHex(data))
                    parseConfigResponse(payload)
                }
                EarbudsConstants.COMMAND_EQ -> {
                    parseEqResponse(payload)
                }
                EarbudsConstants.COMMAND_SPACE_EFFECT -> {
                    parseSpaceEffectResponse(payload)
                }
                EarbudsConstants.COMMAND_VOLUME_RESTRICT -> {
                    parseVolumeRestrictResponse(payload)
                }
                EarbudsConstants.COMMAND_WEAR_TIMEOUT -> {
                    parseWearTimeoutResponse(payload)
                }
                EarbudsConstants.COMMAND_STANDBY -> {
                    parseStandbyResponse(payload)
                }
                EarbudsConstants.COMMAND_FIND -> {
                    parseFindResponse(payload)
                }
                // TWS and battery ids are also accepted as responses. Their payload then starts
                // after the status byte, at offset 4, not at offset 3 as in parseNotify.
                EarbudsConstants.NOTIFICATION_TYPE_TWS -> {
                    parseTwsNotification(payload)
                }
                EarbudsConstants.NOTIFICATION_TYPE_BATTERY -> {
                    Log.i("响应指令","电量: " + StringUtils.toHex(payload))
                    parseBatteryNotification(payload)
                }
                EarbudsConstants.COMMAND_VOICE -> {
                    parseVoiceResponse(payload)
                }
                EarbudsConstants.COMMAND_ANC -> {
                    parseAncResponse(payload)
                }
                EarbudsConstants.COMMAND_WIND_NOISE -> {
                    parseWindNoiseResponse(payload)
                }
                EarbudsConstants.COMMAND_DUAL_DEVICE -> {
                    parseDualResponse(payload)
                }
                EarbudsConstants.COMMAND_MOVIE -> {
                    parseMovieResponse(payload)
                }
                EarbudsConstants.COMMAND_MODE -> {
                    parseModeSelectResponse(payload)
                }
                EarbudsConstants.COMMAND_GAME_MODE -> {
                    parseGameModeResponse(payload)
                }
                EarbudsConstants.COMMAND_LDAC -> {
                    parseLDACResponse(payload)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Notification frames are not checked for status. The payload is everything from offset 3 to
     * the end, including the last byte that parseResponse drops, so a 6-byte frame yields indices
     * 3 to 5.
     */
    fun parseNotify(data: ByteArray) {
        mlog("parseNotify")
        val commandId = BytesUtils.getUINT8(data, 0)
        try {
            val payload = data.copyOfRange(3, data.size)
            when (commandId) {
                EarbudsConstants.NOTIFICATION_TYPE_TWS -> {
                    parseTwsNotification(payload)
                }
                EarbudsConstants.NOTIFICATION_TYPE_BATTERY -> {
                    parseBatteryNotification(payload)
                }
                // Dual-device and LDAC notifications reuse the response parsers, so their payload
                // must keep the same value at offset 0 as the response does.
                EarbudsConstants.NOTIFICATION_DUAL_DEVICE -> {
                    parseDualResponse(payload)
                }
                EarbudsConstants.NOTIFICATION_LDAC -> {
                    parseLDACResponse(payload)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only logs the payload and reads byte 0 into a local, with no listener call. Within this
     * class, battery state reaches the listener only as part of ConfigState.
     */
    private fun parseBatteryNotification(notifyData: ByteArray) {
        Log.i("电量", StringUtils.toHex(notifyData))
        val battery = BytesUtils.getUINT8(notifyData, 0)
    }

    /**
     * Ignores its argument and always reports a SwitchState of true to onCancelOta.
     */
    private fun parseCancelOta(notifyData: ByteArray) {
        mlog("parseCancelOta")
        listener.onCancelOta(SwitchState(true))
    }

    /**
     * The first flag is true only when byte 0 is 0, and the second only when byte 1 is 1. Any
     * other value, such as 2, gives false.
     */
    private fun parseTwsNotification(notifyData: ByteArray) {
        val tws = TwsState(BytesUtils.getUINT8(notifyData, 0) == 0, BytesUtils.getUINT8(notifyData, 1) == 1)
        listener.onTws(tws)
    }

    /**
     * Reads only the preset at byte 0 and builds EqualizerState from it alone. The response
     * parsers also pass points and a flag.
     */
    private fun parseEqNotification( notifyData: ByteArray) {
        listener.onEq(EqualizerState(Equalizer.valueOf(BytesUtils.getUINT8(notifyData, 0))))
    }

    /**
     * Joins the first three bytes with dots, so bytes 1, 2, 3 give "1.2.3". Kotlin Byte is signed,
     * so 0xFF prints as -1.
     */
    private fun  parseVersionResponse(cmdData: ByteArray) {
        val l = cmdData.copyOfRange(0, 3)
        listener.onVersion(VersionState("${l[0]}.${l[1]}.${l[2]}"))
    }

    /**
     * Fixed payload layout: byte 1 TWS, 2 battery, 3-4 volume restrict, 5 wear position, 6
     * standby, 7-8 voice, 9-10 space effect, 11-16 version text and 17 EQ preset. Then come points
     * at 18-24, find at 26, ANC at 27-28, wind noise at 28, and dual device through LDAC at 29-33.
     * Bytes 0 and 25 are not read. A payload under 17 bytes makes copyOfRange throw, and
     * parseResponse's catch then skips onConfig.
     */
    private fun  parseConfigResponse(cmdData: ByteArray) {
        // The battery byte is split by getValueFromBits with arguments (0, 7) for the level and
        // (7, 1) for the flag. The flag is true when that second field is nonzero.
        val battery = BytesUtils.getUINT8(cmdData, 2)
        val versionState = VersionState(parseVersionStr(cmdData.copyOfRange(11, 17)))
        // Any nonzero find byte maps to FIND_ON, while parseFindResponse maps byte 1 through
        // Find.valueOf.
        val findState = BytesUtils.getUINT8(cmdData, 26)
        // EQ points are raw bytes divided by 10 with integer division, so 125 becomes 12 and 7
        // becomes 0. This EqualizerState gets true as its last argument, whereas parseEqResponse
        // passes false.
        val config = ConfigState(
            //tws状态
            TwsState(BytesUtils.getUINT8(cmdData, 1) == 0, BytesUtils.getUINT8(cmdData, 1) == 1),
            //电量状态
            BatteryState(BytesUtils.getValueFromBits(battery, 0 , 7), BytesUtils.getValueFromBits(battery, 7 , 1) != 0),
            //音量限制状态
            VolumeRestrictState(BytesUtils.getUINT8(cmdData, 3) == 1, Restrict.valueOf(BytesUtils.getUINT8(cmdData, 4))),
            //佩戴检测状态
            WearTimeoutState(Position.valueOf(BytesUtils.getUINT8(cmdData, 5))),
            StandbyState(Timing.valueOf(BytesUtils.getUINT8(cmdData, 6))),
            VoiceState(Voice.valueOf(BytesUtils.getUINT8(cmdData, 7)), BytesUtils.getUINT8(cmdData, 8)),
            SpaceEffectState(BytesUtils.getUINT8(cmdData, 9) == 1, BytesUtils.getUINT8(cmdData, 10)),
            versionState,
            EqualizerState(Equalizer.valueOf(BytesUtils.getUINT8(cmdData, 17)),
                EqualizerPoint(
                    BytesUtils.getUINT8(cmdData, 18) / 10,
                    BytesUtils.getUINT8(cmdData, 19) / 10,
                    BytesUtils.getUINT8(cmdData, 20) / 10,
                    BytesUtils.getUINT8(cmdData, 21) / 10,
                    BytesUtils.getUINT8(cmdData, 22) / 10,
                    BytesUtils.getUINT8(cmdData, 23) / 10,
                    BytesUtils.getUINT8(cmdData, 24) / 10,
                ), true
            ),
            FindState(if (findState == 0) Find.FIND_OFF else Find.FIND_ON),
            AncState(BytesUtils.getUINT8(cmdData, 27), BytesUtils.getUINT8(cmdData, 28)),
            WindNoiseState(BytesUtils.getUINT8(cmdData, 28)),
            DualDevicesState(BytesUtils.getUINT8(cmdData, 29)),
            MovieSoundState(BytesUtils.getUINT8(cmdData, 30)),
            ModeState(BytesUtils.getUINT8(cmdData, 31)),
            GameMode(BytesUtils.getUINT8(cmdData, 32)),
            LDACState(BytesUtils.getUINT8(cmdData, 33))
        )
        listener.onConfig(config)
    }

    /**
     * When the second byte is 0, the fixed text "0.0.00" is returned without decoding. An array of
     * one byte or none skips that check and goes straight to getString.
     */
    private fun parseVersionStr(data: ByteArray): String {
        return  if (data.size > 1 && BytesUtils.getUINT8(data, 1) == 0) {
            "0.0.00"
        } else {
            BytesUtils.getString(data)
        }
    }

    /**
     * Byte 0 is the preset and bytes 2 to 8 are the seven points, each divided by 10 as in the
     * config parser. Byte 1 is not read.
     */
    private fun  parseEqResponse(cmdData: ByteArray) {
        val eq = EqualizerState(
            Equalizer.valueOf(BytesUtils.getUINT8(cmdData, 0)),
            EqualizerPoint(
                BytesUtils.getUINT8(cmdData, 2) / 10,
                BytesUtils.getUINT8(cmdData, 3) / 10,
                BytesUtils.getUINT8(cmdData, 4) / 10,
                BytesUtils.getUINT8(cmdData, 5) / 10,
                BytesUtils.getUINT8(cmdData, 6) / 10,
                BytesUtils.getUINT8(cmdData, 7) / 10,
                BytesUtils.getUINT8(cmdData, 8) / 10,
            ),
            false
        )
        listener.onEq(eq)
    }

    /**
     * The effect is on only when byte 0 is 1, and byte 1 is passed through unchanged as the value.
     */
    private fun  parseSpaceEffectResponse(cmdData: ByteArray) {
        listener.onSpaceEffect(SpaceEffectState(BytesUtils.getUINT8(cmdData, 0) == 1, BytesUtils.getUINT8(cmdData, 1)))
    }

    /**
     * Uses the same on-flag rule, with byte 1 mapped through Restrict.valueOf.
     */
    private fun parseVolumeRestrictResponse(cmdData: ByteArray) {
        listener.onVolumeRestrict(VolumeRestrictState(BytesUtils.getUINT8(cmdData, 0) == 1, Restrict.valueOf(BytesUtils.getUINT8(cmdData, 1))))
    }

    private fun parseWearTimeoutResponse(cmdData: ByteArray) {
        listener.onWearTimeoutState(WearTimeoutState(Position.valueOf(BytesUtils.getUINT8(cmdData, 0))))
    }
    private fun parseStandbyResponse(cmdData: ByteArray) {
        listener.onStandby(StandbyState(Timing.valueOf(BytesUtils.getUINT8(cmdData, 0))))
    }
    /**
     * Reads the find value from byte 1, not byte 0, and always reports it through onLeftFind.
     */
    private fun parseFindResponse(cmdData: ByteArray) {
        val find = Find.valueOf(BytesUtils.getUINT8(cmdData, 1))
        listener.onLeftFind(FindState(find))
    }
    private fun parseVoiceResponse(cmdData: ByteArray) {
        listener.onVoice(VoiceState(Voice.valueOf(BytesUtils.getUINT8(cmdData, 0)), BytesUtils.getUINT8(cmdData, 1)))
    }
    /**
     * Byte 0 is skipped. The flag is true when byte 1 is 0, and byte 2 selects the gesture.
     */
    private fun parseGestureResponse(cmdData: ByteArray) {
        listener.onGesture(GestureUnit(BytesUtils.getUINT8(cmdData, 1) == 0, Gesture.valueOf(BytesUtils.getUINT8(cmdData, 2))))
    }

    /**
     * Returns true only when byte 0 is 1. A value of 0, 2 or anything else gives false.
     */
    private fun parseSwitch(cmdData: ByteArray): SwitchState {
        return SwitchState(BytesUtils.getUINT8(cmdData, 0) == 1)
    }
    /**
     * AncState is built from byte 0 alone here, while the config parser passes bytes 27 and 28.
     */
    private fun parseAncResponse(cmdData: ByteArray) {
        listener.onAnc(AncState(BytesUtils.getUINT8(cmdData, 0)))
    }

    /**
     * This and the remaining parsers pass byte 0 unchanged to their state type and listener
     * callback.
     */
    private fun parseWindNoiseResponse(cmdData: ByteArray) {
        listener.onWindNoise(WindNoiseState(BytesUtils.getUINT8(cmdData, 0)))
    }

    private fun parseDualResponse(cmdData: ByteArray) {
        listener.onDualDevice(DualDevicesState(BytesUtils.getUINT8(cmdData, 0)))
    }

    private fun  parseMovieResponse(cmdData: ByteArray) {
        listener.onMovieSound(MovieSoundState(BytesUtils.getUINT8(cmdData, 0)))
    }

    private fun  parseModeSelectResponse(cmdData: ByteArray) {
        listener.onModeSelect(ModeState(BytesUtils.getUINT8(cmdData, 0)))
    }

    private fun  parseGameModeResponse(cmdData: ByteArray) {
        listener.onGameMode(GameMode(BytesUtils.getUINT8(cmdData, 0)))
    }

    private fun  parseLDACResponse(cmdData: ByteArray) {
        listener.onLDAC(LDACState(BytesUtils.getUINT8(cmdData, 0)))
    }
}
