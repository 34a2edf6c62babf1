package com.obsatro.mydrive.gui.connectflow.presenter

import android.Manifest
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.obsatro.mydrive.commons.utils.MyDriveUtils
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.pnd.PndController
import com.obsatro.pnd.bluetooth.errors.AlreadyPairedException
import com.obsatro.pnd.model.NavigationDevice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

/**
 * Pairs the phone with the selected device. Once paired, the flow asks for the permissions still
 * missing, then for notification access if needed, then ends on the success screen; the first two
 * only for a device that takes notifications, voice or is of the NORMAL type. A pairing that fails
 * is reported and the flow steps back to scanning; a bond the phone could not remove sends the
 * user to the Bluetooth settings to remove it.
 */
class PairingInProgressPresenter(
    private val view: PairingInProgressContract.ViewActions,
    private val activity: FragmentActivity,
    private val navigator: ConnectFlowNavigator,
    private val pndController: PndController
) : PairingInProgressContract.UserActions {

    private val compositeDisposable = CompositeDisposable()
    private var reminder: Disposable = Disposables.disposed()

    override fun startPairing() {
        compositeDisposable.add(pndController.pair()
            .andThen(pndController.getSavedDeviceSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ openNextScreen(it) }, { onPairingFailed(it) }))
    }

    private fun openNextScreen(device: NavigationDevice) {
        val phoneFeaturesSupported = device.notificationsSupported() || device.voiceSupported() || device.type == NavigationDevice.Type.NORMAL
        val permissionMissing = FLOW_PERMISSIONS.any { !MyDriveUtils.checkPermission(activity, it) }
        if (permissionMissing && phoneFeaturesSupported) {
            navigator.openRequestPermissions()
        } else if (pndController.needsNotificationsEnabled() && phoneFeaturesSupported) {
            navigator.openEnableNotifications()
        } else {
            navigator.openReadyToGo()
        }
    }

    private fun onPairingFailed(error: Throwable) {
        Log.e(TAG, "startPairing: ", error)
        if (error is AlreadyPairedException) {
            view.showUnpairRequiredDialog()
        } else {
            view.showErrorDialog()
            navigator.back()
        }
    }

    /** Pairing waits for the user to confirm on both ends; a while on, the screen says so. */
    override fun resume() {
        reminder = Observable.timer(REMINDER_DELAY_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.showText() }
    }

    override fun pause() {
        reminder.dispose()
    }

    override fun destroy() {
        reminder.dispose()
        compositeDisposable.dispose()
    }

    override fun onDialogSettingsPressed() {
        view.showBTSettings()
    }

    override fun onDialogOkPressed() {
        navigator.back()
    }

    companion object {
        private const val TAG = "PairingInProgress"
        private const val REMINDER_DELAY_SECONDS = 10L
        private val FLOW_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS
        )
    }
}
