/*
 * Groups protocol and UI constants in one companion: integer ids for commands and notifications,
 * string tags, on/off and side values, colour codes and alpha levels. As const vals they are
 * inlined where they are used, so changing a value means rebuilding every caller.
 */
package com.wl.earbuds_one.bluetooth.core

interface EarbudsConstants {
    companion object {
        const val LEFT = 0
        const val RIGHT = 1

        const val SWITCH_OFF_VALUE = 0
        const val SWITCH_ON_VALUE = 1

        const val TWS_LEFT_VALUE = 0
        const val TWS_VALUE = 1

        const val TAG_MOVIE = "movie_sound"
        const val TAG_GAME_MODE = "game_mode"
        const val TAG_SPACE_EFFECT = "space_effect"

        const val TAG_FIND = "find"
        const val TAG_VERSION = "version"
        const val TAG_GESTURE = "gesture"
        const val TAG_DUAL_DEVICE = "dual_device"
        const val TAG_MODE = "mode"
        const val TAG_ANC = "anc"
        const val TAG_LDAC = "ldac"
        const val TAG_EQ = "eq"
        const val TAG_VOICE = "voice"
        const val TAG_WEAR_TIMEOUT = "wear_timeout"
        const val TAG_CONFIG = "config"
        const val TAG_VOLUME_BALANCE = "volume_balance"
        const val TAG_VOLUME_RESTRICT = "volume_restrict"
        const val TAG_WIND_NOISE = "wind_noise"
        const val TAG_ADJUST_VOLUME = "adjust_volume"
        const val TAG_STANDBY = "standby"

        const val COLOR_WHITE = 48
        /**
         * Colour codes run consecutively: white 48, black 49, orange 50, red 51.
         */
        const val COLOR_BLACK = COLOR_WHITE + 1
        const val COLOR_ORANGE = COLOR_BLACK + 1
        const val COLOR_RED = COLOR_ORANGE + 1

        //notify
        const val NOTIFICATION_TYPE_TWS = 11
        const val NOTIFICATION_TYPE_BATTERY = 12
        const val NOTIFICATION_DUAL_DEVICE = 17
        const val NOTIFICATION_LDAC = 21

        //command
        const val COMMAND_CONFIG = 1

        const val COMMAND_PRODUCT_COLOR = 3
        /**
         * Shares the value 3 with COMMAND_PRODUCT_COLOR, so a when over command ids cannot tell
         * them apart and takes the first matching branch.
         */
        const val COMMAND_SPACE_EFFECT = 3

        @Deprecated("该版本不做")
        const val COMMAND_VOLUME_BALANCE = 4

        @Deprecated("该版本不做")
        const val COMMAND_GESTURE = 5
        const val COMMAND_VOLUME_RESTRICT = 6
        const val COMMAND_WEAR_TIMEOUT = 7

        @Deprecated("不做...")
        const val COMMAND_ADJUST_VOLUME = 8
        const val COMMAND_STANDBY = 9
        const val COMMAND_FIND = 10
        const val COMMAND_HQ_DECODE = 11
        const val COMMAND_VOICE = 13
        const val COMMAND_EQ = 2
        const val COMMAND_WIND_NOISE = 16
        /**
         * Aliased to the notification id 17, so this command and that notification share one
         * value. COMMAND_LDAC likewise equals NOTIFICATION_LDAC at 21.
         */
        const val COMMAND_DUAL_DEVICE = NOTIFICATION_DUAL_DEVICE
        const val COMMAND_MOVIE = 18

        const val COMMAND_MODE = 19

        const val COMMAND_GAME_MODE = 20
        const val COMMAND_ANC = 15
        const val COMMAND_LDAC = 21

        const val COMMAND_VERSION = 161
        const val COMMAND_PRODUCT_ID = 162

        const val COMMAND_RECOVERY = 163
        const val COMMAND_CHECK_RECOVERY = 165

        const val STATUS_SUCCESS = 0
        const val STATUS_FAIL = 1
        /**
         * Alpha levels are fractions between 0 and 1, not 0–255 integers.
         */
        const val ALPHA_ON_VALUE = 1.0f
        const val ALPHA_OFF_VALUE = 0.4f
        const val GESTURE_ALPHA_VALUE = 0.7f
    }
}
