package com.obsatro.mydrive.cache.routes

/**
 * isNew is mutable so the cache can flag routes after loading them.
 */
data class Route(
    val id: String,
    val name: String,
    val length: Int,
    val duration: Int,
    val costModel: String,
    val cover: String,
    val published: Boolean,
    var isNew: Boolean,
    var timestamp: Long
)
