/*
 * Drives MainActivity through Robolectric. Each test starts it with VIBRATE granted, then acts as
 * a user would: tapping pattern rows, moving the seek bar, clicking the lock and the labelled
 * controls. It then checks the shown texts, the next screen started and the last pattern the
 * shadow vibrator received. played cuts one cycle out of that pattern so timings can be compared
 * regardless of the repeat count.
 */
package free.vibrator.massager.ivibrate.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import free.vibrator.massager.ivibrate.app.ui.MainActivity;
import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;
import free.vibrator.massager.ivibrate.app.ui.SettingsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Screens {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ShadowVibrator vibrator;
    private AppCompatSeekBar seekBar;

    @Before
    public void start() {
        controller = startMain();
        main = controller.get();
        vibrator = shadowOf((Vibrator) RuntimeEnvironment.getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE));
        seekBar = main.findViewById(R.id.seekBar);
    }

    /** The first cycle of the last pattern played, without the leading 0 wait. */
    private long[] played() {
        // copyOfRange's end index is exclusive, so 1 to 7 keeps six values.
        return Arrays.copyOfRange(vibrator.getPattern(), 1, 7);
    }

    private String nextScreen() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started since the last call, because
        // getNextStartedActivity removes the intent it returns.
        return next == null ? null : next.getComponent().getClassName();
    }

    private void tapPattern(int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The row must be laid out for findViewHolderForAdapterPosition to return it; otherwise
        // this throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void patternsListedAndPicked() {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Twelve patterns are listed, and the first one is already selected when the screen opens.
        assertEquals(12, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPatternName);
        assertEquals("Meditative", first.getText().toString());
        assertEquals("Meditative", main.selected.name);

        // Level 1 is set first so that the tap on row 1 plays; the timings checked next are Vibes
        // at level 1.
        seekBar.setProgress(1);
        tapPattern(1);
        assertEquals("Vibes", main.selected.name);
        assertArrayEquals(new long[] {150, 70, 150, 70, 150, 500}, played());
        // 1000 cycles of 3 vibrations and 3 pauses, each cycle's leading 0 wait merged away.
        assertEquals(6001, vibrator.getPattern().length);

        // Row 3 is locked, so the tap opens PremiumActivity and the selection stays on Vibes.
        tapPattern(3);
        assertEquals("Vibes", main.selected.name);
        assertEquals(PremiumActivity.class.getName(), nextScreen());

        // At level 0 vibration is cancelled, and a later pattern tap changes the selection without
        // starting vibration again.
        seekBar.setProgress(0);
        assertTrue(vibrator.isCancelled());
        tapPattern(2);
        assertEquals("Popcorn", main.selected.name);
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void intensityLevels() {
        TextView label = main.findViewById(R.id.tbOnOff);
        // Level 3 shows 3/6 and plays the default Meditative pattern at that level.
        seekBar.setProgress(3);
        assertEquals("3/6", label.getText().toString());
        assertArrayEquals(new long[] {100, 40, 200, 40, 200, 580}, played());

        seekBar.setProgress(0);
        assertEquals("Off", label.getText().toString());
        assertTrue(vibrator.isCancelled());

        // A locked level snaps back to 3 and opens PremiumActivity. A second locked level straight
        // after opens nothing, and only after a pause and resume does 4 open it again.
        seekBar.setProgress(5);
        assertEquals(3, seekBar.getProgress());
        assertEquals(PremiumActivity.class.getName(), nextScreen());
        seekBar.setProgress(6);
        assertNull(nextScreen());
        controller.pause().resume();
        seekBar.setProgress(4);
        assertEquals(PremiumActivity.class.getName(), nextScreen());

        // With Application.ready true the bar keeps level 6. The field is static, so it stays set
        // for any later code in the same run.
        Application.ready = true;
        seekBar.setProgress(6);
        assertEquals(6, seekBar.getProgress());
        // Compared with level 3, the three vibrations are unchanged and each pause is 30 ms
        // shorter: 40 becomes 10 and 580 becomes 550.
        assertArrayEquals(new long[] {100, 10, 200, 10, 200, 550}, played());
    }

    @Test
    public void lockAndUnlock() {
        View lockScreen = main.findViewById(R.id.ivLockScreen);
        View unlockHint = main.findViewById(R.id.tvUnlock);
        // A long click on the same button hides both views again; the hint is set INVISIBLE, so it
        // keeps its space in the layout.
        main.findViewById(R.id.btnLock).performClick();
        assertEquals(View.VISIBLE, lockScreen.getVisibility());
        assertEquals(View.VISIBLE, unlockHint.getVisibility());
        main.findViewById(R.id.btnLock).performLongClick();
        assertEquals(View.GONE, lockScreen.getVisibility());
        assertEquals(View.INVISIBLE, unlockHint.getVisibility());
    }

    @Test
    public void messagePanelShowAllAndSettings() {
        View message = main.findViewById(R.id.rlMessage);
        // tap finds controls by their shown text, so these steps depend on the string resources,
        // not on view ids.
        tap(main, R.string.message);
        assertEquals(View.VISIBLE, message.getVisibility());
        tap(main, R.string.close);
        assertEquals(View.GONE, message.getVisibility());

        View patterns = main.findViewById(R.id.rlPatterns);
        TextView showAll = main.findViewById(R.id.tvShowAll);
        tap(main, R.string.show_all);
        // Show all expands the pattern panel to 420 dp and Show less returns it to 200 dp;
        // toPixels is used so the check holds at any screen density.
        assertEquals(main.toPixels(main, 420), patterns.getLayoutParams().height);
        assertEquals("Show less", showAll.getText().toString());
        tap(main, R.string.show_less);
        assertEquals(main.toPixels(main, 200), patterns.getLayoutParams().height);
        assertEquals("Show all", showAll.getText().toString());

        tap(main, R.string.settings);
        assertEquals(SettingsActivity.class.getName(), nextScreen());
    }
}
