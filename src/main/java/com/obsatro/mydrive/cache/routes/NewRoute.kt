package com.obsatro.mydrive.cache.routes

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id of a route the user just added, shown as new until the routes screen is left.
 */
@Entity
data class NewRoute(@PrimaryKey val id: String)
