/*
 * Serves CategoryCache from the Room DAO of CacheDatabase.getInstance, passing both calls straight
 * through.
 */
package com.obsatro.mydrive.cache.categories

import android.content.Context

import com.obsatro.mydrive.cache.CacheDatabase

class CategoryCacheImplementation(context: Context) : CategoryCache {

    private val dao: CategoryDao = CacheDatabase.getInstance(context).categoryDao()

    /**
     * A getter, so each read asks the DAO for a new query stream.
     */
    override val categories get() = dao.getCategories()

    override fun cacheCategories(categories: List<Category>) = dao.insert(categories)
}
