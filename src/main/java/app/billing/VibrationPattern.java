/*
 * Works either as a vibration pattern builder or as a billing event logger, depending on the
 * constructor used. The no-argument constructor keeps a list of Long durations that starts as [0]
 * and alternates off and on times. appendDuration and addDelay grow that list, and repeat expands
 * it into a waveform played once. The Context constructor holds a transport that logEvent
 * schedules events on, or null with initFailed set if setup throws.
 */
package app.billing;

import android.content.Context;
import android.os.Build;

import helpers.VibrationBuilder;
import vibration.DeviceVibrator;
import com.google.android.gms.internal.play_billing.i2_2;
import com.google.android.gms.internal.play_billing.p_2;

import transport.TransportHub;

import java.util.ArrayList;
import java.util.List;

public final class VibrationPattern implements VibrationBuilder {

    public int kind;
    /**
     * When true, appendDuration and addDelay throw, and logEvent returns without logging.
     */
    public final boolean initFailed;
    /**
     * Holds the List for pattern instances or the transport for logger instances, and each method
     * casts it to the type it expects.
     */
    public final Object state;

    public VibrationPattern() {
        this.kind = 3;
        this.initFailed = false;
        this.state = new ArrayList();
        ((List) this.state).add(0L);
    }

    public final void appendDuration(long millisecond) {

        if (this.initFailed) {
            throw new IllegalStateException("RumblePattern is locked! Cannot modify its state.");
        }

        List list = (List) state;
        // An even size means the last entry is an on time, so it is lengthened; otherwise a new on
        // time follows the trailing delay, so [0] plus 100 gives [0, 100].
        if (list.size() % 2 == 0) {
            list.set(list.size() - 1, ((Long) list.get(list.size() - 1)) + millisecond);
        } else {
            list.add(millisecond);
        }
    }

    public final void repeat(int count) {

        if (count < 0) {
            throw new IllegalArgumentException("numberOfTimes must be >= 0");
        }
        // Zero times leaves nothing to play.
        if (count == 0) {
            return;
        }

        List list = (List) state;
        boolean startingWithZeroDelay = list.size() % 2 == 0;

        // when the pattern ends with a delay, each repetition's leading delay is added onto it
        int subtract = startingWithZeroDelay ? 0 : count - 1;
        // Example: [0, 100, 50] repeated twice gives 3*2-1 = 5 slots, [0, 100, 50, 100, 50],
        // because the second copy's leading 0 is added to the trailing 50.
        int expandedListSize = (list.size() * count) - subtract;
        long[] expandedVibrationPattern = new long[expandedListSize];

        for (int i = 0; i < list.size(); ++i) {
            expandedVibrationPattern[i] = (Long) list.get(i);
        }

        for (int i = 1; i < count; ++i) {
            for (int j = 0; j < list.size(); ++j) {
                // Entries are added with += because a merged slot already holds the previous
                // copy's trailing delay.
                expandedVibrationPattern[i * (list.size()) + j - (startingWithZeroDelay ? 0 : i)] +=
                        expandedVibrationPattern[j];
            }
        }

        // A repeat index of -1 plays the waveform once without looping.
        if (!DeviceVibrator.unavailable) {
            if (Build.VERSION.SDK_INT >= 26) {
                DeviceVibrator.vibrator.vibrate(android.os.VibrationEffect.createWaveform(expandedVibrationPattern, -1));
            } else {
                DeviceVibrator.vibrator.vibrate(expandedVibrationPattern, -1);
            }
        }
    }

    public final void addDelay(long duration) {

        if (this.initFailed) {
            throw new IllegalStateException("RumblePattern is locked! Cannot modify its state.");
        }

        List list = (List) state;

        // An even size ends on an on time, so a new delay is appended; an odd size lengthens the
        // trailing delay.
        if (list.size() % 2 == 0) {
            list.add(duration);
        } else {
            list.set(list.size() - 1, ((Long) list.get(list.size() - 1)) + duration);
        }
    }

    public final void logEvent(i2_2 type) {

        if (initFailed) {
            p_2.e("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }

        // Any Throwable, including a failed cast when state is not a transport, is caught and only
        // logged.
        try {
            transport.EventTransport logger = (transport.EventTransport) state;
            events.LogEvent event =
                    new events.LogEvent(
                            type,
                            events.EventPriority.DEFAULT
                    );
            logger.schedule(
                    event,
                    new callbacks.TransportCallback(2)
            );
        } catch (Throwable ignore) {
            p_2.e("BillingLogger", "logging failed.");
        }
    }

    @Override
    public final String toString() {
        // Only kind 3 prints the duration list; other kinds fall back to Object.toString.
        switch (kind) {
            case 3:
                return "RumblePattern{internalPattern=" + state + "}";
            default:
                return super.toString();
        }
    }


    public VibrationPattern(int i) {
        this();
        this.kind = 3;
    }

    public VibrationPattern(int kind, Object state, boolean initFailed) {
        this.kind = kind;
        this.state = state;
        this.initFailed = initFailed;
    }

    public VibrationPattern(Context context) {
        this.kind = 0;
        boolean failed;
        Object transport;
        // Any Throwable during transport setup leaves state null and initFailed true, so logEvent
        // skips instead of failing.
        try {
            TransportHub.initialize(context);
            transport = TransportHub.getInstance()
                    .forDestination(destinations.RemoteDestination.INSTANCE)
                    .getTransport(
                            "PLAY_BILLING_LIBRARY",
                            new events.EventEncoding("proto"),
                            serialization.LogTransformers.LOG_TRANSFORMER
                    );
            failed = false;
        } catch (Throwable ignore) {
            transport = null;
            failed = true;
        }

        // Both final fields are assigned here, after the try, so each path sets them exactly once.
        this.initFailed = failed;
        this.state = transport;
    }
}
