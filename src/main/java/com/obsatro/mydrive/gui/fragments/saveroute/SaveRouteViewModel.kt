/*
 * Backs a screen that edits an itinerary's metadata and saves it. On bind it resolves an auth
 * token, then loads the selectable tags together with a working itinerary, which is either a Gson
 * deep copy of the one passed in or the route fetched by uuid. It stores both and pushes them to
 * the callback through invalidate. The actions object changes that itinerary in place, and most of
 * its setters re-render afterwards. Picked images are validated, uploaded and attached as cover
 * media. Subscriptions live in a CompositeDisposable that is disposed on unbind and replaced on
 * bind, so onBind must run before any action that subscribes.
 */
package com.obsatro.mydrive.gui.fragments.saveroute

import android.app.Activity
import android.content.Context
import android.util.Log

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.gson.Gson
import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.models.ViewModel
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.ItineraryInformation
import com.obsatro.mydrive.commons.models.gor.Media
import com.obsatro.mydrive.commons.models.gor.Tag
import com.obsatro.mydrive.commons.models.gor.TagType
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.mydrive.gui.utils.ImageValidator
import com.obsatro.mydrive.gui.widgets.imagepicker.RxImagePicker
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import retrofit2.HttpException

class SaveRouteViewModel(private val context: Context,
                         private val gorRepository: GorRepository,
                         navigator: Navigator,
                         val uuid: String?,
                         var itinerary: Itinerary? = null) : ViewModel<SaveRouteViewModel.Callback>() {

    /**
     * Every action acts on the itinerary only if it is non-null, so edits made before the fetch
     * delivers one are silently dropped.
     */
    val actions: SaveRouteActions = object : SaveRouteActions {
        override fun setActualDepartureTime(time: Long) {
            itinerary?.actualDepartureTime = time
            invalidate()
        }

        override fun setActualArrivalTime(time: Long) {
            itinerary?.actualArrivalTime = time
            invalidate()
        }

        override fun addTag(tag: Tag) {
            itinerary?.let {
                // The tag list is created on first use, and a tag already present by equals is not
                // added twice; no re-render follows.
                if (null == it.tags) it.tags = arrayListOf()
                if (!it.tags!!.contains(tag)) it.tags!!.add(tag)
            }
        }

        override fun removeTag(tag: Tag) {
            itinerary?.let { itinerary ->
                if (null == itinerary.tags) itinerary.tags = arrayListOf()
                itinerary.tags!!.remove(tag)
            }
        }

        override fun setMonths(months: List<Tag>) {
            itinerary?.let {
                // Replaces all preferred-travel-month tags and keeps every other tag: for tags
                // [January month, scenic] and months [May], the result is [scenic, May].
                val noPreferredTravelMonths = (it.tags?.filter { it.tagType != TagType.PREFERRED_TRAVEL_MONTH }) ?: listOf()
                it.tags = arrayListOf()
                it.tags!!.addAll(noPreferredTravelMonths)
                it.tags!!.addAll(months)
            }
            invalidate()
        }

        override fun setDriven(driven: Boolean) {
            itinerary?.alreadyTravelled = driven
            invalidate()
        }

        override fun setDescription(description: String) {
            itinerary?.let {
                // Creates the description holder lazily so that the text can be set on an
                // itinerary that had none.
                if (it.description == null) it.description = ItineraryInformation()
                it.description.descriptionText = description
            }
        }

        override fun setTitle(title: String) {
            itinerary?.name = title
        }

        override fun browseImages(activity: Activity) {
            // The picker may emit more than once; this flag makes only the first emission count,
            // and that subscription is disposed after handling it.
            var expectingResults = true
            subscription = RxImagePicker.start(context, ImagePicker.create(activity)
                    .includeVideo(false)
                    .returnMode(ReturnMode.GALLERY_ONLY)
                    .folderMode(true)
                    .single()).subscribe(
                    { images ->
                        if (expectingResults) {
                            expectingResults = false
                            if (images.isNotEmpty()) {
                                val image = images[0]
                                // Validation runs on the local file before any upload, and
                                // failures go to the callback as string resources instead of
                                // uploading.
                                val validationErrors = ImageValidator.validate(File(image.path))
                                if (validationErrors.isNotEmpty()) {
                                    mCallback?.showImageValidationErrors(errors = ImageValidator.getErrorString(validationErrors))
                                } else {
                                    checkAndUploadImages(image.path)
                                }
                            }
                            subscription?.dispose()
                        }
                    },
                    { e ->
                        Log.e("SaveRouteViewModel", "browseImages: ", e)
                        mCallback?.showError()
                    }
            )
        }

        override fun removeCover() {
            itinerary?.let {
                // Dropping every MEDIA content item, together with coverMedia, removes whatever
                // image served as the cover.
                it.contentItems.removeAll {
                    it.type == "MEDIA"
                }
                it.coverMedia = null
                invalidate()
            }
        }

        override fun saveItinerary() {
            itinerary?.let {
                compositeDisposables.add(gorRepository.saveItinerary(it)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({
                            // Goes home first and then opens the preview, using the id of the
                            // value that the save emits.
                            navigator.home()
                            navigator.openRoutePreview(it.id)
                        }, { throwable ->
                            Log.e("RoutePreviewViewModel", "saveItinerary: ", throwable)
                            // HTTP failures map their status code to a specific message, while any
                            // other failure shows the generic error.
                            val errorMessage = if (throwable is HttpException) {
                                getErrorMessage(throwable.response()?.code())
                            } else {
                                R.string.tt_mobile_error0
                            }
                            mCallback?.showError(errorMessage)
                        }))
            }
        }
    }

    /**
     * This is a var because a disposed CompositeDisposable disposes anything added later, so
     * onBind installs a fresh one after each unbind.
     */
    private var compositeDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Stays null until the fetch succeeds; together with itinerary it decides whether invalidate
     * renders and whether fetching is needed.
     */
    private var possibleTags: List<Tag>? = null

    private var mCallback: Callback? = null
    /**
     * Kept as a field so the picker's success handler can dispose its own subscription.
     */
    private var subscription: Disposable? = null

    interface Callback : ViewModel.Callback {
        fun showMetadata(possibleTags: List<Tag>, itinerary: Itinerary)
        fun showError(error: Int = R.string.tt_mobile_error0)
        fun uploadStarted()
        fun uploadFinished()
        fun showImageValidationErrors(errors: List<Int> = mutableListOf())
    }

    interface SaveRouteActions {
        fun setTitle(title: String)
        fun setDescription(description: String)
        fun setDriven(driven: Boolean)
        fun setMonths(months: List<Tag>)
        fun addTag(tag: Tag)
        fun removeTag(tag: Tag)
        fun setActualArrivalTime(time: Long)
        fun setActualDepartureTime(time: Long)
        fun browseImages(activity: Activity)
        fun removeCover()
        fun saveItinerary()
    }

    /**
     * A null path does nothing. Otherwise the callback is told that the upload started and, on
     * success or failure, either uploadFinished or showError.
     */
    private fun checkAndUploadImages(filePath: String?) {
        filePath?.let {
            mCallback?.uploadStarted()
            compositeDisposables.add(gorRepository.uploadImage(filePath)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        itinerary?.let {
                            val mediaMetadata = Media()
                            mediaMetadata.reference = response.key
                            // The response key becomes the media reference and the first returned
                            // reference becomes its metadata.
                            mediaMetadata.metadata = response.references[0].reference
                            mediaMetadata.isCover = true
                            if (null == it.contentItems) it.contentItems = arrayListOf()
                            it.coverMedia = null
                            // Only the new item may be the cover, so every existing content item
                            // is unflagged and coverMedia cleared before the append.
                            it.contentItems.forEach { contentItem -> contentItem.isCover = false }
                            it.contentItems.add(mediaMetadata)
                            invalidate()
                        }

                        mCallback?.uploadFinished()
                        invalidate()
                    }, { e ->
                        mCallback?.showError()
                    })
            )
        }
    }

    /**
     * Renders only when both the tags and the itinerary are loaded; otherwise the call does
     * nothing.
     */
    private fun invalidate() {
        possibleTags?.let {
            itinerary?.let {
                mCallback?.showMetadata(possibleTags!!, itinerary!!)
            }
        }
    }

    override fun onUnbind() {
        // Cancels pending fetches, uploads and saves so that no result reaches a callback that is
        // no longer bound.
        compositeDisposables.dispose()
    }

    override fun onBind(callback: Callback) {
        mCallback = callback
        mCallback?.onBound()
        // Must precede fetchFullItinerary, because the disposable disposed in onUnbind would
        // cancel any work added to it.
        this.compositeDisposables = CompositeDisposable()
        fetchFullItinerary(uuid)
    }

    private fun fetchFullItinerary(uuid: String?) {
        // On a later bind, with both values already held, nothing is fetched, so edits made so far
        // survive and are not overwritten.
        if (possibleTags == null || itinerary == null) {
            // Uses the cached OAuth token when present; otherwise it blocks on a login on the
            // computation thread to get a fresh token identifier.
            compositeDisposables.add(Observable.defer { NavCloudHelper.getInstance(context).oauthToken?.let { Observable.just(it) } ?: Observable.just(MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(context)).blockingFirst().token.identifier.run { Observable.just(this) } }
                    .subscribeOn(Schedulers.computation())
                    .switchMap { s: String? ->
                        Observable.zip(gorRepository
                                .getDescriptionTags().subscribeOn(Schedulers.computation())
                                // deep copy of the itinerary through a Gson round trip
                                , if (itinerary != null || uuid == null) Observable.defer {
                            // The Gson round trip gives the screen its own copy, so edits do not
                            // change the object the caller passed in.
                            val gson: Gson = Gson()
                            Observable.just(gson.fromJson(gson.toJson(itinerary), Itinerary::class.java))
                        }.subscribeOn(Schedulers.computation())
                        else gorRepository.getGorRoute(uuid
                                ?: "").subscribeOn(Schedulers.computation())
                        ) { possibleTags, itineraryResponse -> Pair(possibleTags, itineraryResponse) }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ tagsAndItinerary ->
                        possibleTags = tagsAndItinerary.first
                        // zip emits only after both the tags and the itinerary arrive, so the pair
                        // always holds matching results.
                        itinerary = tagsAndItinerary.second
                        invalidate()
                    }, { throwable ->
                        Log.e("RoutePreviewViewModel", "fetchFullItinerary: ", throwable)
                        val errorMessage = if (throwable is HttpException) {
                            getErrorMessage(throwable.response()?.code())
                        } else {
                            R.string.tt_mobile_error0
                        }
                        mCallback?.showError(errorMessage)
                    }))
        }
    }

    /**
     * Example: 403 gives error18 and 404 gives error19, while any other code, or null when there
     * is no response, gives error0.
     */
    private fun getErrorMessage(errorNumber: Int?): Int {
        return when (errorNumber) {
            403 -> R.string.tt_mobile_error18
            404 -> R.string.tt_mobile_error19
            else -> R.string.tt_mobile_error0
        }
    }
}
