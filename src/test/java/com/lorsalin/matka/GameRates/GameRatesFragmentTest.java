/*
 * Opens Game Rates from a fresh player's Home menu, checks three rate cards and follows the Triple
 * Panna card into GameScreen for that bet type. Each card's title and rate are matched as one
 * joined string, because row compares the whole text of a single TextView. The test ends by
 * setting a market id on the session, so the opened screen's lasting server-time poll has a market
 * to work with.
 */
package com.lorsalin.matka.GameRates;

import static com.lorsalin.matka.GameArea.GameScreenTest.next;
import static com.lorsalin.matka.GameArea.GameScreenTest.row;
import static com.lorsalin.matka.GameArea.GameScreenTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.GameArea.GameScreen;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.session.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rates list from the menu; a card opens GameScreen for its bet type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GameRatesFragmentTest {

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void ratesListAndCardOpensGameScreenAfterFreshLogin() throws Exception {
        TestSupport.backend();
        Session session = TestSupport.newPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // row also waits for the market list, so the menu tap comes only after Home has loaded.
        row(main.findViewById(R.id.rec_market), "Sunrise");  // Home shows first, as after a login

        shadowOf(main).clickMenuItem(R.id.menu_game_rates);
        // The rates list exists only after the menu swaps the content in, so the view is waited
        // for before it is looked up.
        TestSupport.waitFor(() -> main.findViewById(R.id.rec_game_rates) != null);
        RecyclerView rates = main.findViewById(R.id.rec_game_rates);
        row(rates, "Single DigitRates : 1 coin = 9 Coins");
        row(rates, "Jodi DigitsRates : 1 coin = 90 Coins");
        // Tapping the card opens GameScreen for Triple Panna, so the number field then accepts 777
        // but not 123.
        row(rates, "Triple PannaRates : 1 coin = 600 Coins").performClick();

        Activity game = next(main);
        assertTrue(game instanceof GameScreen);
        assertEquals(View.VISIBLE, game.findViewById(R.id.open_close_sesion).getVisibility());
        // The number field's suggestion adapter arrives from the server; until it is set, typed
        // numbers can't be checked against the bet type's list.
        TestSupport.waitFor(() -> ((AutoCompleteTextView) game.findViewById(R.id.bid_number)).getAdapter() != null);
        set(game, R.id.bid_number, "123");
        assertEquals(View.GONE, game.findViewById(R.id.add_bid).getVisibility());
        set(game, R.id.bid_number, "777");
        assertEquals(View.VISIBLE, game.findViewById(R.id.add_bid).getVisibility());

        // No market was played yet: the screen's server-time poll, which outlives this test, would
        // keep toasting "Please choose a market first" into later tests.
        session.setMarketId("1");
    }
}
