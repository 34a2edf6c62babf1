/*
 * Replacement for the Once library (not served by a registry): keeps, in shared preferences, how
 * many times each one-off action was marked done. Only the calls the app makes are here.
 */
package jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;

public final class Once {
    private static SharedPreferences preferences;

    private Once() {
    }

    /** Called once by the application before any action is marked. */
    public static void initialise(Context context) {
        preferences = context.getSharedPreferences("once", Context.MODE_PRIVATE);
    }

    /** Records one more time that the action named by the tag was done. */
    public static void markDone(String tag) {
        preferences.edit().putInt(tag, preferences.getInt(tag, 0) + 1).apply();
    }
}
