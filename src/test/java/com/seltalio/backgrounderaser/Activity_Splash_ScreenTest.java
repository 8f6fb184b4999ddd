/*
 * Checks the splash screen: right after setup it has started nothing, and once the main looper is
 * moved forward by exactly `SPLASH_DELAY` it has started `Activity_Launch` and is finishing. The
 * intent it sent is then used to build the home screen, so a crash in that screen's setup also
 * fails the test.
 */
package com.seltalio.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Activity_Splash_ScreenTest {

    @Test
    public void launcherOpensTheHomeScreenAfterTheDelay() {
        Activity_Splash_Screen splash = Robolectric.buildActivity(Activity_Splash_Screen.class).setup().get();
        // Peeking leaves the started-activity queue untouched, so the `get` after the delay still
        // finds the launch intent.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Activity_Splash_Screen.SPLASH_DELAY));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Launch.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home screen it names opens.
        Robolectric.buildActivity(Activity_Launch.class, next).setup();
    }
}
