/*
 * Static access to the SharedPreferences file named after the package. Every call to get reloads
 * the field, and isReady reads the premium flag that BillingCallback writes, which is false until
 * it has been written.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings; get fills the static preferences that callers then read and edit.
 */
public final class AppPrefs
{
    public static SharedPreferences preferences;
    private static final AppPrefs instance = new AppPrefs();

    public static AppPrefs get(Context context)
    {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return instance;
    }

    public boolean isReady()
    {
        return preferences.getBoolean("user.premium", false);
    }
}
