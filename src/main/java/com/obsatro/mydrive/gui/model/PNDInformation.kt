package com.obsatro.mydrive.gui.model

import android.bluetooth.BluetoothAdapter
import android.os.Parcel
import android.os.Parcelable

/**
 * What the code on the device's screen tells of it: its Bluetooth address, MUID and name, the
 * fields its device record is built from.
 */
class PNDInformation(val macAddress: String, val muid: String, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeString(muid)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PNDInformation> {
            override fun createFromParcel(source: Parcel) = PNDInformation(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PNDInformation>(size)
        }

        /**
         * Reads the code's text: fields separated by ';', each key=value, in any order, e.g.
         * "mac=00:13:6C:AA:BB:CC;muid=A1B2C3;name=GO 620". The address is in upper case, as the
         * phone's Bluetooth takes it; muid and name are not blank. Null when the text is no such code.
         */
        fun parse(code: String): PNDInformation? {
            val fields = code.split(';').associate { it.substringBefore('=').trim() to it.substringAfter('=', "").trim() }
            val macAddress = fields["mac"] ?: return null
            val muid = fields["muid"]
            val name = fields["name"]
            if (!BluetoothAdapter.checkBluetoothAddress(macAddress) || muid.isNullOrEmpty() || name.isNullOrEmpty()) {
                return null
            }
            return PNDInformation(macAddress, muid, name)
        }
    }
}
