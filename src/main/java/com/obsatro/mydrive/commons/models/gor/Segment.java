/*
 * Holds the way points Gson reads from wayPoints and wayPointsRoundTrip; there are no setters, and
 * a list stays null when its key is absent.
 */
package com.obsatro.mydrive.commons.models.gor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Segment
{
    @SerializedName("wayPoints")
    private List<GorWayPoint> wayPoints;
    @SerializedName("wayPointsRoundTrip")
    private List<GorWayPoint> wayPointsRoundTrip;

    public List<GorWayPoint> getWayPoints()
    {
        return wayPoints;
    }

    public List<GorWayPoint> getWayPointsRoundTrip()
    {
        return wayPointsRoundTrip;
    }
}
