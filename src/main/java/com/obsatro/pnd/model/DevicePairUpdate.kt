package com.obsatro.pnd.model

import androidx.room.ColumnInfo

/**
 * Partial update of a [NavigationDevice] row: the paired flag of the device with this address.
 */
class DevicePairUpdate(
        @ColumnInfo(name = "macAddress")
        val address: String,
        val paired: Boolean
)
