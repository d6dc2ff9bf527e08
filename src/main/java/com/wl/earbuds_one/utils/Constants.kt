/*
 * Holds shared compile-time values in the companion object of an interface. These are integer
 * codes for menu entries and document kinds, fixed device display names, and string keys.
 */
package com.wl.earbuds_one.utils

interface Constants {

    companion object {
        /**
         * The six menu codes run from 0 through 5 without gaps.
         */
        const val MENU_DEVICE_NAME = 0
        const val MENU_ADD_DEVICE = 1
        const val MENU_DISCONNECT = 2
        const val MENU_DELETE_DEVICE = 3
        const val MENU_SWITCH_LANGUAGE = 4
        const val MENU_MANUAL = 5
        const val Earbuds_ONEODIO_A6 = "OneOdio Focus A6"
        const val Earbuds_ONEODIO_A4 = "OneOdio Focus A4"
        const val SEARCH_EARBUDS = "search_earbuds"
        const val START_IMAGES = "start_images"
        const val DEVICE_ID = "DEVICE_ID"
        const val FROM_LEFT = "from_left"
        const val EXIT = "exit"
        const val ACTION_ENABLE_CODE = 0x3E8
        const val NOTIFICATION_CHANNEL_ID= "one_more"

        const val EARBUDS_EQ: String = "earbuds_equalize"
        const val EARBUDS_VERSION: String = "earbuds_version"
        const val PROTOCOL_TYPE: String = "protocol_type"
        /**
         * These four codes run from 1 to 4 and overlap the menu codes 1 to 4, so a bare Int does
         * not tell which group it came from.
         */
        const val PROTOCOL_PRIVACY: Int = 1
        const val PROTOCOL_USER: Int = 2
        const val USER_MANUAL: Int = 3
        const val PRODUCT_HELP: Int = 4
        const val PROTOCOL_DEVICE_NAME: String = "protocol_device_name"
        const val FOCUS_A6 = "Focus A6"

    }

}
