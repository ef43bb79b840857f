/*
 * Opens GaliDisabar_play for a new player with market "8" stored. It checks that the screen is
 * titled Gali, lists one slot opening at 11:45 PM and finishes on back.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** GaliDisabar_play lists the slots of the market stored in the session; its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class GaliDisabarPlayTest {

    @Test
    public void showsStoredMarketsSlotsAndBackClosesIt() throws Exception {
        TestSupport.backend();
        TestSupport.newPlayer().setMarketId("8");
        GaliDisabar_play play = Robolectric.buildActivity(GaliDisabar_play.class).setup().get();
        RecyclerView slots = play.findViewById(R.id.rec_starline);
        // The slot list loads from the server, so the test waits for its single row before reading
        // the title and the open time.
        TestSupport.waitFor(() -> slots.getChildCount() == 1);
        assertEquals("Gali", ((TextView) play.findViewById(R.id.title)).getText().toString());
        assertEquals("11:45 PM", ((TextView) slots.getChildAt(0).findViewById(R.id.open_time)).getText().toString());

        play.findViewById(R.id.back).performClick();
        assertTrue(play.isFinishing());
    }
}
