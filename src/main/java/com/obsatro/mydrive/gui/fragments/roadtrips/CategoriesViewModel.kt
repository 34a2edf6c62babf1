/*
 * Loads road trip categories for binding screens from two sources at once: whatever the category
 * cache already holds and a fresh list of user tags from the GOR repository. Each bind starts both
 * loads, and unbind cancels them through one shared CompositeDisposable. Non-empty cached lists go
 * to the callback. Fetched tags are converted to categories and written back into the cache.
 * Either load failing makes the callback show an error.
 */
package com.obsatro.mydrive.gui.fragments.roadtrips

import android.content.Context

import com.obsatro.mydrive.cache.categories.Category
import com.obsatro.mydrive.cache.categories.CategoryCache
import com.obsatro.mydrive.cache.categories.TagConverter
import com.obsatro.mydrive.commons.logging.Logger
import com.obsatro.mydrive.commons.models.ViewModel
import com.obsatro.mydrive.commons.models.gor.Tag
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * View model that loads the road trip categories
 */
class CategoriesViewModel(
        private val context:
        Context,
        val categoryCache:
        CategoryCache,
        private val gorRepository:
        GorRepository
) : ViewModel<CategoriesViewModel.Callback>() {

    private var mCallback: Callback? = null
    /**
     * Replaced on every bind, because a disposed CompositeDisposable immediately disposes anything
     * added to it later.
     */
    private var compositeDisposables = CompositeDisposable()

    interface Callback : ViewModel.Callback {
        fun showCollections(categories : List<Category>)
        fun showError()
    }

    /**
     * Cancels both in-flight loads; results that arrive afterwards never reach the callback.
     */
    override fun onUnbind() {
        compositeDisposables.dispose()
    }

    /**
     * The callback and a fresh disposable must be in place before fetchCategories runs, since both
     * subscriptions use them.
     */
    override fun onBind(callback: Callback) {
        mCallback = callback
        mCallback?.onBound()
        compositeDisposables = CompositeDisposable()
        fetchCategories()
    }

    private fun fetchCategories() {
        compositeDisposables.add(categoryCache.categories
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty cache emission is ignored, so no empty list is ever shown.
                    if(it.isNotEmpty()) mCallback?.showCollections(it)
                }, {
                    Logger.e(TAG, "fetchTags: ", it)
                    mCallback?.showError()
                }))

        // Its mapped list is discarded by the empty onNext, so this subscription only fills the
        // cache; errors still show the error.
        compositeDisposables.add(fetchTagsFromGor()
                .subscribeOn(Schedulers.computation())
                .map {
                    val categories = arrayListOf<Category>()
                    it.forEach {
                        categories.add(TagConverter.convertToCategory(it))
                    }
                    categoryCache.cacheCategories(categories)
                    categories
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // No-op
                }, {
                    mCallback?.showError()
                }))
    }

    private fun fetchTagsFromGor(): Observable<List<Tag>> {
        return if (NavCloudHelper.getInstance(context).oauthToken == null) {
            // Defer makes the blocking login run at subscription time on the computation thread,
            // not eagerly on the caller's thread, which Observable.just alone would do.
            Observable.defer {
                // Try to get a new navcloudtoken
                Observable.just(MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(context))
            }
                    .observeOn(Schedulers.computation())
                    .switchMap {
                        // The tag request starts only after the login attempt has produced a
                        // value.
                        gorRepository.getUserTags()
                    }
        } else {
            gorRepository.getUserTags()
        }
    }

    companion object {
        private const val TAG = "CategoriesViewModel"
    }

}
