/*
 * Talks to the GOR services over Retrofit: each GorRepository call maps to one GorAPI endpoint on
 * an OkHttp client built once in init. Every request passes an interceptor that reads the token
 * through NavCloudHelper when it is sent, so a newly saved token applies to the next request. On a
 * 401 the authenticator asks refreshTokenCallback for a token and retries once. The returned
 * Observables are cold: nothing is sent until subscription, and each subscription sends its own
 * request.
 */
package com.obsatro.mydrive.ttcloud.gor

import android.content.Context

import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.PostMediaResponse
import com.obsatro.mydrive.commons.models.gor.Tag
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper

import io.reactivex.Observable

import java.io.File
import java.net.URLConnection
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every request carries the NavCloud token that NavCloudHelper holds. A request the server refuses
 * with 401 is sent once more with the token that the refresh callback gets.
 */
class GorRepositoryImplementation(
    private val context: Context,
    baseUrl: String,
    private val refreshTokenCallback: OnRefreshTokenCallback
) : GorRepository {

    /**
     * The value is in seconds and serves as the connect, read and write timeout alike.
     */
    private val TIMEOUT = 30L

    private val mService: GorAPI

    init {
        // OkHttp calls the authenticator on a 401. A response with a priorResponse already follows
        // an earlier attempt, so returning null stops further retries. Otherwise blockingFirst
        // holds the calling thread until the callback emits, and it throws NoSuchElementException
        // if the callback completes empty.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(withToken(chain.request(), NavCloudHelper.getInstance(context).oauthToken))
            }
            .authenticator { _, response ->
                if (response.priorResponse() != null) null
                else withToken(response.request(), refreshTokenCallback.onRefreshToken().blockingFirst())
            }
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()

        // baseUrl must end in '/', or Retrofit throws IllegalArgumentException. The relative paths
        // in GorAPI resolve against it, so base/ plus itineraries/{id} gives
        // base/itineraries/{id}.
        mService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GorAPI::class.java)
    }

    /**
     * A null token leaves the request unchanged, with no Authorization header. header() replaces
     * any existing value, so the 401 retry swaps the old token for the new one.
     */
    private fun withToken(request: Request, token: String?): Request =
        if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build()

    override fun getGorRoutes() = mService.getItineraries()

    /**
     * numberOfResults is sent as the limit query parameter.
     */
    override fun getGorRoutes(tag: String, numberOfResults: Int) = mService.getTaggedItineraries(tag, numberOfResults)

    override fun getGorRoute(uuid: String) = mService.getItinerary(uuid)

    override fun getUserTags() = mService.getUserTags()

    override fun getDescriptionTags() = mService.getDescriptionTags()

    override fun deleteItinerary(id: String) = mService.deleteItinerary(id)

    override fun importItinerary(id: String) = mService.importItinerary(id)

    override fun publishRoute(id: String, publish: Boolean) = mService.publishItinerary(id, publish)

    override fun syncRoute(id: String, sync: Boolean) = mService.syncItinerary(id, sync)

    override fun shareItinerary(uuid: String) = mService.shareItinerary(uuid)

    override fun saveItinerary(itinerary: Itinerary) = mService.saveItinerary(itinerary)

    override fun uploadImage(filePath: String): Observable<PostMediaResponse> {
        // The type is guessed from the file name's extension, so photo.png gives image/png, and an
        // unknown or missing extension falls back to image/jpeg. The file is read when the body is
        // written, not here.
        val type = URLConnection.guessContentTypeFromName(filePath) ?: "image/jpeg"
        return mService.uploadMedia(RequestBody.create(MediaType.parse(type), File(filePath)))
    }

    interface GorAPI {
        @GET("itineraries")
        fun getItineraries(): Observable<List<Itinerary>>

        @GET("tags/{tag}/itineraries")
        fun getTaggedItineraries(@Path("tag") tag: String, @Query("limit") limit: Int): Observable<List<Itinerary>>

        @GET("itineraries/{id}")
        fun getItinerary(@Path("id") id: String): Observable<Itinerary>

        @GET("tags")
        fun getUserTags(): Observable<List<Tag>>

        @GET("tags/description")
        fun getDescriptionTags(): Observable<List<Tag>>

        @DELETE("itineraries/{id}")
        fun deleteItinerary(@Path("id") id: String): Observable<Itinerary>

        @POST("itineraries/{id}/import")
        fun importItinerary(@Path("id") id: String): Observable<Itinerary>

        /**
         * publish travels as a query value, giving a PUT to itineraries/{id}/publish?publish=true
         * or false.
         */
        @PUT("itineraries/{id}/publish")
        fun publishItinerary(@Path("id") id: String, @Query("publish") publish: Boolean): Observable<Itinerary>

        @PUT("itineraries/{id}/sync")
        fun syncItinerary(@Path("id") id: String, @Query("sync") sync: Boolean): Observable<Itinerary>

        @POST("itineraries/{id}/share")
        fun shareItinerary(@Path("id") id: String): Observable<Itinerary>

        @POST("itineraries")
        fun saveItinerary(@Body itinerary: Itinerary): Observable<Itinerary>

        @POST("media")
        fun uploadMedia(@Body image: RequestBody): Observable<PostMediaResponse>
    }
}
