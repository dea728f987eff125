/*
 * Static debug-log helpers that all write under TAG.
 */
package logging;

import android.util.Log;

public final class Logger
{
    public static final String TAG = "Vibrator";

    /**
     * Logs where it was called from.
     */
    public static void log()
    {
        // Index 1 of a new Throwable's stack trace is the frame that called log, because index 0
        // is log itself.
        Log.d(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }

    public static void logValue(int value)
    {
        Log.d(TAG, "value " + value);
    }

    public static void logMessage(String message)
    {
        Log.d(TAG, String.valueOf(message));
    }
}
