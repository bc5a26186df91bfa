/*
 * Checks the splash screen's timing. The logo is animating, nothing has started by 3999 ms, and at
 * 4000 ms MainActivity is started and the splash is finishing.
 */
package com.tv.hd.tvprograme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void opensMainActivityAfterFourSeconds() {
        // Only create() is run, which is enough for the animation and the delayed start to be set
        // up.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        ShadowActivity shadow = shadowOf(splash);
        assertTrue(((ImageView) splash.findViewById(R.id.load_img)).getAnimation() != null);

        // Waiting 3999 ms and then 1 ms more pins the delay to exactly 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
