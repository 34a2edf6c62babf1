/*
 * Pairs the calls a presenter makes on this screen's view with the events it handles;
 * ReadyToConnectPresenter implements UserActions and drives ViewActions.
 */
package com.obsatro.mydrive.gui.connectflow.presenter

import com.obsatro.mydrive.gui.model.PNDInformation

/** The "get ready to connect" screen, from which the device's code is scanned. */
interface ReadyToConnectContract {

    interface ViewActions {
        fun scanQRCode()
        fun showEnablingBluetoothDialog()
        fun showUpdatePlayServicesMessage()
        fun showLoading()
    }

    interface UserActions {
        fun onBackPressed()
        fun onNoBluetoothPressed()
        fun onNeedHelpPressed()
        fun onScanPressed()
        /**
         * ReadyToConnectPresenter treats a null qrData as a failed scan: it calls
         * onQRCodeScanFailed and returns.
         */
        fun onQRCodeScanSuccess(qrData: PNDInformation?)
        fun onUpdatePlayServicesRequired()
        fun onQRCodeScanFailed()
        fun onBluetoothDialogDismissed()
        fun dispose()
    }
}
