/*
 * Dagger module that provides the app-wide AnalyticsManager, which is always a
 * FakeAnalyticsManagerImpl.
 */
package com.obsatro.mydrive.dagger.modules

import android.content.Context

import com.obsatro.mydrive.commons.analytics.AnalyticsInjector
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.analytics.FakeAnalyticsManagerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsModule {
    companion object {
        private fun isNotBetaTesting(): Boolean {
            return true
        }
    }

    @Provides
    @Singleton
    fun providesAnalyticsManager(context: Context): AnalyticsManager {
        val analyticsManager: AnalyticsManager = FakeAnalyticsManagerImpl()

        // Also registers the instance with AnalyticsInjector, so code outside the Dagger graph
        // uses the same singleton; this runs once, when Dagger first creates it.
        AnalyticsInjector.setAnalyticsManager(analyticsManager)

        return analyticsManager
    }
}
