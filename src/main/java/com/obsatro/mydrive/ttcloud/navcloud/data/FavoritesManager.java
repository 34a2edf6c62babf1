/*
 * Keeps a local copy of the user's favorite locations in step with NavCloud through a sticky
 * EventBus. registerToNavCloud must be called first: it loads the last cached Favorites from a
 * private file and subscribes to the bus. Edits (add, rename, readdress, remove) do not change
 * local state directly; each one merges a FavoriteState into the current Favorites and posts the
 * result sticky. The bus delivers every Favorites to onEventMainThread, which merges, persists,
 * rebuilds the coordinate and UUID lookup maps, picks home and work, and notifies listeners. All
 * of this shares mLocalFavorites as the single current snapshot.
 */
package com.obsatro.mydrive.ttcloud.navcloud.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obsatro.mydrive.commons.models.MADCoordinates;
import com.obsatro.mydrive.ttcloud.R;
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper;
import com.obsatro.navcloud.client.Favorites;
import com.obsatro.navcloud.client.domain.Favorite;
import com.obsatro.navcloud.client.domain.FavoriteState;
import com.obsatro.navcloud.client.domain.Location;

import de.greenrobot.event.EventBus;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A class for online synchronization of favorite locations using the NavCloud servers
 */
public class FavoritesManager {

    private static final String LOCAL_FAVORITES_FILENAME = "LocalFavorites";
    private final Context mContext;
    private final Resources mResources;
    private EventBus mNCEventBus;

    private final Set<OnFavoritesChangedListener> mFavoritesListeners = new HashSet<>();
    /**
     * Keys come from the stored microdegree values divided by 1e6, so a lookup only hits with
     * coordinates equal to that round-tripped value.
     */
    private final Map<MADCoordinates, FavoriteWrapper> mCoordinateFavoriteMap =
            new ConcurrentHashMap<>();
    private final Map<UUID, Favorite> mUUIDFavoriteMap = new ConcurrentHashMap<>();
    private Favorites mLocalFavorites;
    private FavoriteWrapper mHomeLocation;
    private FavoriteWrapper mWorkLocation;
    /**
     * Set on registration so the first delivered Favorites always rebuilds the maps and notifies
     * listeners, even if it equals the file-loaded copy.
     */
    private boolean mForceUpdatingFavorites;

    public FavoritesManager(Context context) {
        mContext = context;
        mResources = mContext.getResources();
    }

    /**
     * A null bus fails fast here, before the cached file is read or any state changes.
     */
    public void registerToNavCloud(EventBus bus) {
        Preconditions.checkNotNull(bus);

        // Returns null when there is no readable cache, and onEventMainThread then merges into
        // Favorites.ROOT instead.
        mLocalFavorites = readFavoritesFromFile(mContext);
        mForceUpdatingFavorites = true;
        mNCEventBus = bus;
        // Sticky registration delivers the most recent posted Favorites straight away, so the
        // force flag set above takes effect at once.
        mNCEventBus.registerSticky(this);
    }

    /**
     * Must follow registerToNavCloud, since the bus is dereferenced here. Afterwards edits still
     * compute merges but post nothing because the bus is null.
     */
    public void unregisterFromNavCloud() {
        mNCEventBus.unregister(this);
        mLocalFavorites = null;
        mNCEventBus = null;
        mCoordinateFavoriteMap.clear();
    }

    public void onEventMainThread(Favorites favorites) {

        // Logged out clears everything: updateData(null) empties the maps, drops home and work,
        // writes a null object to the cache file and sends listeners an empty set.
        if (!NavCloudHelper.getInstance(mContext).isLoggedIn()) {
            updateData(null);
        } else if (mLocalFavorites != null) {
            // Incoming data is merged into the local copy rather than replacing it.
            Favorites newFavorites = mLocalFavorites.merge(favorites);

            // Unchanged content is skipped to avoid redundant writes and listener calls, except on
            // the first delivery after registration.
            if (mForceUpdatingFavorites || !newFavorites.getFavorites()
                    .equals(mLocalFavorites.getFavorites())) {
                mForceUpdatingFavorites = false;
                updateData(newFavorites);
            }
        } else {
            updateData(Favorites.ROOT.merge(favorites));
        }
    }

    /**
     * The order matters: the maps and the home and work lookups all read mLocalFavorites, so it
     * has to be assigned before they run.
     */
    private void updateData(Favorites favorites) {
        mLocalFavorites = favorites;
        persistFavoritesToFile(mContext, favorites);
        updateCoordinatesFavoritesMap();
        checkHomeLocation();
        checkWorkLocation();
        notifyListeners();
    }

    public Map<MADCoordinates, FavoriteWrapper> getFavoritesMap() {
        return mCoordinateFavoriteMap;
    }

    /**
     * Falls back to Favorites.ROOT when nothing is loaded yet, so removals also work before any
     * data has arrived.
     */
    private Favorites mergeFavorites(FavoriteState favoriteState) {
        return mLocalFavorites == null
                ? Favorites.ROOT.merge(favoriteState)
                : mLocalFavorites.merge(favoriteState);
    }

    public void removeFavorite(Favorite favorite) {
        // The favorite is marked removed instead of being dropped, so the merge carries the
        // deletion to the server copy.
        FavoriteWrapper favoriteWrapper = new FavoriteWrapper(favorite);
        FavoriteState state = favoriteWrapper.getStateBuilder()
                .setRemoved(true)
                .build();
        Favorites newFavorites = mergeFavorites(state);

        if (mNCEventBus != null) {
            mNCEventBus.postSticky(newFavorites);
        }
    }

    public FavoriteWrapper addFavorite(CloudSynchronizationManager.FavoriteType type,
            MADCoordinates favoriteLocation,
            String address,
            String name) {
        // Milliseconds since the epoch, used as the last-modified time and, for new favorites, as
        // the creation time too.
        long currentTime = (new Date()).getTime();
        // Degrees are scaled to integer microdegrees and truncated toward zero, e.g. latitude
        // 52.3731 becomes 52373100. The address, if present, is stored as JSON with the location.
        Location location = address == null ? new Location(
                (int) (1000000 * favoriteLocation.getLatitude()),
                (int) (1000000 * favoriteLocation.getLongitude()))
                : new Location((int) (1000000 * favoriteLocation.getLatitude()),
                        (int) (1000000 * favoriteLocation.getLongitude()),
                        new FavoriteAddress(address).toJson());

        FavoriteState state = getFavoriteState(type, name, currentTime, location);
        updateFavorite(state);
        // The wrapper is built from the state just posted, so it reflects the change whenever the
        // maps catch up.
        return new FavoriteWrapper(state.getFavorite());
    }

    private FavoriteState getFavoriteState(CloudSynchronizationManager.FavoriteType type, String name,
            long currentTime, Location location) {
        FavoriteState state;

        // The car position is a single favorite: it is updated in place when one exists and
        // created only otherwise.
        if (type == CloudSynchronizationManager.FavoriteType.LAST_KNOWN_CAR_POSITION) {
            state = getUpdatedMyCarState(name, currentTime, location);
            if (state == null) {
                state = getNewFavoriteState(type, name, currentTime, location);
            }
        } else {
            state = getNewFavoriteState(type, name, currentTime, location);
        }
        return state;
    }

    private FavoriteState getUpdatedMyCarState(final String name, long currentTime,
            Location location) {
        if (mLocalFavorites == null) {
            return null;
        }

        for (FavoriteState state : mLocalFavorites.getElements()) {
            Favorite favorite = state.getValue();
            // The label identifies the car favorite. The first match is reused with its id kept
            // and only its time and location changed, so the name argument is not applied.
            if (favorite.getLabels().contains("com.obsatro.mydrive.mycar")) {
                return favorite.copy()
                        .setLastModified(currentTime)
                        .setLocation(location)
                        .build();
            }
        }
        return null;
    }

    private FavoriteState getNewFavoriteState(CloudSynchronizationManager.FavoriteType type, String name,
            long currentTime, Location location) {
        // Every switch branch below sets the name, so the initial one is always replaced. The id
        // is new and random, and the created and modified times are equal.
        FavoriteBuilder favoriteBuilder = new FavoriteBuilder(UUID.randomUUID(),
                "placeholder", currentTime, currentTime, location);
        favoriteBuilder.setStarred(true);

        // HOME and WORK get localized fixed names. Any other type uses the caller's name, or a
        // localized default when the name is null or empty.
        switch (type) {
        case HOME:
            favoriteBuilder.setHome();
            favoriteBuilder.setName(mResources.getString(R.string.tt_favorite_home));
            break;

        case WORK:
            favoriteBuilder.setWork();
            favoriteBuilder.setName(mResources.getString(R.string.tt_favorite_work));
            break;
        case LAST_KNOWN_CAR_POSITION:
            Set<String> labels = new HashSet<>();
            labels.add("com.obsatro.mydrive.mycar");
            favoriteBuilder.setLabels(labels);
            favoriteBuilder.setName(mResources.getString(R.string.tt_favorite_car));
            favoriteBuilder.setRemoved(false);
            break;
        default:
            if (TextUtils.isEmpty(name)) {
                favoriteBuilder.setName(mResources.getString(
                        R.string.tt_mobile_add_favorite_no_name));
            } else {
                favoriteBuilder.setName(name);
            }
            break;
        }

        return favoriteBuilder.build();
    }

    public void updateFavoriteAddress(Favorite favorite, String address) {
        long currentTime = (new Date()).getTime();

        String json = new FavoriteAddress(address).toJson();
        // Keeps the stored microdegree coordinates and replaces only the address JSON.
        Location location = new Location(favorite.getLocation().getLatitudeE6(),
                favorite.getLocation().getLongitudeE6(), json);
        FavoriteState state = favorite.copy()
                .setLastModified(currentTime)
                .setLocation(location)
                .build();

        updateFavorite(state);
    }

    public FavoriteWrapper updateFavoriteName(Favorite favorite, String name) {
        long currentTime = (new Date()).getTime();
        Location location = favorite.getLocation();
        FavoriteState state = favorite.copy()
                .setLastModified(currentTime)
                .setLocation(location)
                .setName(name)
                .build();

        updateFavorite(state);
        return new FavoriteWrapper(state.getFavorite());
    }

    /**
     * Same merge as mergeFavorites. Local state changes only once the bus delivers the posted
     * Favorites back to onEventMainThread.
     */
    private void updateFavorite(FavoriteState state) {
        Favorites newFavorites = mLocalFavorites == null
                ? Favorites.ROOT.merge(state)
                : mLocalFavorites.merge(state);

        if (mNCEventBus != null) {
            mNCEventBus.postSticky(newFavorites);
        }
    }

    public FavoriteWrapper getHomeLocation() {
        return mHomeLocation;
    }

    public FavoriteWrapper getWorkLocation() {
        return mWorkLocation;
    }

    public Favorite getFavorite(UUID id) {
        return mUUIDFavoriteMap.get(id);
    }

    /**
     * Returns the favorite at the given location, if found
     */
    public Optional<FavoriteWrapper> getFavorite(MADCoordinates location) {
        return Optional.fromNullable(mCoordinateFavoriteMap.get(location));
    }

    /**
     * Cleared first, so a removed home or a logged-out state leaves none.
     */
    private void checkHomeLocation() {
        // Cleared first, so a removed home or logged-out state leaves none.
        mHomeLocation = null;
        if (mLocalFavorites != null) {
            // Takes the first favorite flagged as home.
            for (Favorite fav : mLocalFavorites.getFavorites()) {
                if (fav.isHome()) {
                    mHomeLocation = new FavoriteWrapper(fav);
                    break;
                }
            }
        }
    }

    /**
     * Same rule as home: reset, then take the first favorite flagged as work, or none.
     */
    private void checkWorkLocation() {
        mWorkLocation = null;
        if (mLocalFavorites != null) {
            for (Favorite fav : mLocalFavorites.getFavorites()) {
                if (fav.isWork()) {
                    mWorkLocation = new FavoriteWrapper(fav);
                    break;
                }
            }
        }
    }

    // ---------------------LISTENER FUNCTIONS-----------------------

    public void addOnFavoritesChangedListener(OnFavoritesChangedListener listener) {
        mFavoritesListeners.add(listener);
    }

    public void removeOnFavoritesChangedListener(OnFavoritesChangedListener listener) {
        mFavoritesListeners.remove(listener);
    }

    /**
     * Each listener receives its own freshly built set of wrappers.
     */
    private void notifyListeners() {
        for (OnFavoritesChangedListener listener : mFavoritesListeners) {
            listener.onFavoritesChanged(getLocalFavorites());
        }
    }

    /**
     * Returns an empty set, not null, when there is no data, e.g. after logging out.
     */
    private Set<FavoriteWrapper> getLocalFavorites() {
        Set<FavoriteWrapper> localFavorites = new HashSet<>();

        if (mLocalFavorites != null) {
            for (Favorite favorite : mLocalFavorites.getFavorites()) {
                localFavorites.add(new FavoriteWrapper(favorite));
            }
        }
        return localFavorites;
    }

    /**
     * Both maps are cleared and rebuilt from scratch, so removed favorites disappear. When two
     * favorites share coordinates, the later one wins the coordinate key.
     */
    private void updateCoordinatesFavoritesMap() {
        mCoordinateFavoriteMap.clear();
        mUUIDFavoriteMap.clear();
        if (mLocalFavorites != null) {
            for (Favorite f : mLocalFavorites.getFavorites()) {
                // Reverses the microdegree scaling, e.g. 52373100 / 1e6 gives 52.3731.
                MADCoordinates latLng =
                        new MADCoordinates(f.getLocation().getLatitudeE6() / 1e6,
                                f.getLocation().getLongitudeE6() / 1e6);
                mCoordinateFavoriteMap.put(latLng, new FavoriteWrapper(f));
                mUUIDFavoriteMap.put(f.getId(), f);
            }
        }
    }

    /**
     * Any failure, such as a missing file, bad data or an incompatible class, gives null rather
     * than an exception.
     */
    private static Favorites readFavoritesFromFile(Context context) {
        try {
            try (FileInputStream fis = context.openFileInput(LOCAL_FAVORITES_FILENAME);
                    ObjectInputStream inputStream = new ObjectInputStream(fis)) {
                return (Favorites) inputStream.readObject();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Write errors are ignored, so the in-memory state still updates and the cache may be stale
     * until the next successful write.
     */
    private static void persistFavoritesToFile(Context context, Favorites favorites) {
        try (FileOutputStream fos = context.openFileOutput(LOCAL_FAVORITES_FILENAME,
                Context.MODE_PRIVATE);
                ObjectOutputStream outputStream = new ObjectOutputStream(fos)) {
            outputStream.writeObject(favorites);
        } catch (IOException ignored) {
            // Ignore
        }
    }

    public interface OnFavoritesChangedListener {
        void onFavoritesChanged(Set<FavoriteWrapper> localFavorites);
    }

    /**
     * The constructor is package-private and passes every field straight to Favorite.StateBuilder.
     */
    public static class FavoriteBuilder extends Favorite.StateBuilder {

        FavoriteBuilder(UUID id, String name, long createdTimestamp,
                long lastModified, Location location) {
            super(id, name, createdTimestamp, lastModified, location);
        }
    }
}
