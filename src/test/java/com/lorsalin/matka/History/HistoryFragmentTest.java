/*
 * Checks the bid history screen opened from the dashboard menu, once with one bid placed through
 * TestSupport and once with none. openHistory taps the menu item, waits for the first toast, which
 * carries the number of entries, and returns the list. Each test creates the player and any bids
 * before building Home, so the history request sees them.
 */
package com.lorsalin.matka.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.session.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private RecyclerView openHistory(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_bid_history);
        // The wait ends at the first toast, which here is the history screen's entry count, "1" or
        // "0".
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        return activity.findViewById(R.id.rec_bid_history);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void placedBidShowsInHistory() throws Exception {
        Session player = TestSupport.newPlayer();
        TestSupport.placeBid(player);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = openHistory(activity);
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 1000 by 2000 pixels so that its first child
        // exists; without a layout pass getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        // Rows are numbered from 1, with a trailing dot.
        assertEquals("1.", text(row, R.id.srn));
        assertEquals("5", text(row, R.id.bid_num));
        assertEquals("10", text(row, R.id.bid_coin));
        assertEquals("Single Digit", text(row, R.id.game_type));
        assertEquals("Late Night", text(row, R.id.market_name));
        // The date and time depend on the clock, so only their shapes are checked: a four-digit
        // year date, and a 12-hour time with AM or PM.
        assertTrue(text(row, R.id.game_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(text(row, R.id.game_rate).matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        assertEquals("Pending", text(row, R.id.game_status));
    }

    @Test
    public void emptyHistoryAndBack() throws Exception {
        TestSupport.newPlayer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = openHistory(activity);
        assertEquals("0", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        // Back returns to Home by starting MainActivity and finishing this screen.
        activity.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
