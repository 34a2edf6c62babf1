/*
 * Loads one route by its uuid once a screen binds, shows it through the callback, and gives the
 * screen an Action object to share, delete, edit, copy, publish or sync that route. Each action
 * runs a repository call on an Rx background scheduler, switches to the main thread, and then
 * updates the stored itinerary, the callback or the navigator. Two pieces of state are shared by
 * every method: the itinerary, which stays null until a fetch succeeds and blocks most actions
 * while null, and a CompositeDisposable that onUnbind disposes and onBind replaces. onBind must
 * therefore run before any action, because a disposed CompositeDisposable disposes anything added
 * to it at once.
 */
package com.obsatro.mydrive.gui.fragments.preview

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.routes.NewRoute
import com.obsatro.mydrive.cache.routes.RouteCache
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.logging.Logger
import com.obsatro.mydrive.commons.models.ViewModel
import com.obsatro.mydrive.commons.models.gor.GorError
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.mydrive.gui.presenters.SharingInteractor
import com.obsatro.mydrive.gui.utils.DialogUtils
import com.obsatro.mydrive.gui.utils.PublishChecker
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper
import com.obsatro.mydrive.ttcloud.navkitworker.model.routing.RouteOptionsModel
import com.obsatro.mydrive.utils.AnalyticsUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

/**
 * uuid is the key for fetching, sharing and deleting, while copy, publish and sync use the id of
 * the loaded itinerary instead.
 */
class RoutePreviewViewModel(
    private val context: Context,
    navigator: Navigator,
    analyticsManager: AnalyticsManager,
    private val routeCache: RouteCache,
    private val gorRepository: GorRepository,
    val uuid: String
) : ViewModel<RoutePreviewViewModel.Callback>() {

    /**
     * Every call made from the Rx subscriptions here runs on the Android main thread, because each
     * chain observes on AndroidSchedulers.mainThread before subscribing.
     */
    interface Callback : ViewModel.Callback {
        fun showPreview(itinerary: Itinerary)
        fun collapsePanel()
        fun showError(errorStringId: Int = R.string.tt_mobile_error0)
        fun showProgress()
        fun hideProgress()
    }

    /**
     * publishRoute and syncRoute report their outcome through the result lambda, so the caller can
     * update its own toggle; the other actions report only through the callback or the navigator.
     */
    interface Action {
        fun deleteRoute()
        fun editRoutePlan()
        fun openPhotoPreview(urls: List<String>)
        fun editRouteMetadata()
        fun copyToMyRoutes()
        fun shareRoute()
        fun publishRoute(publish: Boolean, result: (Boolean) -> Unit)
        fun syncRoute(sync: Boolean, result: (Boolean) -> Unit)
    }

    /**
     * Set by a successful fetch or publish; delete, edit, copy, publish and sync all do nothing
     * while it is null.
     */
    private var itinerary: Itinerary? = null
    private var mCallback: Callback? = null
    /**
     * It is a var because onUnbind disposes the instance and a disposed CompositeDisposable cannot
     * hold new work, so onBind installs a new one.
     */
    private var compositeDisposables = CompositeDisposable()

    val action = object : Action {

        override fun shareRoute() {
            // The stored route options are read only to build the analytics label passed to the
            // sharing interactor.
            val routeOptions = RouteOptionsModel.getStoredRouteOptionsModel(context)

            // The interactor hands this lambda a context, a share intent and a uuid, and the
            // intent is started only after the repository's shareItinerary emits; on failure, no
            // intent is launched and the screen shows the generic error.
            SharingInteractor(analyticsManager) { context, shareIntent, uuid ->
                compositeDisposables.add(
                    gorRepository.shareItinerary(uuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            context.startActivity(shareIntent)
                        }, {
                            Log.e("RoutePreviewFragment", "onShareIntentComplete: ", it)
                            mCallback?.showError()
                        })
                )
            }.shareItinerary(
                this@RoutePreviewViewModel.context,
                uuid, AnalyticsUtils.getAnalyticsLabel(routeOptions)
            )
        }

        override fun deleteRoute() {
            itinerary?.let {
                // The route is deleted remotely first, and the local cache entry is removed inside
                // map, so the cache is only touched if the remote delete emitted.
                val delete = {
                    compositeDisposables.add(
                        gorRepository.deleteItinerary(uuid)
                            .subscribeOn(Schedulers.computation())
                            .map {
                                routeCache.deleteRouteWithId(uuid)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                Logger.d("Deleted route successfully")
                                mCallback?.collapsePanel()
                                navigator.back()
                            }, {
                                Logger.e("Exception has occurred while performing deleteItinerary- $it")
                                mCallback?.showError()
                            })
                    )

                }
                // A published route needs the user to confirm in a dialog first; the negative
                // button just closes it and nothing is deleted.
                if (it.isPublished) {
                    DialogUtils.showDeletingPublishedRouteDialog(
                        context,
                        object : DialogUtils.OnDialogClickListener {
                            override fun onClickPositive() {
                                delete()
                            }

                            override fun onClickNegative() {
                            }
                        })
                } else {
                    delete()
                }
            }
        }

        override fun editRoutePlan() {
            itinerary?.let {
                mCallback?.collapsePanel()
                navigator.home()
                navigator.openRoutePlanner(it)
            }
        }

        override fun openPhotoPreview(urls: List<String>) {
            navigator.openPhotoPreview(urls)
        }

        override fun editRouteMetadata() {
            itinerary?.let {
                mCallback?.collapsePanel()
                navigator.home()
                navigator.openSaveRoute(it)
            }
        }

        override fun copyToMyRoutes() {
            itinerary?.let {
                // Progress is hidden only on failure, because on success the screen leaves for My
                // Routes.
                mCallback?.showProgress()
                compositeDisposables.add(
                    gorRepository.importItinerary(it.id)
                        .subscribeOn(Schedulers.computation())
                        .map {
                            routeCache.insertNewRoute(NewRoute(it.id))
                            it
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            mCallback?.collapsePanel()
                            // The preview is popped before My Routes opens, so going back from My
                            // Routes does not return to this preview.
                            navigator.back()
                            navigator.openMyRoutes()
                        }, {
                            Log.e("RoutePreviewFragment", "copyToMyRoutes: ", it)
                            mCallback?.hideProgress()
                            mCallback?.showError(R.string.tt_mobile_save_my_route_saving_error_message)
                        })
                )
            }
        }

        override fun publishRoute(publish: Boolean, result: (Boolean) -> Unit) {
            itinerary?.let {
                // When publishing, any checker errors open the missing-metadata dialog and call
                // result(false), yet the list is still returned so the check below skips the
                // network call. For example, NO_DESCRIPTION plus NO_COVER produce two bulleted
                // lines, one for the missing description and one for the missing photo.
                val errors = if (publish) {
                    PublishChecker.checkErrorsForPublishing(it).run {
                        if (isNotEmpty()) {
                            onPublishError(this.map { error ->
                                when (error) {
                                    PublishChecker.Errors.NO_DESCRIPTION -> R.string.tt_mobile_publish_metadata_missing_description
                                    PublishChecker.Errors.TITLE_TOO_SHORT -> R.string.tt_mobile_publish_metadata_missing_title
                                    PublishChecker.Errors.TAGS_MISSING -> R.string.tt_mobile_publish_metadata_missing_tag
                                    PublishChecker.Errors.NO_COVER -> R.string.tt_mobile_publish_metadata_missing_photo
                                    else -> null
                                }?.let {
                                    "\u2022 ${context.getString(
                                        it
                                    )}"
                                } ?: "\u2022 $it"
                            })
                            result(false)
                        }
                        this
                    }
                } else {
                    // Unpublishing a route that is not published needs no request, so it reports
                    // success at once; the return leaves publishRoute itself because let is
                    // inline.
                    if (!it.isPublished) {
                        result(true)
                        return
                    }
                    ArrayList<PublishChecker.Errors>()
                }

                //if we don't have any of the errors of checkErrorsForPublishing and we are trying to publish road trip, or, if we are unpublishing
                if (errors.isEmpty() || !publish) {
                    // The field is read again here rather than reusing the outer value, and the
                    // request is skipped if it has become null.
                    itinerary?.let {
                        compositeDisposables.add(
                            gorRepository.publishRoute(it.id, publish)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // The server's response replaces the stored itinerary, so
                                    // later actions see the new published state.
                                    itinerary = it
                                    mCallback?.showPreview(it)
                                    analyticsManager.sendEventHit(
                                        "ROUTE_PREVIEW_SCREEN",
                                        "ROAD-TRIPS",
                                        if (publish) "publish_enabled" else "publish_disabled"
                                    )
                                    result(true)
                                }, {
                                    // Only HTTP failures while publishing are examined: the error
                                    // body is parsed as a GorError, and a duplicate itinerary or a
                                    // photo not owned by the user gets its own dialog. Any other
                                    // error type, a non-HTTP failure or a failed unpublish only
                                    // reports result(false).
                                    if (publish && it is HttpException) {
                                        val responseBody = it.response()?.errorBody()
                                        val adapter =
                                            Gson().getAdapter(GorError::class.java)
                                        try {
                                            val errorParsed = adapter.fromJson(responseBody!!.string())
                                            Logger.e("Publishing Error:" + errorParsed.errorType)
                                            when (errorParsed.errorType) {
                                                "PUBLISHING_DUPLICATED_ITINERARY" -> {
                                                    DialogUtils.showDuplicateItineraryDialog(context)
                                                }
                                                "NOT_OWNER_OF_IMAGE" -> {
                                                    // The photo-ownership error reuses the
                                                    // missing-metadata dialog, so the user is offered
                                                    // the metadata editor to replace the photo.
                                                    val photoErrors = arrayListOf<String>().apply {
                                                        add(
                                                            "\u2022 ${context.getString(
                                                                R.string.tt_mobile_publish_metadata_copied_photo
                                                            )}"
                                                        )
                                                    }
                                                    onPublishError(photoErrors)
                                                }
                                            }
                                        } catch (e: IOException) {
                                            // A body that cannot be read is only logged, and
                                            // result(false) below still runs.
                                            e.printStackTrace()
                                        }
                                    }
                                    result(false)
                                })
                        )
                    }
                }
            }
        }

        override fun syncRoute(sync: Boolean, result: (Boolean) -> Unit) {
            itinerary?.let {
                // Both outcomes show a toast and call result, so the caller's sync switch can
                // follow the server.
                compositeDisposables.add(
                    gorRepository.syncRoute(it.id, sync)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            mCallback?.showPreview(it)
                            Toast.makeText(
                                context,
                                R.string.tt_mobile_toast_sync_ok,
                                Toast.LENGTH_LONG
                            ).show()
                            result(true)
                        }, {
                            Toast.makeText(
                                context,
                                R.string.tt_mobile_toast_sync_fail,
                                Toast.LENGTH_LONG
                            ).show()
                            Log.e("RoutePreview", "showPreview: ", it)
                            result(false)
                        })


                )
            }
        }

        // Joins the lines with newlines and adds none after the last one, so ["a", "b"] becomes
        // "a\nb"; an empty list gives an empty message because 0..-1 has no steps. The dialog's
        // action calls editRouteMetadata, which collapses the panel and opens the save-route
        // screen.
        private fun onPublishError(errors: List<String>) {
            val message = StringBuilder()
            for (i in 0..errors.size - 1) {
                message.append(errors[i])
                if (i < errors.size - 1) message.append('\n')
            }
            DialogUtils.showMissedMetadataDialog(context, message.toString()) {
                editRouteMetadata()
            }
        }
    }

    override fun onUnbind() {
        // This cancels any request still in flight, but the callback reference is kept.
        compositeDisposables.dispose()
    }

    override fun onBind(callback: Callback) {
        mCallback = callback
        mCallback?.onBound()
        // A new container is needed because onUnbind disposed the old one; it is set before the
        // fetch so the fetch's subscription is tracked.
        compositeDisposables = CompositeDisposable()
        fetchFullItinerary(uuid)
    }

    private fun fetchFullItinerary(uuid: String) {
        compositeDisposables.add(
            Observable.defer {
                (NavCloudHelper.getInstance(context).oauthToken
                    ?: Observable.just(MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(context))
                        .blockingFirst().token.identifier)
                    .run {
                        Observable.just(this)
                    }
                    .subscribeOn(Schedulers.computation())
            }
                .subscribeOn(Schedulers.computation())
                .switchMap {
                    gorRepository.getGorRoute(uuid)
                }
                .doOnError {
                    // Any failure, including a failed token lookup, removes the uuid from the
                    // local route cache before the error reaches the main thread.
                    routeCache.deleteRouteWithId(uuid)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    itinerary = it
                    mCallback?.showPreview(it)
                }, {
                    Log.e("RoutePreviewViewModel", "fetchFullItinerary: ", it)
                    // Only HTTP errors carry a status code to map, so 404 shows error19, 403 shows
                    // error18, and every other failure shows the generic message.
                    val stringId = if (it is HttpException) {
                        getErrorMessage(it.response()?.code())
                    } else {
                        R.string.tt_mobile_error0
                    }
                    mCallback?.showError(stringId)
                })
        )
    }

    /**
     * A null code, which happens when the exception has no response, falls through to the generic
     * error string.
     */
    private fun getErrorMessage(errorNumber: Int?): Int {
        return when (errorNumber) {
            403 -> R.string.tt_mobile_error18
            404 -> R.string.tt_mobile_error19
            else -> R.string.tt_mobile_error0
        }
    }

    /**
     * This reuses the current container, so a call made after onUnbind but before the next onBind
     * is disposed at once and fetches nothing.
     */
    fun refresh() {
        fetchFullItinerary(uuid)
    }
}
