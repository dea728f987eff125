/*
 * Shows a welcome screen on first launch only. Passing it stores the welcome.screen.passed flag in
 * preferences, starts MainActivity and finishes this activity, so later launches go straight on to
 * the main screen.
 */
package free.vibrator.massager.ivibrate.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import actions.ActionClickListener;

import base.BaseActivity;

import free.vibrator.massager.ivibrate.app.R;

import prefs.AppPrefs;

public class WelcomeActivity extends BaseActivity
{
    public static final int defaultValue = 0;

    public void gotoMain(View v)
    {
        // The returned object is dropped; the next line uses the static AppPrefs.preferences
        // instead.
        AppPrefs.get(activity);
        AppPrefs.preferences.edit().putBoolean("welcome.screen.passed", true).apply();
        startActivity(new Intent(activity, MainActivity.class));
        // Finishing takes the welcome screen off the back stack, so pressing back in MainActivity
        // doesn't return here.
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A first-run screen: once it was passed, launching goes straight on to the main screen.
        AppPrefs.get(activity);
        if (AppPrefs.preferences.getBoolean("welcome.screen.passed", false))
        {
            // v is never used, so null is fine; returning before setContentView means the welcome
            // layout is never inflated.
            gotoMain(null);
            return;
        }
        setContentView(R.layout.activity_welcome);

        AppCompatButton btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new ActionClickListener(4, this));
    }
}
