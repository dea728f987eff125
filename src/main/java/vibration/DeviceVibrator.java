/*
 * Static holder for the vibrator that patterns play on; newPattern returns a new builder on each
 * call.
 */
package vibration;

import android.os.Vibrator;

import helpers.VibrationBuilder;

/**
 * The device's vibrator, set by MainActivity.onCreate; while unavailable, vibrator may be null.
 */
public final class DeviceVibrator {
    public static Vibrator vibrator;
    public static boolean unavailable = true;

    public static VibrationBuilder newPattern() {
        return new app.billing.VibrationPattern();
    }
}
