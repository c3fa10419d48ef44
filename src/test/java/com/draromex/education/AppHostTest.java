/*
 * Drives the real activities under Robolectric from the splash screen to the main screen.
 * AppTestSupport supplies the stub backend, the GLES report, the dialog buttons and the looper
 * waits. The single test checks each hand-off: the agreement dialog is showing, and the started
 * intent names MainActivity. After each step it calls screenshot, which paints the activity and
 * any showing dialog into one PNG.
 */
package com.draromex.education;

import static com.draromex.education.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.draromex.education.activity.SplashActivity;
import com.draromex.education.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app in its host: a new user starts it with the stub backend running, meets the agreement,
 * agrees and reaches the main screen. Each screen is saved under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHostTest {

    /**
     * A dialog has its own window, so the activity's decor view never contains it. The dialog's
     * decor is therefore painted on top, after a translucent black fill, and centred by
     * translating the canvas by half the size difference. For example, a 1080-wide screen and a
     * 900-wide dialog shift it by 90.
     */
    private static void screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // The path is relative, so the PNGs land under the test run's working directory; mkdirs
        // leaves an existing folder as it is.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void newUserStartsTheApp() throws IOException {
        AppTestSupport.backend();
        AppTestSupport.reportGles2();
        // backend() sets the base URL property and reportGles2 sets the GLES version before any
        // activity is built, so both are in place when the splash and main screens start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppTestSupport.latestAlert().isShowing());
        screenshot(splash, "1-agreement.png");

        AppTestSupport.clickAlert(DialogInterface.BUTTON_POSITIVE);
        // A one-slot array lets the lambda store the intent it polls for, since a lambda can only
        // capture effectively final locals. The wait ends on the first activity started after the
        // positive click.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // Robolectric does not start the intent by itself, so the main screen is built from the
        // captured intent. The screenshot waits until a dialog is showing on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        screenshot(main, "2-main.png");
    }
}
