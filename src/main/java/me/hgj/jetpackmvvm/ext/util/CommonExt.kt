/*
 * Reads two system services from a Context.
 */
package me.hgj.jetpackmvvm.ext.util

import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * as? yields null instead of throwing when no Bluetooth service is available.
 */
val Context.bluetoothManager: BluetoothManager?
    get() = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

fun getNotificationManager(context: Context): NotificationManager =
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
