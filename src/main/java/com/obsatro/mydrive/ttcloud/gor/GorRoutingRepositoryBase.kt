/*
 * Builds a Retrofit routing client on OkHttp and sends route requests through it. Each request
 * goes through the given interceptor and then an identification-header interceptor. The base URL
 * comes from the system property named by GOR_URL_SETTING and falls back to a fixed default.
 * fetchRoute merges the routing key with the builder's query parameters and passes the waypoints
 * and avoid selections to the service.
 */
package com.obsatro.mydrive.ttcloud.gor

import com.obsatro.mydrive.commons.models.gor.GorRouteResponse
import com.obsatro.mydrive.ttcloud.navkitworker.RoutingQueryBuilder
import com.obsatro.mydrive.ttcloud.navkitworker.model.routing.RouteOptionsModel

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class GorRoutingRepositoryBase(
    routingKey: String,
    appVersion: String?,
    interceptor: Interceptor
) : GorRoutingRepository {

    private val PARAM_KEY_API_KEY = "key"

    private val TIMEOUT = 30

    private val mService: GorRoutingAPI

    private val mRoutingKey: String

    init {
        val httpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(GorIdentificationHeader.getInterceptor(appVersion))
        // TIMEOUT is read as seconds and set separately for connect, read and write, so each phase
        // may take up to 30 seconds.
        httpClientBuilder.connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(GOR_URL_SETTING, "https://api.gor.example/gor-webapp/ws/rest/"))
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // The service is created once in init, and every fetchRoute call shares it and its client.
        mService = retrofit.create(GorRoutingAPI::class.java)
        mRoutingKey = routingKey
    }

    override fun fetchRoute(queryBuilder: RoutingQueryBuilder, routeOptionsModel: RouteOptionsModel?): Observable<GorRouteResponse> {
        val queryProperties = HashMap<String, Any>()
        // The key goes in first, and putAll replaces existing entries, so a "key" entry returned
        // by queryBuilder.build would overwrite the routing key.
        queryProperties.put(PARAM_KEY_API_KEY, mRoutingKey)
        queryProperties.putAll(queryBuilder.build(routeOptionsModel))
        // This is null whenever routeOptionsModel is null, and the null is passed to the service
        // unchanged.
        val avoidArray = routeOptionsModel?.fillAvoidOnRouteSelections(routeOptionsModel)

        return mService.fetchRoute(
            queryBuilder.getWayPointsForPlanning(routeOptionsModel),
            queryProperties,
            avoidArray
        )
    }
}
