/*
 * Boots the app under Robolectric the way a launcher tap would. It grants VIBRATE, resolves the
 * class of the launch intent's activity, runs that activity through setup and drains the main
 * looper. It then walks the visible view tree printing each non-empty text, and draws the window
 * into a bitmap written out as a PNG.
 */
package free.vibrator.massager.ivibrate.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): does the host's part of a launch, prints the texts the first screen
 * shows and saves it to target/screen.png. Run by: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted before launch so the first screen finds the permission already held and does not
        // wait on a request.
        shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs the work posted during start-up so the printed texts and the drawing show its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getSimpleName());
        print(root);
        // createBitmap throws for a zero width or height, so the decor view must already be laid
        // out when setup and idle return.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void print(View view) {
        // A hidden view's whole subtree is skipped, so texts inside a GONE or INVISIBLE container
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView text && text.getText().length() > 0) {
            System.out.println("  " + text.getText());
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
