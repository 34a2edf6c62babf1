package com.obsatro.mydrive.gui.activities.status

import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem

/**
 * The status screen: what the presenter asks of the screen, and what the user does on it.
 */
interface StatusContract {
    interface ViewActions {
        fun closeScreen()

        /** Shows the features list; later calls refresh it (the same list instance). */
        fun displayFeaturesList(featuresList: List<ListedFeatureItem>, userActions: UserActions)

        fun updateFeaturesListItem(featureItem: ListedFeatureItem)
        fun showTomTomAccountScreen()
        fun showEnableBluetoothDialog()
        fun showNotificationsPairingFlow()
        fun showNotificationsFiltering()
        fun showPndPromotion(googleAnalyticsLabel: String)
        fun startPairingFlow()
        fun requestPermissions()
        fun showUpdateAppDialog()
    }

    interface UserActions {
        fun onBackPressed()
        fun onPairNewDevicePressed()
        fun onFeaturePressed(featureItem: ListedFeatureItem)
        fun onPause()
        fun onResume()
        fun onUpdateAppPressedOk()
        fun onUpdateAppPressedCancel()
    }
}
