/*
 * One way point of a GOR segment as Gson reads it from JSON: its coordinates, a type string and
 * optional location info. isHard and isSoft match the type string exactly, so a null or any other
 * type is neither. equals and hashCode use only the coordinates and the type, so the same spot
 * under two names counts as one point.
 */
package com.obsatro.mydrive.commons.models.gor;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;
import java.util.Objects;

/**
 * A point of a segment: "HARD" points are stops, "SOFT" points only shape the route.
 */
public class GorWayPoint
{
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("type")
    private String type;
    @SerializedName("locationInfo")
    private LocationInfo locationInfo;

    /**
     * Calling equals on the literal means a missing type gives false instead of throwing.
     */
    public boolean isHard()
    {
        return "HARD".equals(type);
    }

    public boolean isSoft()
    {
        return "SOFT".equals(type);
    }

    public LocationInfo getLocationInfo()
    {
        return locationInfo;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof GorWayPoint)) return false;
        GorWayPoint other = (GorWayPoint) o;
        return latitude == other.latitude && longitude == other.longitude && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(latitude, longitude, type);
    }

    /**
     * Its place name when it has one, else its coordinates, e.g. "52.3676, 4.9041".
     */
    @Override
    public String toString()
    {
        // Either locationInfo or its name may be missing from the JSON, so both are checked.
        String name = locationInfo == null ? null : locationInfo.getPoiName();
        // Locale.US fixes the decimal point, so 52.36761 prints as 52.3676 rather than 52,3676 in
        // a locale that writes a comma.
        return name != null && !name.isEmpty() ? name : String.format(Locale.US, "%.4f, %.4f", latitude, longitude);
    }

    public static class LocationInfo
    {
        @SerializedName("poiName")
        private String poiName;

        public String getPoiName()
        {
            return poiName;
        }
    }
}
