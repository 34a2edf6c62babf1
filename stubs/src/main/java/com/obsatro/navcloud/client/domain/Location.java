/*
 * Replacement for the maker's NavCloud client library, which no registry serves: a favourite's
 * place in micro-degrees, with an optional address as JSON.
 */
package com.obsatro.navcloud.client.domain;

import java.io.Serializable;

public class Location implements Serializable {
    private final int latitudeE6;
    private final int longitudeE6;
    private final String address;

    public Location(int latitudeE6, int longitudeE6) {
        this(latitudeE6, longitudeE6, null);
    }

    public Location(int latitudeE6, int longitudeE6, String address) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
        this.address = address;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
