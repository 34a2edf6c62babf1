package com.obsatro.mydrive.ttcloud.navcloud.data;

import com.obsatro.navcloud.client.domain.Favorite;

/**
 * A favourite as the app hands it on; getStateBuilder() starts its next state.
 */
public class FavoriteWrapper {

    private final Favorite mFavorite;

    FavoriteWrapper(Favorite favorite) {
        mFavorite = favorite;
    }

    public Favorite getFavorite() {
        return mFavorite;
    }

    Favorite.StateBuilder getStateBuilder() {
        return mFavorite.copy();
    }
}
