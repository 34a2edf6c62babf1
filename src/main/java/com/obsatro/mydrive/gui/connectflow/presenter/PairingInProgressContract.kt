package com.obsatro.mydrive.gui.connectflow.presenter

/** The screen shown while the phone pairs with the scanned device. */
interface PairingInProgressContract {

    interface ViewActions {
        fun showErrorDialog()
        fun showUnpairRequiredDialog()
        fun showText()
        fun showBTSettings()
    }

    interface UserActions {
        fun startPairing()
        fun pause()
        fun resume()
        fun destroy()
        fun onDialogSettingsPressed()
        fun onDialogOkPressed()
    }
}
