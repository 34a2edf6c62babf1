/*
 * Supplies the GorRepository, built from the Context, a service URL and a GorRefreshTokenCallback
 * made from the same Context.
 */
package com.obsatro.mydrive.dagger.modules

import android.content.Context

import com.obsatro.mydrive.ttcloud.BuildConfig
import com.obsatro.mydrive.ttcloud.gor.GOR_URL_SETTING
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import com.obsatro.mydrive.ttcloud.gor.GorRepositoryImplementation

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {
    /**
     * The GOR services at BuildConfig.GOR_SERVICES_URL, or where the GOR_URL_SETTING property
     * points.
     */
    @Provides
    @Singleton
    fun providesGorRepository(context: Context): GorRepository =
        GorRepositoryImplementation(
            context,
            System.getProperty(GOR_URL_SETTING, BuildConfig.GOR_SERVICES_URL),
            GorRefreshTokenCallback(context)
        )
}
