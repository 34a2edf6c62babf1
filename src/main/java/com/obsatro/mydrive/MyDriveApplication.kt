package com.obsatro.mydrive

import androidx.work.Configuration
import androidx.work.WorkManager
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.dagger.components.AppComponent
import com.obsatro.mydrive.dagger.components.DaggerAppComponent
import com.obsatro.mydrive.services.ManagersProvider
import com.obsatro.pnd.PndController
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject
import jonathanfinerty.once.Once

/**
 * Builds the app's Dagger graph and injects itself from it; the PndController it gets starts the
 * device services. It also initialises the libraries that need it (Once, WorkManager).
 */
class MyDriveApplication : DaggerApplication(), Configuration.Provider {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var managersProvider: ManagersProvider

    @Inject
    lateinit var pndController: PndController

    private lateinit var component: AppComponent

    override fun onCreate() {
        Once.initialise(this)
        // WorkManager starts on demand, with the configuration below.
        WorkManager.getInstance(this)
        super.onCreate()
        component.inject(this)
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        component = DaggerAppComponent.builder().application(this).build()
        return component
    }
}
