/*
 * A calculated route's length and duration as Gson reads them from JSON; a missing field stays 0.
 */
package com.obsatro.mydrive.commons.models.gor;

import com.google.gson.annotations.SerializedName;

/**
 * A route calculated between way points.
 */
public class GorRouteResponse
{
    @SerializedName("lengthInMeters")
    private int lengthInMeters;
    @SerializedName("durationInSeconds")
    private int durationInSeconds;

    public int getLengthInMeters()
    {
        return lengthInMeters;
    }

    public int getDurationInSeconds()
    {
        return durationInSeconds;
    }
}
