/*
 * Simulates finger swipes across the onboarding view. Two swipes stay on the pages and store
 * nothing; the third opens Login, finishes the slider and stores "true" as the intro flag. A
 * second launch then forwards straight to Login.
 */
package com.lorsalin.matka.StartupScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Three onboarding pages; swiping out past the last stores the intro flag and opens Login. */
@RunWith(RobolectricTestRunner.class)
public class NTWSSliderTest {

    /** A right-to-left fling over the onboarding view, as a finger makes it. */
    private static void swipeLeft(View root) {
        // Event times start now and advance 10 ms per event.
        long t = SystemClock.uptimeMillis();
        float y = root.getHeight() / 2f;
        // x falls from 600 to 150 in 150 px steps, a leftward drag over 30 ms.
        float[] xs = {600, 450, 300, 150};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last is UP and the ones between are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares the down time t, so the view treats them as one gesture.
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, action, xs[i], y, 0);
            root.dispatchTouchEvent(e);
            // Returns the event to the pool once it has been dispatched.
            e.recycle();
        }
        // Two seconds of idle time let the page scroll settle and any posted navigation run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void swipingPastLastPageOpensLoginAndIsRemembered() {
        TestSupport.host();
        NTWSSlider slider = Robolectric.buildActivity(NTWSSlider.class).setup().get();
        View root = slider.findViewById(R.id.onboardingRootView);
        swipeLeft(root);
        swipeLeft(root);
        assertNull(shadowOf(slider).getNextStartedActivity());
        // The flag stays null until the user swipes past the last page.
        assertNull(new Session(slider).getIntro_slide_check());

        swipeLeft(root);
        assertEquals(LoginActivity.class.getName(), shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slider.isFinishing());
        assertEquals("true", new Session(slider).getIntro_slide_check());

        NTWSSlider again = Robolectric.buildActivity(NTWSSlider.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
