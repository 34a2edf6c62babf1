package com.obsatro.mydrive.gui.connectflow

import android.app.Application
import com.obsatro.mydrive.applink.AppLink
import com.obsatro.mydrive.commons.analytics.FakeAnalyticsManagerImpl
import com.obsatro.mydrive.gui.StartFlowController
import com.obsatro.mydrive.gui.activities.HowToConnectActivity
import com.obsatro.mydrive.gui.activities.PromotePNDActivity
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.mydrive.notifications.NotificationsManager
import com.obsatro.pnd.PndController
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.datasharing.AppLinkManager
import com.obsatro.pnd.legacy.Nav4SetupManager
import com.obsatro.pnd.notifications.NotificationServerManager
import com.obsatro.pnd.pndInfo.PndInfoReader
import com.obsatro.pnd.testStorage
import com.obsatro.pnd.voice.BluetoothHeadsetListener
import com.obsatro.pnd.voice.VoiceManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import jonathanfinerty.once.Once

/**
 * The application for the connect flow's tests: the real objects of the app's graph (Bluetooth
 * through Robolectric's shadows, storage in memory), injected by hand into the activities and
 * screens as the app's Dagger component injects them.
 */
class ConnectFlowTestApp : Application(), HasAndroidInjector {
    val analyticsManager = FakeAnalyticsManagerImpl()
    val navigator = ConnectFlowNavigator(analyticsManager)
    val controller = ConnectFlowController(navigator)
    val storage by lazy { testStorage(this) }
    val bluetoothManager: BluetoothManager by lazy { BluetoothManagerImpl(this) }
    val pndController by lazy {
        PndController(this, storage, bluetoothManager, PndInfoReader(storage, bluetoothManager),
            AppLinkManager(this, storage, AppLink(this), bluetoothManager, Nav4SetupManager(storage, bluetoothManager)),
            NotificationServerManager(this, storage, NotificationsManager(this, storage)),
            VoiceManager(this, storage, bluetoothManager, BluetoothHeadsetListener(this, bluetoothManager)))
    }

    /** What an activity's screens are injected through, as DaggerAppCompatActivity expects. */
    private val screenInjector by lazy {
        val factory = Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector<Any> { inject(it) } } }
        DispatchingAndroidInjector_Factory.newInstance<Any>(emptyMap(), SCREENS.associate { it.name to factory })
    }

    override fun onCreate() {
        super.onCreate()
        Once.initialise(this)
    }

    override fun androidInjector() = AndroidInjector<Any> { inject(it) }

    private fun inject(instance: Any) {
        if (instance is DaggerAppCompatActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, screenInjector)
        }
        when (instance) {
            is ConnectFlowActivity -> {
                instance.mConnectFlowController = controller
                instance.startFlowController = StartFlowController(this)
                instance.navigator = navigator
                instance.pndController = pndController
            }
            is HowToConnectActivity -> instance.pndController = pndController
            is PromotePNDActivity -> instance.mAnalyticsManager = analyticsManager
            is ConnectStartFragment -> {
                instance.analyticsManager = analyticsManager
                instance.pndController = pndController
                instance.controller = controller
                instance.navigator = navigator
            }
            is ReadyToConnectFragment -> {
                instance.analyticsManager = analyticsManager
                instance.pndController = pndController
                instance.connectFlowController = controller
                instance.navigator = navigator
                instance.bluetoothManager = bluetoothManager
            }
            is EnableNotificationsFragment -> {
                instance.analyticsManager = analyticsManager
                instance.pndController = pndController
                instance.connectFlowController = controller
                instance.navigator = navigator
            }
            is HelpIdentifyDeviceFragment -> {
                instance.mAnalyticsManager = analyticsManager
                instance.controller = controller
                instance.pndController = pndController
                instance.navigator = navigator
            }
            is Nav4SPPInstructionsFragment -> {
                instance.controller = controller
                instance.pndController = pndController
                instance.navigator = navigator
            }
            is NoNeedToPairFragment -> {
                instance.controller = controller
                instance.pndController = pndController
                instance.navigator = navigator
            }
            is PairingInProgressFragment -> {
                instance.pndController = pndController
                instance.navigator = navigator
            }
            is RequestPermissionsFragment -> {
                instance.pndController = pndController
                instance.navigator = navigator
            }
            is Nav4CountrySelectFragment -> instance.navigator = navigator
            is ConnectHelpFragment -> instance.navigator = navigator
            is ConnectErrorFragment -> instance.navigator = navigator
            is ConnectSuccessfulFragment -> instance.navigator = navigator
        }
    }

    private companion object {
        val SCREENS = listOf(ConnectStartFragment::class.java, ReadyToConnectFragment::class.java, EnableNotificationsFragment::class.java,
            HelpIdentifyDeviceFragment::class.java, Nav4SPPInstructionsFragment::class.java, NoNeedToPairFragment::class.java,
            PairingInProgressFragment::class.java, RequestPermissionsFragment::class.java, Nav4CountrySelectFragment::class.java,
            ConnectHelpFragment::class.java, ConnectErrorFragment::class.java, ConnectSuccessfulFragment::class.java)
    }
}
