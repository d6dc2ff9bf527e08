/*
 * Kinds of frame; CommandFrame and OtaFrame both default to COMMAND.
 */
package com.wl.earbuds_one.bluetooth.core

enum class FrameType {
    COMMAND,
    RESPONSE,
    NOTIFY,
    OTA
}
