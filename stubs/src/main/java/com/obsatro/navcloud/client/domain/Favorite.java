/*
 * Replacement for the maker's NavCloud client library, which no registry serves: one favourite,
 * never changed in place; a change is a new state built from copy().
 */
package com.obsatro.navcloud.client.domain;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Favorite implements Serializable {
    private final UUID id;
    private final String name;
    private final long created;
    private final long lastModified;
    private final Location location;
    private final Set<String> labels;
    private final boolean starred;
    private final boolean home;
    private final boolean work;
    private final boolean removed;

    private Favorite(StateBuilder b) {
        id = b.id;
        name = b.name;
        created = b.created;
        lastModified = b.lastModified;
        location = b.location;
        labels = Collections.unmodifiableSet(new HashSet<>(b.labels));
        starred = b.starred;
        home = b.home;
        work = b.work;
        removed = b.removed;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getLastModified() {
        return lastModified;
    }

    public Location getLocation() {
        return location;
    }

    public Set<String> getLabels() {
        return labels;
    }

    public boolean isHome() {
        return home;
    }

    public boolean isWork() {
        return work;
    }

    public boolean isRemoved() {
        return removed;
    }

    public StateBuilder copy() {
        StateBuilder b = new StateBuilder(id, name, created, lastModified, location);
        b.labels = labels;
        b.starred = starred;
        b.home = home;
        b.work = work;
        b.removed = removed;
        return b;
    }

    public static class StateBuilder {
        private final UUID id;
        private final long created;
        private String name;
        private long lastModified;
        private Location location;
        private Set<String> labels = Collections.emptySet();
        private boolean starred;
        private boolean home;
        private boolean work;
        private boolean removed;

        protected StateBuilder(UUID id, String name, long created, long lastModified, Location location) {
            this.id = id;
            this.name = name;
            this.created = created;
            this.lastModified = lastModified;
            this.location = location;
        }

        public StateBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public StateBuilder setLastModified(long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public StateBuilder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public StateBuilder setLabels(Set<String> labels) {
            this.labels = labels;
            return this;
        }

        public StateBuilder setStarred(boolean starred) {
            this.starred = starred;
            return this;
        }

        public StateBuilder setHome() {
            home = true;
            return this;
        }

        public StateBuilder setWork() {
            work = true;
            return this;
        }

        public StateBuilder setRemoved(boolean removed) {
            this.removed = removed;
            return this;
        }

        public FavoriteState build() {
            return new FavoriteState(new Favorite(this));
        }
    }
}
