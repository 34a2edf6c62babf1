/*
 * Room table row for a road trip, keyed by id plus category, so one id may appear under several
 * categories.
 */
package com.obsatro.mydrive.cache.roadtrips

import androidx.room.Entity

@Entity(primaryKeys = ["id", "category"])
data class RoadTrip(
    val id: String,
    val category: String,
    val name: String,
    val length: Int,
    val duration: Int,
    val costModel: String,
    val cover: String,
    var timestamp: Long
)
