/*
 * Implemented by app.billing.VibrationPattern, which DeviceVibrator.newPattern returns.
 */
package helpers;

/**
 * Builds a vibration of alternating pauses and vibrations, in milliseconds, and plays it.
 */
public interface VibrationBuilder {
    void appendDuration(long millisecond);

    void addDelay(long duration);

    void repeat(int count);
}
