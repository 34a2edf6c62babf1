/*
 * Describes one row of the status features list as a pair of enums. Type fixes the row's title and
 * the device feature it tracks. State, which callers change in place through the mutable state
 * property, gives the status text and its color.
 */
package com.obsatro.mydrive.gui.activities.recyclerview

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.obsatro.mydrive.R
import com.obsatro.pnd.model.PndFeatureType

/**
 * A row of the status screen's features list: a feature of the device (or the account) and the
 * state it is in.
 */
class ListedFeatureItem(val type: Type, var state: State = State.NONE) : DisplayableListItem {

    /**
     * ACCOUNT carries no device feature, so any code that maps a row's feature to a state has to
     * handle the null.
     */
    enum class Type(@StringRes val title: Int, val feature: PndFeatureType?) {
        NOTIFICATIONS(R.string.tt_status_feature_notifications, PndFeatureType.NOTIFICATIONS),
        VOICE(R.string.tt_status_feature_voice, PndFeatureType.VOICE),
        DATA_SHARING(R.string.tt_status_feature_data_sharing, PndFeatureType.DATA_SHARING),
        ACCOUNT(R.string.tt_status_feature_account, null)
    }

    enum class State(@StringRes val text: Int, @ColorRes val color: Int) {
        /**
         * NONE is the starting state of every row and has 0 in place of a string resource.
         */
        NONE(0, R.color.status_off),
        ON(R.string.tt_status_feature_on, R.color.status_on),
        OFF(R.string.tt_status_feature_off, R.color.status_off),
        NOT_SUPPORTED(R.string.tt_status_feature_not_supported, R.color.status_off),
        BLUETOOTH_OFF(R.string.tt_status_feature_bluetooth_off, R.color.status_attention),
        NOTIFICATION_ACCESS_MISSING(R.string.tt_status_feature_notification_access, R.color.status_attention),
        PERMISSIONS_MISSING(R.string.tt_status_feature_permissions, R.color.status_attention)
    }
}
