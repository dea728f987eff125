/*
 * Maps the main screen's intensity slider, positions 0 to 6, onto a label, the thumb, a level
 * image and the vibration. Position 0 stops the vibrator, and positions 1 to 3 restart the
 * selected pattern at that level. Positions 4 to 6 do the same only when Application.ready is set.
 * Otherwise the slider snaps back to 3 and the premium screen opens once. The activity supplies
 * the strings, drawables, selected pattern and the resumed flag that limits that launch.
 */
package app.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import vibration.DeviceVibrator;

import free.vibrator.massager.ivibrate.app.Application;
import free.vibrator.massager.ivibrate.app.R;
import free.vibrator.massager.ivibrate.app.ui.MainActivity;
import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;

import logging.Logger;

import androidx.core.content.res.ResourcesCompat;

public final class VibrationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final TextView valueLabel;
    public final ImageView thumbIcon;

    public VibrationSeekBarListener(MainActivity activity, TextView valueLabel, ImageView thumbIcon) {
        this.activity = activity;
        this.valueLabel = valueLabel;
        this.thumbIcon = thumbIcon;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Runs for user drags and for programmatic setProgress calls alike, because fromUser is
        // never checked.
        Logger.logValue(value);

        switch (value) {
            // Off does not call onPatternSelected. It only cancels the vibrator when one is
            // available.
            case 0:
                valueLabel.setText(activity.getString(R.string.off));
                seekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_thumb_off, null));
                thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.seekbar_0, null));
                if (!DeviceVibrator.unavailable) {
                    DeviceVibrator.vibrator.cancel();
                }
                break;
            case 1:
                // The label shows the position over six: value 2 gives "2/6". String.format uses
                // the default locale.
                valueLabel.setText(String.format("%s/6", value));
                seekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_thumb_on, null));
                // The image lags one step at low levels: 1 reuses seekbar_0, 2 shows seekbar_1 and
                // 3 shows seekbar_2. Levels 4 to 6 use the matching seekbar_4 to seekbar_6.
                thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.seekbar_0, null));
                // Passes the activity's selected pattern together with the new level.
                activity.onPatternSelected(activity.selected, 1);
                break;
            case 2:
                valueLabel.setText(String.format("%s/6", value));
                seekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_thumb_on, null));
                thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.seekbar_1, null));
                activity.onPatternSelected(activity.selected, 2);
                break;
            case 3:
                valueLabel.setText(String.format("%s/6", value));
                seekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_thumb_on, null));
                thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.seekbar_2, null));
                activity.onPatternSelected(activity.selected, 3);
                break;
            case 4:
                if (Application.ready) {
                    valueLabel.setText(String.format("%s/6", value));
                    thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.seekbar_4, null));
                    activity.onPatternSelected(activity.selected, 4);
                } else {
                    // setProgress(3) runs this method again with value 3, so case 3 sets the
                    // label, the images and the pattern. The label never shows the locked value.
                    seekBar.setProgress(3);
                    // The resumed flag allows only one premium launch. It is set here and never
                    // cleared in this class, so later locked moves just snap back.
                    if (!activity.resumed) {
                        activity.startActivity(new Intent(activity.activity, PremiumActivity.class));
                    }
                    activity.resumed = true;
                }
                // The thumb is set after either branch, so a locked move also ends with the on
                // thumb.
                seekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_thumb_on, null));
                break;
            case 5:
                if (Application.ready) {
                    valueLabel.setText(String.format("%s/6", value));
                    thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.seekbar_5, null));
                    activity.onPatternSelected(activity.selected, 5);
                } else {
                    seekBar.setProgress(3);
                    if (!activity.resumed) {
                        activity.startActivity(new Intent(activity.activity, PremiumActivity.class));
                    }
                    activity.resumed = true;
                }
                seekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_thumb_on, null));
                break;
            case 6:
                if (Application.ready) {
                    valueLabel.setText(String.format("%s/6", value));
                    thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.seekbar_6, null));
                    activity.onPatternSelected(activity.selected, 6);
                } else {
                    seekBar.setProgress(3);
                    if (!activity.resumed) {
                        activity.startActivity(new Intent(activity.activity, PremiumActivity.class));
                    }
                    activity.resumed = true;
                }
                seekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_thumb_on, null));
                break;
            // Values outside 0 to 6 change nothing.
            default:
                break;
        }
    }

    /**
     * Touch start and stop need no handling, because all the work happens on each progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
