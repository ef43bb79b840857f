/*
 * Plays a starline market end to end. At 12:30, Play on Star Line opens StarLineGame, whose slot
 * list marks the 09:00 slot closed and the 12:00 slot running. Playing the running slot leads
 * through a bet type to a game screen with no session choice, where a 20-coin bid is placed. A
 * fresh Home then finds that bid in its bid history. The helpers come from GameScreenTest, and the
 * @After methods close screens and restore real time.
 */
package com.lorsalin.matka.GameArea;

import static com.lorsalin.matka.GameArea.GameScreenTest.add;
import static com.lorsalin.matka.GameArea.GameScreenTest.betType;
import static com.lorsalin.matka.GameArea.GameScreenTest.next;
import static com.lorsalin.matka.GameArea.GameScreenTest.play;
import static com.lorsalin.matka.GameArea.GameScreenTest.row;
import static com.lorsalin.matka.GameArea.GameScreenTest.shows;
import static com.lorsalin.matka.GameArea.GameScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.GameArea.StarlineGame.StarLineGame;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalTime;

/** A starline market's slots, a running slot's bet up to the bid history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StarLineGameTest {

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @After
    public void realTime() {
        TestSupport.backend().setTime(null);
    }

    @Test
    public void runningSlotBetReachesBidHistory() throws Exception {
        // 12:30 falls inside the 12:00 slot, which the list is expected to mark as running.
        Activity slots = play(LocalTime.of(12, 30), "Star Line");
        assertTrue(slots instanceof StarLineGame);
        RecyclerView list = slots.findViewById(R.id.rec_starline);
        // The 09:00 slot closed at 10:00 AM; the 12:00 slot runs until 01:00 PM.
        View closed = row(list, "10:00 AM");
        assertEquals("You Are Playing Star Line Game", text(slots, R.id.title));
        assertTrue(shows(closed, "Betting Closed For Today"));
        // A closed slot swaps its Play button for the closed marker.
        assertEquals(View.GONE, closed.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.closed).getVisibility());
        View running = row(list, "01:00 PM");
        assertTrue(shows(running, "Betting Is Running Now"));

        running.findViewById(R.id.play).performClick();
        // next builds the screen the slot's Play started, and betType then opens Single Digit from
        // it.
        Activity game = betType(next(slots), "Single Digit");
        assertEquals(View.GONE, game.findViewById(R.id.open_close_sesion).getVisibility());
        // The slot's start time, not its close, names the game, and it also tags the cart row.
        assertEquals("Star Line Game For 12:00 PM", text(game, R.id.marque_text));
        TestSupport.waitFor(() -> text(game, R.id.wallet_amt).equals("1000"));
        add(game, "3", "20", "20");
        assertTrue(shows(row(game.findViewById(R.id.rec_bet_num), "3"), "12:00 PM Slot"));
        game.findViewById(R.id.place_bid).performClick();
        TestSupport.waitFor(() -> text(game, R.id.wallet_amt).equals("980"));

        // A fresh Home is opened and its bid history is searched by market name; the row must show
        // the number, the stake and the bet type.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_bid_history);
        TestSupport.waitFor(() -> home.findViewById(R.id.rec_bid_history) != null);
        View bid = row(home.findViewById(R.id.rec_bid_history), "Star Line");
        assertTrue(shows(bid, "3") && shows(bid, "20") && shows(bid, "Single Digit"));

        slots.findViewById(R.id.back).performClick();
        // Back on the slot list finishes it.
        assertTrue(slots.isFinishing());
    }
}
