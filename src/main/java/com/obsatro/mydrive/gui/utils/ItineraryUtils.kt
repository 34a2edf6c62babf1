/*
 * Derives display strings and lists from an Itinerary for the UI: a distance and duration summary,
 * travel dates, a waypoint list, chosen tags, preferred month ranges, photo and cover URLs, and a
 * title built from reverse-geocoded endpoints. Every function is a stateless companion function
 * that reads only its arguments. composeTravelMonthsInterval picks the month tags and passes them
 * to monthsSpansString with the default locale's short month names. getCoverUrl relies on
 * getCoverMedia to choose the cover item.
 */
package com.obsatro.mydrive.gui.utils

import android.content.Context
import android.text.TextUtils
import com.obsatro.lbs.sdk.geolocation.ReverseGeocodeData
import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.UnitFormatHelper
import com.obsatro.mydrive.commons.format.TimeOffsetFormatter
import com.obsatro.mydrive.commons.models.TravelMode
import com.obsatro.mydrive.commons.models.gor.GorWayPoint
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.Media
import com.obsatro.mydrive.commons.models.gor.Segment
import com.obsatro.mydrive.commons.models.gor.Tag
import com.obsatro.mydrive.commons.models.gor.TagType
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ItineraryUtils {
    companion object {

        /**
         * Example: "173 km • 3:23"
         */
        fun composeItineraryDetails(context: Context, itinerary: Itinerary) : String {
            // The distance is formatted for the context's locale and joined to the formatted
            // duration with a bullet separator.
            return UnitFormatHelper.getDistanceForLocale(itinerary.lengthInMeters, context) +
                    " • " + TimeOffsetFormatter.formatTimeOffset(
                context, itinerary.getDurationInSeconds()
            ).toString()
        }

        /**
         * Example: "March 21, 2016 - March 24, 2016"
         * Example: "March 21, 2016"
         * Example: "March 24, 2016"
         */
        fun composeTravelPeriod(itinerary: Itinerary): CharSequence {
            // SimpleDateFormat prints any year pattern other than two letters in full, so "yyy"
            // gives 2016. Month names follow the default locale.
            val fullDateFormat = "MMMM dd, yyy"
            val fullDateFormatter = SimpleDateFormat(fullDateFormat, Locale.getDefault())
            // A missing timestamp becomes an empty string, which lets the return below choose
            // between one date and both. The value goes into Date as epoch milliseconds.
            val departureDate =
                if (itinerary.actualDepartureTime == null) "" else fullDateFormatter.format(
                    Date(
                        itinerary.actualDepartureTime!!
                    )
                )
            val arrivalDate =
                if (itinerary.actualArrivalTime == null) "" else fullDateFormatter.format(
                    Date(
                        itinerary.actualArrivalTime!!
                    )
                )
            // When both timestamps are missing, the result is an empty string.
            return if (departureDate.isNotEmpty() && arrivalDate.isNotEmpty()) {
                "$departureDate - $arrivalDate"
            } else if (departureDate.isNotEmpty()) {
                departureDate
            } else {
                arrivalDate
            }
        }

        /**
         * Keeps hard or soft waypoints in segment order. Normally a waypoint already in the list,
         * by equals, is skipped: A, B, B, C becomes A, B, C. When the first and last hard
         * waypoints are equal, every occurrence is kept, so the repeated end point of a round trip
         * stays in.
         */
        fun getWayPoints(itinerary: Itinerary): List<GorWayPoint> {
            val wayPoints = ArrayList<GorWayPoint>()
            val startAndEndPointsTheSame = areStartAndEndPointsTheSame(
                itinerary
            )
            for (segment in itinerary.getSegments()) {
                for (gorWayPoint in segment.getWayPoints()) {
                    if (gorWayPoint.isHard || gorWayPoint.isSoft) {
                        if (startAndEndPointsTheSame || wayPoints.isEmpty() || !wayPoints.contains(
                                gorWayPoint
                            )
                        ) {
                            wayPoints.add(gorWayPoint)
                        }
                    }
                }
            }
            return wayPoints
        }

        /**
         * Hard waypoints from all segments are compared with equals. With a single hard waypoint,
         * first and last are the same element, so the result is true. With none, the result is
         * false.
         */
        private fun areStartAndEndPointsTheSame(itinerary: Itinerary): Boolean {
            val hardWayPoints = ArrayList<GorWayPoint>()
            for (segment in itinerary.getSegments()) {
                hardWayPoints.addAll(
                    segment.getWayPoints()
                        .filter(GorWayPoint::isHard)
                )
            }
            return hardWayPoints.isNotEmpty() && hardWayPoints.first() == hardWayPoints.last()
        }

        /**
         * True when the itinerary has a cover or at least one content item of type "MEDIA"
         */
        fun hasMedia(itinerary: Itinerary): Boolean {
            // When the content items are null, the any-check gives null, which compares unequal to
            // true.
            return itinerary.getCoverMedia() != null ||
                    itinerary.getContentItems()?.any { it.type == "MEDIA" } == true
        }

        fun getItineraryTags(itinerary: Itinerary): List<Tag> {
            // Only these four tag types are kept. Null tags give an empty list.
            return itinerary.getTags()?.filter {
                listOf(
                    TagType.COMMUNITY_ITINERARY_COLLECTION,
                    TagType.ITINERARY_DESCRIPTION,
                    TagType.TOMTOM_ITINERARY_COLLECTION,
                    TagType.TOMTOM_PREMIUM_ITINERARY_COLLECTION
                ).contains(it.tagType)
            } ?: ArrayList()
        }

        /**
         * Returns a drawable resource according to the travel mode
         */
        fun getTravelModeDrawable(itinerary: Itinerary): Int {
            // mainTravelMode is matched as a string against each mode's lowercase name, and both
            // camper modes share one icon. Any other value, null included, returns 0, so callers
            // must treat 0 as no drawable.
            return when (itinerary.mainTravelMode) {
                TravelMode.CAR.nameLowerCase() -> R.drawable.ic_car_small
                TravelMode.CAMPER.nameLowerCase() -> R.drawable.ic_camper_small
                TravelMode.CAMPER_HEAVY.nameLowerCase() -> R.drawable.ic_camper_small
                TravelMode.MOTORCYCLE.nameLowerCase() -> R.drawable.ic_motorcycle_small
                else -> 0
            }
        }
        /**
         * Obtains a list of preferred travel months and groups them to build a frame they fit to
         * via "-" sign
         **/
        fun composeTravelMonthsInterval(itinerary: Itinerary): List<String> {
            // Null tags give an empty list, so the final result is then an empty list as well.
            fun getPreferredTravelTags(itinerary: Itinerary) =
                itinerary.tags?.filter { it.tagType == TagType.PREFERRED_TRAVEL_MONTH } ?:
                ArrayList()

            // DateFormatSymbols() uses the default locale, so month labels come out in the device
            // language.
            return monthsSpansString(
                getPreferredTravelTags(itinerary),
                DateFormatSymbols().shortMonths.toList())
        }

        /**
         * Groups tags whose orderIndexWithinType values are consecutive, in the order given, and
         * labels each group. With English short names, indices 0, 1, 2, 5 give ["Jan - Mar",
         * "Jun"]. Input is not sorted, so 2, 1 gives two groups. December to January does not
         * wrap, so 11, 0 also gives two groups.
         */
        fun monthsSpansString(monthTags : List<Tag>, localizedNames: List<String>): List<String> {

            fun List<List<Tag>> .convertToDesiredResult(localizedNames: List<String>) : List<String> {
                fun List<Tag>.getLocalizedMonthsNamesAsStrings() =
                    this.map {
                        // When the index is past the supplied names, the label falls back to the
                        // tag's localized name, then to its name.
                        if (localizedNames.size > it.orderIndexWithinType) {
                            localizedNames[it.orderIndexWithinType]
                        } else {
                            it.getLocalizedName() ?: it.name
                        }
                    }

                fun List<String>.convertToDesirableString(): String {
                    // Every group is created holding one tag, so first() always finds an element.
                    // A multi-month group shows only its ends.
                    return if (this.size > 1) {
                        this.first() + " - " + this.last()
                    } else this.first()
                }

                return this.map { it.getLocalizedMonthsNamesAsStrings() }
                    .map { it.convertToDesirableString() }
            }

            fun getGroupedConsecutiveTags(monthTags : List<Tag>): List<ArrayList<Tag>> {
                val listOfGroups = ArrayList<ArrayList<Tag>>()
                for (currentTag in monthTags) {
                    // currentIndex are 0 based
                    val currentIndex = currentTag.orderIndexWithinType
                    // Before the first group exists, a temporary empty list stands in, which makes
                    // lastTagOfCurrentGroup null and forces a new group.
                    val currentGroup = if (listOfGroups.isNotEmpty()) listOfGroups.last() else ArrayList()
                    val lastTagOfCurrentGroup = if (currentGroup.isNotEmpty()) currentGroup.last() else null

                    //As we check 2 months at the time, if don't have previous one, just start a new group,
                    //otherwise check for the consecutiveness
                    if (lastTagOfCurrentGroup != null &&
                        currentIndex - 1 == lastTagOfCurrentGroup.orderIndexWithinType) {
                        currentGroup.add(currentTag)
                    } else {
                        listOfGroups.add(arrayListOf(currentTag))
                    }

                }
                return listOfGroups
            }

            val groupsOfConsecutiveMonths = getGroupedConsecutiveTags(monthTags)

            return groupsOfConsecutiveMonths.convertToDesiredResult(localizedNames)
        }

        fun getPhotoUrls(itinerary: Itinerary) : List<String> {
            // Each MEDIA item contributes its reference. Null content items give an empty list.
            return itinerary.getContentItems()
                ?.filter { it.type == "MEDIA" }
                ?.map { item -> item.reference } ?: ArrayList()
        }

        /**
         * We take start/end locations of the itinerary and try several data options such as
         * po Name, Street, Municipality etc.
         */
        fun getItineraryTitleFromReverseGeocodeData(itinerary : Itinerary,
                                               startPoint : ReverseGeocodeData,
                                               endPoint : ReverseGeocodeData): String {

            // Municipalities are the first choice. If either is missing or both are the same, both
            // sides switch to streets when both streets exist, and to positions otherwise. So two
            // points in one city are told apart by street.
            var leftSide = startPoint.municipality
            var rightSide = endPoint.municipality

            if (startPoint.municipality == null || endPoint.municipality == null ||
                startPoint.municipality == endPoint.municipality) {

                if (startPoint.street != null && endPoint.street != null) {
                    leftSide = startPoint.street
                    rightSide = endPoint.street
                } else {
                    leftSide = startPoint.position
                    rightSide = endPoint.position
                }
            }

            //We change start/end locations on both sides in case there is a value
            val firstWaypoint = itinerary.getSegments().first().getWayPoints().first()
            val lastWaypoint = itinerary.getSegments().last().wayPointsRoundTrip.last()
            // A non-empty POI name replaces each side on its own, taking priority over all
            // geocoded values.
            if (!TextUtils.isEmpty(firstWaypoint.getLocationInfo().poiName)) {
                leftSide = firstWaypoint.getLocationInfo().poiName
            }

            if (!TextUtils.isEmpty(lastWaypoint.getLocationInfo().poiName)) {
                rightSide = lastWaypoint.getLocationInfo().poiName
            }

            return "$leftSide - $rightSide"
        }

        fun getCoverUrl(itinerary: Itinerary) : String {
            val coverMedia = getCoverMedia(itinerary)
            // Metadata is preferred over reference. No cover, or neither value, gives "".
            return coverMedia?.metadata ?: coverMedia?.reference ?: ""
        }

        fun getCoverMedia(itinerary: Itinerary) : Media? {
            // An explicit cover takes priority. Otherwise the first content item flagged as cover
            // is used.
            return itinerary.getCoverMedia() ?: itinerary.getContentItems()?.firstOrNull { it.isCover }
        }

    }
}
