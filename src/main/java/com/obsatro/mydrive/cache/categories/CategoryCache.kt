package com.obsatro.mydrive.cache.categories

import io.reactivex.Observable

/**
 * The road trip categories as last fetched.
 */
interface CategoryCache {
    val categories: Observable<List<Category>>

    fun cacheCategories(categories: List<Category>)
}
