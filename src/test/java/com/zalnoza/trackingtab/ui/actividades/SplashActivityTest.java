/*
 * Robolectric test that starts SplashActivity, moves the main looper's clock forward and checks
 * that the splash has opened TrackingActivity and is finishing.
 */
package com.zalnoza.trackingtab.ui.actividades;

import static org.junit.Assert.assertEquals;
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
public class SplashActivityTest {

    @Test
    public void alTerminarLasAnimacionesAbreTrackingYCierraElSplash() {

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the paused main looper's clock five seconds forward and runs every delayed
        // task that falls due in that time, such as the animationsFinished post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
