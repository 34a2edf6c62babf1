/*
 * Checks whether an itinerary meets the minimum rules for public publishing. It runs every check
 * and collects each one that fails, instead of stopping at the first, so all problems can be
 * reported together. An empty list means none of the four checks failed.
 */
package com.obsatro.mydrive.gui.utils

import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.TagType

/***
 * Checks if itinerary meets the minimum requirements for public publishing using list of errors
 */
object PublishChecker {
    fun checkErrorsForPublishing(itinerary: Itinerary): ArrayList<Errors> {
        val errors = ArrayList<Errors>()
        // A null name counts as length 0, so both a missing name and a 4-character name add
        // TITLE_TOO_SHORT, while a 5-character name passes.
        if ((itinerary.name?.length ?: 0) < 5) {
            errors.add(Errors.TITLE_TOO_SHORT)
        }
        if (itinerary.tags?.any { it.tagType == TagType.ITINERARY_DESCRIPTION } != true) {
            errors.add(Errors.TAGS_MISSING)
        }
        // A cover is missing both when coverMedia is null and when its reference is empty, and
        // either case adds NO_COVER once.
        if (itinerary.coverMedia != null) {
            if (itinerary.coverMedia.reference.isEmpty()) {
                errors.add(Errors.NO_COVER)
            }
        } else {
            errors.add(Errors.NO_COVER)
        }
        // A null description, a null text or a 29-character text each add NO_DESCRIPTION, while 30
        // characters pass.
        if ((itinerary.description?.descriptionText?.length ?: 0) < 30) {
            errors.add(Errors.NO_DESCRIPTION)
        }
        return errors
    }

    enum class Errors {
        TITLE_TOO_SHORT,
        TAGS_MISSING,
        NO_COVER,
        NO_DESCRIPTION
    }
}
