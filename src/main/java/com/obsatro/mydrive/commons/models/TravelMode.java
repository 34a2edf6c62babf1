/*
 * Travel modes for a route; nameLowerCase turns CAMPER_HEAVY into camper_heavy.
 */
package com.obsatro.mydrive.commons.models;

import java.util.Locale;

public enum TravelMode
{
    CAR,
    CAMPER,
    CAMPER_HEAVY,
    MOTORCYCLE;

    public String nameLowerCase()
    {
        // Locale.US keeps the device language from changing the letters.
        return name().toLowerCase(Locale.US);
    }
}
