/*
 * Replacement for the maker's location SDK class, which no registry serves: what a reverse
 * geocoding found at a point, with the members the app reads.
 */
package com.obsatro.lbs.sdk.geolocation;

public class ReverseGeocodeData {
    private final String municipality;
    private final String street;
    private final String position;

    public ReverseGeocodeData(String municipality, String street, String position) {
        this.municipality = municipality;
        this.street = street;
        this.position = position;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getStreet() {
        return street;
    }

    public String getPosition() {
        return position;
    }
}
