package com.lorsalin.matka.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullDpTest {

    @Test
    public void showsProfilePictureFromTheMenu() throws Exception {
        TestSupport.backend();
        Session player = TestSupport.newPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> player.getProfileImg() != null);
        assertTrue(player.getProfileImg().endsWith("/bhm_matka/profile_pictures/" + player.getUserId() + ".png"));

        shadowOf(main).clickMenuItem(R.id.menu_profile_picture);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FullDp.class.getName(), next.getComponent().getClassName());
        FullDp screen = Robolectric.buildActivity(FullDp.class, next).setup().get();
        TouchImageView image = screen.findViewById(R.id.image1);
        // Picasso hands its result over after a short delay on its own thread, so let the clock run.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() != null;
        });
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutPictureSaysTryAgainAndCloses() {
        TestSupport.host();
        FullDp screen = Robolectric.buildActivity(FullDp.class).setup().get();
        assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
