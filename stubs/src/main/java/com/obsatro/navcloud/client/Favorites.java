/*
 * Replacement for the maker's NavCloud client library, which no registry serves: the set of
 * favourite states. A merge keeps, for each favourite, the state modified last; a removed
 * favourite stays as a removed state so that an older copy cannot bring it back.
 */
package com.obsatro.navcloud.client;

import com.obsatro.navcloud.client.domain.Favorite;
import com.obsatro.navcloud.client.domain.FavoriteState;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Favorites implements Serializable {
    public static final Favorites ROOT = new Favorites(Collections.emptyMap());

    private final Map<UUID, FavoriteState> states;

    private Favorites(Map<UUID, FavoriteState> states) {
        this.states = states;
    }

    public Favorites merge(FavoriteState state) {
        Map<UUID, FavoriteState> merged = new HashMap<>(states);
        FavoriteState known = merged.get(state.getValue().getId());
        if (known == null || known.getValue().getLastModified() <= state.getValue().getLastModified()) {
            merged.put(state.getValue().getId(), state);
        }
        return new Favorites(merged);
    }

    public Favorites merge(Favorites other) {
        Favorites merged = this;
        for (FavoriteState state : other.states.values()) {
            merged = merged.merge(state);
        }
        return merged;
    }

    public Collection<FavoriteState> getElements() {
        return Collections.unmodifiableCollection(states.values());
    }

    /** The favourites that are not removed. */
    public Set<Favorite> getFavorites() {
        Set<Favorite> favorites = new HashSet<>();
        for (FavoriteState state : states.values()) {
            if (!state.getValue().isRemoved()) {
                favorites.add(state.getValue());
            }
        }
        return favorites;
    }
}
