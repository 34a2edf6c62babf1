/*
 * An immutable latitude and longitude pair, compared and hashed by its exact double values.
 */
package com.obsatro.mydrive.commons.models;

import java.util.Objects;

/**
 * A latitude and longitude in degrees; equal coordinates are one map key.
 */
public class MADCoordinates
{
    private final double latitude;
    private final double longitude;

    public MADCoordinates(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    @Override
    public boolean equals(Object o)
    {
        // There is no tolerance: 52.3676 and 52.36760001 are different keys.
        return o instanceof MADCoordinates && latitude == ((MADCoordinates) o).latitude
                && longitude == ((MADCoordinates) o).longitude;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares.
        return Objects.hash(latitude, longitude);
    }
}
