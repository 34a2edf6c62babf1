/*
 * Gives Dagger the three caches, each built from the Context that the installing component must
 * bind. @Singleton makes the component create each cache once and hand the same object to every
 * consumer.
 */
package com.obsatro.mydrive.dagger.modules

import android.content.Context

import com.obsatro.mydrive.cache.categories.CategoryCache
import com.obsatro.mydrive.cache.categories.CategoryCacheImplementation
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache
import com.obsatro.mydrive.cache.roadtrips.RoadTripCacheImplementation
import com.obsatro.mydrive.cache.routes.RouteCache
import com.obsatro.mydrive.cache.routes.RouteCacheImplementation

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CacheModule {
    /**
     * Bound to the RouteCache interface, so consumers never depend on the implementation class.
     */
    @Provides
    @Singleton
    fun providesRouteCache(context: Context): RouteCache = RouteCacheImplementation(context)

    @Provides
    @Singleton
    fun providesRoadTripCache(context: Context): RoadTripCache = RoadTripCacheImplementation(context)

    @Provides
    @Singleton
    fun providesCategoryCache(context: Context): CategoryCache = CategoryCacheImplementation(context)
}
