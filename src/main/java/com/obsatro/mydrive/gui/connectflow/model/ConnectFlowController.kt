package com.obsatro.mydrive.gui.connectflow.model

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the mode the connect flow runs in, as its host activity was opened: in the app's start-up
 * flow or not, and whether the map follows its end.
 */
@Singleton
class ConnectFlowController
@Inject
constructor(private val navigator: ConnectFlowNavigator) {

    private var startUpFlow = false

    var mapAtEnd = false
        private set

    fun setFlowMode(inStartUpFlow: Boolean, mapAtEnd: Boolean) {
        this.startUpFlow = inStartUpFlow
        this.mapAtEnd = mapAtEnd
    }

    fun inStartUpFlow(): Boolean = startUpFlow
}
