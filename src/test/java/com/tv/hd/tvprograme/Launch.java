/*
 * Test helper that boots the app through the launch intent declared for its package instead of
 * naming a start class, so whatever activity the manifest launches is used. The other tests share
 * start(). run() draws the resulting screen with real pixels under the NATIVE graphics mode and
 * writes it out as a PNG.
 */
package com.tv.hd.tvprograme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as the launcher would and saves the main screen as target/main-screen.png; not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Starts the launcher activity, lets the splash's 4 s pass and starts the activity it opened. */
    static MainActivity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tv.hd.tvprograme");
        // The launcher class is taken from the intent's component name.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advancing the main looper's clock by 4 s runs the splash's delayed start. The splash
        // test pins that delay to exactly 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the intent the splash started, so MainActivity receives whatever the splash
        // put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work that setup posted to the main looper before the activity is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void run() throws Exception {
        View screen = start().getWindow().getDecorView();
        // Sized from the decor view's laid-out size. FileOutputStream needs the target folder to
        // already exist.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved to target/main-screen.png");
    }
}
