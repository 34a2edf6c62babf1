/*
 * Keeps the status screen's features list in step with the Bluetooth state and the saved device,
 * and turns taps on the list into view calls. onResume subscribes to both sources, and each
 * combined value runs showDevice. showDevice asks stateOf for every row and tells the view only
 * about rows whose state changed. onPause drops the subscription, so updates arrive only between a
 * resume and the next pause. onFeaturePressed acts on the state that showDevice last stored on the
 * item.
 */
package com.obsatro.mydrive.gui.activities.status

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem.State
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem.Type
import com.obsatro.pnd.PndController
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.model.NavigationDevice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

/**
 * Fills the status screen's features list from the Bluetooth state and the selected device, and
 * answers what the user does on the screen.
 */
class StatusPresenter(
    private val view: StatusContract.ViewActions,
    private val analyticsManager: AnalyticsManager,
    private val pndController: PndController,
    private val activity: Activity
) : StatusContract.UserActions {

    /** One list for the screen's life: the view keeps it and is told which item changed. */
    private val featuresList = Type.values().map { ListedFeatureItem(it) }
    /**
     * clear in onPause disposes the subscription but, unlike dispose, leaves the container usable
     * for the next onResume.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Limits the update dialog to one showing per presenter, however many values report such a
     * device.
     */
    private var updateDialogShown = false

    override fun onResume() {
        analyticsManager.sendScreenHit(SCREEN)
        view.displayFeaturesList(featuresList, this)
        // combineLatest waits for a first value from both sources, then emits on each new value
        // from either. Only the ON event counts as Bluetooth on. Values move to the main thread
        // because showDevice calls the view. An error is logged and ends the stream until the next
        // resume.
        compositeDisposable.add(
            Observable.combineLatest(pndController.getBTState(), pndController.getSavedDevice(),
                BiFunction { bluetooth: BluetoothManager.Event, device: NavigationDevice -> Pair(bluetooth, device) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (bluetooth, device) -> showDevice(bluetooth.type == BluetoothManager.EventType.ON, device) },
                    { Log.e(TAG, "onResume: ", it) })
        )
    }

    override fun onPause() {
        compositeDisposable.clear()
    }

    private fun showDevice(bluetoothOn: Boolean, device: NavigationDevice) {
        // A device that talks to the app but is of no type the app knows needs a newer app.
        if (device.connected && !device.isValid() && !updateDialogShown) {
            updateDialogShown = true
            view.showUpdateAppDialog()
        }
        // On the first value every row is NONE. ACCOUNT stays NONE because it has no feature, so
        // it is never sent to the view.
        for (item in featuresList) {
            val state = stateOf(item.type, bluetoothOn, device)
            if (item.state != state) {
                item.state = state
                view.updateFeaturesListItem(item)
            }
        }
    }

    private fun stateOf(type: Type, bluetoothOn: Boolean, device: NavigationDevice): State {
        val feature = type.feature ?: return State.NONE
        // The order of the checks decides the state. A valid device that lacks the feature reads
        // NOT_SUPPORTED even with Bluetooth off, and notification access is checked before the SMS
        // permission. A device that is not valid skips the support check.
        return when {
            device.isValid() && device.features.none { it.type == feature } -> State.NOT_SUPPORTED
            !bluetoothOn -> State.BLUETOOTH_OFF
            type == Type.NOTIFICATIONS && pndController.needsNotificationsEnabled() -> State.NOTIFICATION_ACCESS_MISSING
            type == Type.NOTIFICATIONS && pndController.needsSmsPermissionEnabled() -> State.PERMISSIONS_MISSING
            device.isConnected(feature) -> State.ON
            else -> State.OFF
        }
    }

    override fun onFeaturePressed(featureItem: ListedFeatureItem) {
        analyticsManager.sendEventHit(SCREEN, "FEATURE_PRESSED", featureItem.type.name)
        // ACCOUNT opens the account screen whatever its state; other rows go by the first matching
        // state. A NOTIFICATIONS row in any remaining state opens filtering, while VOICE or
        // DATA_SHARING rows that are ON, OFF or NONE only send the analytics hit. For example,
        // DATA_SHARING's promotion label is status_data_sharing.
        when {
            featureItem.type == Type.ACCOUNT -> view.showTomTomAccountScreen()
            featureItem.state == State.NOT_SUPPORTED -> view.showPndPromotion("status_" + featureItem.type.name.toLowerCase())
            featureItem.state == State.BLUETOOTH_OFF -> view.showEnableBluetoothDialog()
            featureItem.state == State.NOTIFICATION_ACCESS_MISSING -> view.showNotificationsPairingFlow()
            featureItem.state == State.PERMISSIONS_MISSING -> view.requestPermissions()
            featureItem.type == Type.NOTIFICATIONS -> view.showNotificationsFiltering()
        }
    }

    override fun onPairNewDevicePressed() {
        analyticsManager.sendEventHit(SCREEN, "PAIR_NEW_DEVICE", null)
        view.startPairingFlow()
    }

    override fun onBackPressed() {
        view.closeScreen()
    }

    override fun onUpdateAppPressedOk() {
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        // If no app handles the store link, nothing starts, since startActivity throws for an
        // intent that no activity resolves.
        if (store.resolveActivity(activity.packageManager) != null) activity.startActivity(store)
    }

    /** Cancel or back: the dialog is not shown again on this screen. */
    override fun onUpdateAppPressedCancel() {
    }

    companion object {
        private const val TAG = "StatusPresenter"
        private const val SCREEN = "Status"
    }
}
