package com.obsatro.mydrive.ttcloud.navcloud.data;

import com.google.gson.Gson;

/**
 * A favourite's address, stored in its NavCloud location as JSON.
 */
class FavoriteAddress {

    private final String address;

    FavoriteAddress(String address) {
        this.address = address;
    }

    String toJson() {
        return new Gson().toJson(this);
    }
}
