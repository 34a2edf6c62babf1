/*
 * Room table row for a cached route, keyed by id; isNew and timestamp can change after creation.
 */
package com.obsatro.mydrive.cache.routes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Route(
    @PrimaryKey val id: String,
    val name: String,
    val length: Int,
    val duration: Int,
    val costModel: String,
    val cover: String,
    val published: Boolean,
    var isNew: Boolean,
    var timestamp: Long
)
