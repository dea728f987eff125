/*
 * Base class for the screen tests. startMain grants VIBRATE and builds MainActivity through setup.
 * tap finds a control by its text with a depth-first search of the decor view, clicks it and
 * drains the main looper. closeStore resets BillingHelper's static state after every test.
 */
package free.vibrator.massager.ivibrate.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.vibrator.massager.ivibrate.app.ui.MainActivity;

import helpers.BillingHelper;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the screen tests share: starting a screen, tapping a labelled control, idling. */
public abstract class Screens {
    @After
    public void closeStore() {
        BillingHelper.paid = false;
        // owned is static and shared by every test class in the run, so clearing it here makes
        // each test start with an empty list.
        BillingHelper.owned.clear();
    }

    static ActivityController<MainActivity> startMain() {
        // Dexter is a static singleton: a pending permission request would block later checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps the visible control that shows the given string, as a user would. */
    static void tap(Activity activity, int label) {
        // find returns the first match in depth-first order, so if two views show the same text
        // the one earlier in the tree is clicked.
        View control = find(activity.getWindow().getDecorView(), activity.getString(label));
        if (control == null) {
            throw new AssertionError("No control labelled " + activity.getString(label));
        }
        control.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        // contentEquals compares the characters of any CharSequence, so styled or spannable text
        // matches too.
        if (view instanceof TextView text && label.contentEquals(text.getText())) {
            return view;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
