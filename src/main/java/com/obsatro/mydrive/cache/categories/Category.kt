/*
 * Room table row for a category, keyed by its unique name.
 */
package com.obsatro.mydrive.cache.categories

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Category(

    @PrimaryKey val name: String,
    val localizedName: String,
    val cover: String,
    var timestamp: Long
)
