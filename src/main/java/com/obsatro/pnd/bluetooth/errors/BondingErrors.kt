package com.obsatro.pnd.bluetooth.errors

import android.bluetooth.BluetoothDevice

/** The device is bonded already and its bond could not be removed. */
class AlreadyPairedException(val device: BluetoothDevice) : Exception("Already paired with ${device.address}")

/** The user cancelled the pairing. */
class BondingCancelledException(val device: BluetoothDevice) : Exception("Bonding cancelled with ${device.address}")

/** Bonding did not succeed. */
class BondingFailedException(val device: BluetoothDevice) : Exception("Bonding failed with ${device.address}")
