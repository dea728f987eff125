/*
 * Shared base for the app's screens. onCreate stores the activity and creates its LoadingDialog,
 * so both stay null until a subclass has called super.onCreate.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

/**
 * Base of every screen: keeps itself as the context its listeners use, and its loading dialog.
 */
public class BaseActivity extends AppCompatActivity
{
    public BaseActivity activity;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        loadingDialog = new LoadingDialog(this);
    }

    public int toPixels(Context context, int dp)
    {
        // Converts dp to pixels by the screen density and rounds the result; for example, 200 dp
        // at density 2.0 gives 400.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public void report(Exception exception)
    {
        logException(exception);
    }

    public static void logException(Exception exception)
    {
        Log.e("BaseActivity", "Unexpected error", exception);
    }
}
