package com.obsatro.mydrive.gui.connectflow.presenter

import android.util.Log

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.mydrive.gui.model.PNDInformation
import com.obsatro.pnd.PndController
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.model.NavigationDevice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Scanning the device's code: Bluetooth is turned on first; a scanned device is stored as the
 * selected one and pairing begins. Without Bluetooth on the device, the start-up flow helps to
 * identify it and a connect from the app leads to the NAV4 question.
 */
class ReadyToConnectPresenter(
    private val view: ReadyToConnectContract.ViewActions,
    private val controller: ConnectFlowController,
    private val navigator: ConnectFlowNavigator,
    private val bluetoothManager: BluetoothManager,
    private val analyticsManager: AnalyticsManager,
    private val pndController: PndController
) : ReadyToConnectContract.UserActions {

    private val compositeDisposable = CompositeDisposable()

    override fun onBackPressed() {
        navigator.back()
    }

    override fun onNoBluetoothPressed() {
        analyticsManager.sendEventHit(TAG, "PAIRING_FLOW", "NO_BLUETOOTH")
        if (controller.inStartUpFlow()) {
            navigator.openHelpIdentify()
        } else {
            navigator.openNav4CountryList()
        }
    }

    override fun onNeedHelpPressed() {
        navigator.openConnectHelp()
    }

    override fun onScanPressed() {
        if (bluetoothManager.isBluetoothEnabled) {
            view.scanQRCode()
        } else {
            view.showEnablingBluetoothDialog()
        }
    }

    override fun onQRCodeScanSuccess(qrData: PNDInformation?) {
        if (qrData == null) {
            onQRCodeScanFailed()
            return
        }
        analyticsManager.sendEventHit(TAG, "PAIRING_FLOW", "QR_CODE_SCANNED")
        view.showLoading()
        // Pairing reads the selected device, so it is opened once the device is stored.
        val device = NavigationDevice(qrData.macAddress, qrData.muid, qrData.name, NavigationDevice.Type.NORMAL, false, true)
        compositeDisposable.add(pndController.setSelectedDevice(device)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ navigator.openConnecting() }, { Log.e(TAG, "onQRCodeScanSuccess: ", it) }))
    }

    override fun onUpdatePlayServicesRequired() {
        view.showUpdatePlayServicesMessage()
    }

    override fun onQRCodeScanFailed() {
        analyticsManager.sendEventHit(TAG, "PAIRING_FLOW", "QR_CODE_FAILED")
        navigator.openQRCodeError()
    }

    override fun onBluetoothDialogDismissed() {
        view.scanQRCode()
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    companion object {
        private const val TAG = "ConnectReady"
    }
}
