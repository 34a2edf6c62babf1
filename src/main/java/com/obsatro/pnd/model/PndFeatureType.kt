package com.obsatro.pnd.model

/**
 * The features a navigation device can offer over Bluetooth.
 */
enum class PndFeatureType {
    NOTIFICATIONS,
    VOICE,
    DATA_SHARING,
    PND_INFO
}
