/*
 * Checks that tapping a number in getBetNumberAdapter stores it as the session's bid number,
 * finishes the calling screen and opens GameScreen showing that number. The caller comes from
 * GameScreenTest.play at 9:00 for the Sunrise market. The numbers are fetched for bet type "1",
 * and the new adapter then replaces the caller's list adapter. Two @After steps close the opened
 * screens and clear the backend time that play set.
 */
package com.lorsalin.matka.Adapter;

import static com.lorsalin.matka.GameArea.GameScreenTest.next;
import static com.lorsalin.matka.GameArea.GameScreenTest.play;
import static com.lorsalin.matka.GameArea.GameScreenTest.row;
import static com.lorsalin.matka.GameArea.GameScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.GameArea.GameScreen;
import com.lorsalin.matka.Model.BetNumbers.BetNumbersData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalTime;
import java.util.List;

/** The bet number grid in a screen's list; a tap opens GameScreen with that number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GetBetNumberAdapterTest {

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @After
    public void realTime() {
        TestSupport.backend().setTime(null);
    }

    @Test
    public void tappedNumberOpensGameScreenWithIt() throws Exception {
        // The caller: the bet type screen of a market played from Home, its own list loaded.
        Activity caller = play(LocalTime.of(9, 0), "Sunrise");
        RecyclerView list = caller.findViewById(R.id.rec_game_type);
        row(list, "Single Digit");
        Session session = new Session(RuntimeEnvironment.getApplication());
        session.setBetTypeId("1");
        // execute() runs the call on the test thread, so the numbers are in hand before the
        // adapter is built; "1" matches the bet type id just stored.
        List<BetNumbersData> numbers = RestClientMain.getApiServices()
                .bet_numbers(session.getUserId(), session.getDvid(), "1").execute().body().getBetNumbers();

        list.setAdapter(new getBetNumberAdapter(caller, numbers));
        row(list, "7").performClick();

        assertEquals("7", session.getBidNumber());
        assertTrue(caller.isFinishing());
        Activity game = next(caller);
        assertTrue(game instanceof GameScreen);
        assertEquals("7", text(game, R.id.bid_number));
    }
}
