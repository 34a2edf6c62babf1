/*
 * Only holds FavoriteType, the four kinds a favourite can be.
 */
package com.obsatro.mydrive.ttcloud.navcloud.data;

public class CloudSynchronizationManager {

    public enum FavoriteType {
        HOME,
        WORK,
        LAST_KNOWN_CAR_POSITION,
        FAVORITE
    }
}
