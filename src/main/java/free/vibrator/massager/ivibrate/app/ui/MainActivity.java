/*
 * Drives the main screen. onCreate asks Dexter for the vibrate permission, stores the system
 * vibrator and its availability in DeviceVibrator's static fields, wires the lock button and the
 * seek bar, then fills patterns with twelve PatternItems shown through a PatternAdapter. The
 * adapter gets this activity as its PatternListener, so a pattern choice comes back to
 * onPatternSelected, which cancels any running vibration and builds a new one from the item's
 * VibrationPattern. The other public methods take a View and toggle the message panel, resize the
 * pattern panel or open settings.
 */
package free.vibrator.massager.ivibrate.app.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PatternAdapter;
import adapter.PatternListener;

import base.BaseActivity;

import clicks.LockButtonListener;

import com.karumi.dexter.Dexter;

import free.vibrator.massager.ivibrate.app.R;

import helpers.VibrationBuilder;

import java.util.ArrayList;

import app.ui.HideOnLongClickListener;
import app.ui.NoOpPermissionListener;
import app.ui.VibrationSeekBarListener;

import model.PatternItem;
import model.VibrationPattern;

import vibration.DeviceVibrator;

public class MainActivity extends BaseActivity implements PatternListener
{
    /**
     * Raw list of PatternItem objects in the order onCreate adds them; the same instance goes to
     * PatternAdapter, and reads need a cast because the list is untyped.
     */
    public final ArrayList patterns = new ArrayList<>();

    public RecyclerView recyclerView;
    public AppCompatSeekBar seekBar;

    /**
     * Set to the item at defaultIndex once the list and adapter are built; it stays null if the
     * try block in onCreate fails first, and onPatternSelected does not change it.
     */
    public PatternItem selected = null;
    /**
     * Records which of the two panel heights showAllPatterns applied last; false means the
     * collapsed toPixels(200) height.
     */
    public boolean showingAll = false;
    public boolean resumed = false;
    /**
     * Mode of the last onPatternSelected call, stored even when no case matches it; 0 until the
     * first selection.
     */
    public int currentMode = 0;

    /**
     * Serves both as the adapter's starting index and as the index for selected, so the two agree;
     * 0 is meditative, the first item added.
     */
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The listener ignores the result, so onCreate carries on the same way whether or not the
        // permission is granted.
        Dexter.withContext(activity).withPermission(Manifest.permission.VIBRATE)
                .withListener(new NoOpPermissionListener())
                .check();

        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        DeviceVibrator.vibrator = vibrator;
        // unavailable is true when there is no vibrator service or the device has no vibrator
        // hardware; onPatternSelected checks it before calling cancel, because the vibrator can be
        // null.
        DeviceVibrator.unavailable = vibrator == null || !vibrator.hasVibrator();

        ImageButton btnLock = findViewById(R.id.btnLock);
        ImageView ivLockScreen = findViewById(R.id.ivLockScreen);
        TextView tvUnlock = findViewById(R.id.tvUnlock);
        TextView tbOnOff = findViewById(R.id.tbOnOff);
        recyclerView = findViewById(R.id.recyclerView);
        seekBar = findViewById(R.id.seekBar);
        ImageView seekbarBackground = findViewById(R.id.seekbarBackground);

        // The click listener and the long-click listener get the same lock-screen image and unlock
        // label, so both act on the same two views.
        btnLock.setOnClickListener(new LockButtonListener(ivLockScreen, 1, tvUnlock));
        btnLock.setOnLongClickListener(new HideOnLongClickListener(ivLockScreen, tvUnlock));

        seekBar.setOnSeekBarChangeListener(new VibrationSeekBarListener(this,
                tbOnOff, seekbarBackground));
        seekBar.setPadding(toPixels(activity, 120), 0, toPixels(activity, 120), 0);

        PatternItem meditative, vibes, popcorn, continuous, rain, storm, volcano, extreme,
            strongPulse, waves, warm, fireworks;
        // Any exception here, for example a missing string resource thrown by getString, goes to
        // report and leaves the list partly filled; if it happens before setAdapter, the recycler
        // view gets no adapter and selected stays null.
        try
        {
            meditative = new PatternItem(getString(R.string.meditative),
                    R.drawable.icon_meditative, false,
                    new VibrationPattern(1000, 100, 60, 200, 60, 200, 600));
            patterns.add(meditative);

            vibes = new PatternItem(getString(R.string.vibes),
                    R.drawable.icon_vibes, false,
                    new VibrationPattern(1000, 150, 70, 150, 70, 150, 500));
            patterns.add(vibes);

            popcorn = new PatternItem(getString(R.string.popcorn),
                    R.drawable.icon_popcorn, false,
                    new VibrationPattern(1000, 200, 70, 200, 70, 200, 400));
            patterns.add(popcorn);

            continuous = new PatternItem(getString(R.string.continuous),
                    R.drawable.icon_continuous, true,
                    new VibrationPattern(1000, 250, 80, 250, 80, 250, 300));
            patterns.add(continuous);

            rain = new PatternItem(getString(R.string.rain),
                    R.drawable.icon_rain, false,
                    new VibrationPattern(1000, 250, 70, 250, 70, 250, 400));
            patterns.add(rain);

            storm = new PatternItem(getString(R.string.storm),
                    R.drawable.icon_storm, true,
                    new VibrationPattern(1000, 150, 90, 150, 90, 150, 500));
            patterns.add(storm);

            volcano = new PatternItem(getString(R.string.volcano),
                    R.drawable.icon_volcano, false,
                    new VibrationPattern(1000, 200, 70, 200, 70, 200, 400));
            patterns.add(volcano);

            extreme = new PatternItem(getString(R.string.extreme),
                    R.drawable.icon_extreme, true,
                    new VibrationPattern(1000, 300, 70, 300, 70, 300, 300));
            patterns.add(extreme);

            strongPulse = new PatternItem(getString(R.string.strong_pulse),
                    R.drawable.icon_pulse, true,
                    new VibrationPattern(1000, 350, 80, 350, 80, 350, 500));
            patterns.add(strongPulse);

            waves = new PatternItem(getString(R.string.waves),
                    R.drawable.icon_waves, false,
                    new VibrationPattern(1000, 200, 70, 200, 70, 200, 400));
            patterns.add(waves);

            warm = new PatternItem(getString(R.string.warm),
                    R.drawable.icon_warm, false,
                    new VibrationPattern(1000, 400, 70, 400, 70, 400, 400));
            patterns.add(warm);

            fireworks = new PatternItem(getString(R.string.fireworks),
                    R.drawable.icon_fireworks, true,
                    new VibrationPattern(1000, 500, 70, 500, 70, 500, 100));
            patterns.add(fireworks);

            // A grid with a span count of 1 lays the patterns out in a single column.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
            recyclerView.setLayoutManager(layoutManager);

            // The adapter receives the same list instance, the starting index and this activity as
            // the listener whose onPatternSelected it can call.
            PatternAdapter patternAdapter = new PatternAdapter(activity, patterns, defaultIndex, this);
            recyclerView.setAdapter(patternAdapter);

            // The cast is needed because patterns is a raw ArrayList.
            this.selected = (PatternItem) patterns.get(defaultIndex);
        }
        catch (Exception exception)
        {
            report(exception);
        }
    }

    // Restarts the vibration with the given pattern; each mode above 1 shortens the pauses by another 10 ms
    @Override
    public final void onPatternSelected(PatternItem patternItem, int mode)
    {
        // Step in milliseconds: mode n from 2 to 6 subtracts (n - 1) * interval from each of the
        // three pauses, so a pause of 70 becomes 70 - 30 = 40 in mode 4 and 70 - 50 = 20 in mode
        // 6.
        int interval = 10;

        if (!DeviceVibrator.unavailable)
        {
            DeviceVibrator.vibrator.cancel();
        }

        currentMode = mode;

        // Modes outside 1 to 6 match no case, so such a call only stops the current vibration and
        // records the mode.
        switch (mode)
        {
            case 1 ->
            {
                // Each case starts a fresh builder from DeviceVibrator and adds vibration, pause,
                // vibration, pause, vibration, pause in that order, then calls repeat with the
                // item's repeatCount; only the pauses differ between modes, never the vibration
                // lengths.
                VibrationBuilder pattern = DeviceVibrator.newPattern();
                pattern.appendDuration(patternItem.pattern.firstVibration);
                pattern.addDelay(patternItem.pattern.firstPause);
                pattern.appendDuration(patternItem.pattern.secondVibration);
                pattern.addDelay(patternItem.pattern.secondPause);
                pattern.appendDuration(patternItem.pattern.thirdVibration);
                pattern.addDelay(patternItem.pattern.thirdPause);
                pattern.repeat(patternItem.pattern.repeatCount);
            }
            case 2 ->
            {
                VibrationBuilder pattern = DeviceVibrator.newPattern();
                pattern.appendDuration(patternItem.pattern.firstVibration);
                pattern.addDelay(patternItem.pattern.firstPause - interval);
                pattern.appendDuration(patternItem.pattern.secondVibration);
                pattern.addDelay(patternItem.pattern.secondPause - interval);
                pattern.appendDuration(patternItem.pattern.thirdVibration);
                pattern.addDelay(patternItem.pattern.thirdPause - interval);
                pattern.repeat(patternItem.pattern.repeatCount);
            }
            case 3 -> {
                VibrationBuilder pattern = DeviceVibrator.newPattern();
                pattern.appendDuration(patternItem.pattern.firstVibration);
                pattern.addDelay(patternItem.pattern.firstPause - (interval * 2));
                pattern.appendDuration(patternItem.pattern.secondVibration);
                pattern.addDelay(patternItem.pattern.secondPause - (interval * 2));
                pattern.appendDuration(patternItem.pattern.thirdVibration);
                pattern.addDelay(patternItem.pattern.thirdPause - (interval * 2));
                pattern.repeat(patternItem.pattern.repeatCount);
            }
            case 4 -> {
                VibrationBuilder pattern = DeviceVibrator.newPattern();
                pattern.appendDuration(patternItem.pattern.firstVibration);
                pattern.addDelay(patternItem.pattern.firstPause - (interval * 3));
                pattern.appendDuration(patternItem.pattern.secondVibration);
                pattern.addDelay(patternItem.pattern.secondPause - (interval * 3));
                pattern.appendDuration(patternItem.pattern.thirdVibration);
                pattern.addDelay(patternItem.pattern.thirdPause - (interval * 3));
                pattern.repeat(patternItem.pattern.repeatCount);
            }
            case 5 -> {
                VibrationBuilder pattern = DeviceVibrator.newPattern();
                pattern.appendDuration(patternItem.pattern.firstVibration);
                pattern.addDelay(patternItem.pattern.firstPause - (interval * 4));
                pattern.appendDuration(patternItem.pattern.secondVibration);
                pattern.addDelay(patternItem.pattern.secondPause - (interval * 4));
                pattern.appendDuration(patternItem.pattern.thirdVibration);
                pattern.addDelay(patternItem.pattern.thirdPause - (interval * 4));
                pattern.repeat(patternItem.pattern.repeatCount);
            }
            case 6 -> {
                VibrationBuilder pattern = DeviceVibrator.newPattern();
                pattern.appendDuration(patternItem.pattern.firstVibration);
                // No lower bound is applied, so a pause shorter than the 50 subtracted here
                // reaches addDelay as zero or a negative number.
                pattern.addDelay(patternItem.pattern.firstPause - (interval * 5));
                pattern.appendDuration(patternItem.pattern.secondVibration);
                pattern.addDelay(patternItem.pattern.secondPause - (interval * 5));
                pattern.appendDuration(patternItem.pattern.thirdVibration);
                pattern.addDelay(patternItem.pattern.thirdPause - (interval * 5));
                pattern.repeat(patternItem.pattern.repeatCount);
            }
        }
    }

    /**
     * GONE also removes the panel's space from the layout; openMessage reverses this with VISIBLE.
     * The View argument is not used.
     */
    public void closeMessage(View v)
    {
        RelativeLayout rlMessage = findViewById(R.id.rlMessage);
        rlMessage.setVisibility(View.GONE);
    }

    public void gotoSettings(View v)
    {
        // SettingsActivity opens on top of this one, which stays on the back stack.
        startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        resumed = false;
    }

    public void openMessage(View v)
    {
        RelativeLayout rlMessage = findViewById(R.id.rlMessage);
        rlMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the pattern panel between heights of toPixels(420) and toPixels(200). On the first
     * call showingAll is false, so the panel grows to 420 and the label switches to show less with
     * a down arrow; the next call goes back to 200 and the show all text.
     */
    public void showAllPatterns(View v)
    {
        RelativeLayout rlPatterns = findViewById(R.id.rlPatterns);
        TextView tvShowAll = findViewById(R.id.tvShowAll);
        RelativeLayout.LayoutParams rlPatternsLayout;

        if (!showingAll)
        {
            // New LayoutParams replace the old ones, so ALIGN_PARENT_BOTTOM has to be added again
            // each time or the panel would lose its anchoring to the bottom.
            rlPatternsLayout = new RelativeLayout
                    .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, toPixels(activity, 420));
            rlPatternsLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlPatterns.setLayoutParams(rlPatternsLayout);

            tvShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            tvShowAll.setText(getString(R.string.show_less));

            showingAll = true;
        }
        else
        {
            rlPatternsLayout = new RelativeLayout
                    .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, toPixels(activity, 200));
            rlPatternsLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlPatterns.setLayoutParams(rlPatternsLayout);

            tvShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow, 0);
            tvShowAll.setText(getString(R.string.show_all));

            showingAll = false;
        }
    }
}
