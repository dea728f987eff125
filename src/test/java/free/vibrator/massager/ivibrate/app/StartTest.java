/*
 * Robolectric tests of the app at start. The first test writes the stored premium flag and runs
 * Application.onCreate again to see the flag reach the static ready field. The second test checks
 * that leaving the welcome screen opens MainActivity and is remembered, so a second welcome screen
 * closes itself at once.
 */
package free.vibrator.massager.ivibrate.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import free.vibrator.massager.ivibrate.app.ui.MainActivity;
import free.vibrator.massager.ivibrate.app.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {
    @Test
    public void storedPremiumReachesReadyAtStart() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertFalse(Application.ready);
        // AppPrefs.get is called first so that AppPrefs.preferences is set before the test writes
        // to it.
        AppPrefs.get(app);
        AppPrefs.preferences.edit().putBoolean("user.premium", true).commit();
        // onCreate is run again by hand so that it reads the flag just written.
        app.onCreate();
        assertTrue(Application.ready);
    }

    @Test
    public void startLeavesWelcomeForGood() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        tap(welcome, R.string.start);
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertTrue(AppPrefs.preferences.getBoolean("welcome.screen.passed", false));

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
