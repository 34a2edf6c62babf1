package com.obsatro.mydrive.ttcloud.gor

import com.obsatro.mydrive.commons.models.gor.GorRouteResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GorRoutingAPI {
    /**
     * wayPoints are "lat,lon" pairs joined by ':'; each avoid selection is sent as one avoid
     * parameter.
     */
    @GET("routing/{wayPoints}")
    fun fetchRoute(
        @Path("wayPoints") wayPoints: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>,
        @Query("avoid") avoid: List<String>?
    ): Observable<GorRouteResponse>
}
