/*
 * Turns a tag into a category row, using the tag's media reference as the cover.
 */
package com.obsatro.mydrive.cache.categories

import com.obsatro.mydrive.commons.models.gor.Tag

object TagConverter {
    fun convertToCategory(tag: Tag): Category {
        val name = tag.name
        val localizedName = tag.localizedName
        val cover = tag.media.reference
        // The timestamp is the conversion time, not a value taken from the tag.
        val timestamp = System.currentTimeMillis()
        return Category(
            name,
            localizedName,
            cover,
            timestamp
        )
    }
}
