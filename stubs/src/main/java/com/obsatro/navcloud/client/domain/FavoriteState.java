/*
 * Replacement for the maker's NavCloud client library, which no registry serves: one version of a
 * favourite, as merged into Favorites.
 */
package com.obsatro.navcloud.client.domain;

import java.io.Serializable;

public class FavoriteState implements Serializable {
    private final Favorite favorite;

    FavoriteState(Favorite favorite) {
        this.favorite = favorite;
    }

    public Favorite getValue() {
        return favorite;
    }

    public Favorite getFavorite() {
        return favorite;
    }
}
