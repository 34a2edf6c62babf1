/*
 * Unbonds the device by calling its removeBond method through reflection, returning false and
 * logging on any exception.
 */
package com.obsatro.pnd.util

import android.bluetooth.BluetoothDevice
import android.util.Log

fun BluetoothDevice.removeBond(): Boolean {
    try {
        javaClass.getMethod("removeBond").invoke(this)
        return true
    } catch (e: Exception) {
        Log.e("BluetoothDevice", "Removing bond has been failed. ${e.message}")
        return false
    }

}
