package com.obsatro.mydrive.cache.categories

/**
 * timestamp is mutable; the shown converters set it to the local clock in epoch milliseconds.
 */
data class Category(

    val name: String,
    val localizedName: String,
    val cover: String,
    var timestamp: Long
)
