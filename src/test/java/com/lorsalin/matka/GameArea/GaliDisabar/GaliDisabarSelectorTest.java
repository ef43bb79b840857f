/*
 * Walks from Home at a fixed 20:00 through GaliDisabar_Selector into DelhiPlyScreenActivity for
 * the Disawar market, using the helper play with the id of the Andar, Bahar or Jodi button. One
 * test adds, deletes and places Andar bets and follows the cart total and the balance. Another
 * shows that Jodi needs two digits and that a bid above the balance opens the contact panel, and
 * the last shows HTTP errors as toasts. The balance starts at 1000 in each test, and the @After
 * steps close screens and clear the backend time.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

/** Home's "Play Delhi Games" -> GaliDisabar_Selector -> Andar / Bahar / Jodi -> DelhiPlyScreenActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GaliDisabarSelectorTest {

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @After
    public void realTime() {
        TestSupport.backend().setTime(null);
    }

    /** At 20:00 opens the selector from Home and taps the button on the Disawar row (open 23:00 to 23:58). */
    private static ActivityController<DelhiPlyScreenActivity> play(int button) throws Exception {
        // Set before the player and dashboard exist, so every screen reads the same 20:00.
        TestSupport.backend().setTime(LocalTime.of(20, 0));
        TestSupport.newPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.play_starline).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GaliDisabar_Selector.class.getName(), next.getComponent().getClassName());

        GaliDisabar_Selector selector = Robolectric.buildActivity(GaliDisabar_Selector.class, next).setup().get();
        RecyclerView markets = selector.findViewById(R.id.starline_market_rec);
        TestSupport.waitFor(() -> markets.getChildCount() > 0);
        // Three Delhi markets in all; the first row's result is any two digits.
        assertEquals(3, markets.getAdapter().getItemCount());
        assertTrue(text(markets.getChildAt(0), R.id.result).matches("\\d\\d"));   // Delhi Noon's declared jodi
        // At 360x640 the third row may not be laid out yet, so it is scrolled to and its holder
        // awaited.
        markets.scrollToPosition(2);
        TestSupport.waitFor(() -> markets.findViewHolderForAdapterPosition(2) != null);
        View disawar = markets.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Disawar", text(disawar, R.id.market_name));
        // Shown as "**" at 20:00, before Disawar's open time.
        assertEquals("**", text(disawar, R.id.result));
        assertEquals("Andar\n11:00PM", text(disawar, R.id.openTime));
        assertEquals("Bahar\n11:58PM", text(disawar, R.id.closeTime));
        disawar.findViewById(button).performClick();
        next = shadowOf(selector).getNextStartedActivity();
        assertEquals(DelhiPlyScreenActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DelhiPlyScreenActivity> screen = Robolectric.buildActivity(DelhiPlyScreenActivity.class, next).setup();
        // The balance arrives from the server and the tests read it as soon as play returns, so it
        // is awaited here.
        TestSupport.waitFor(() -> screen.get().wallet_amt.getText().length() > 0);
        return screen;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types a number and an amount, taps Add and waits for the cart to show the new total. */
    private static void add(DelhiPlyScreenActivity a, String number, String amount, String total) {
        ((TextView) a.findViewById(R.id.bid_number)).setText(number);
        ((TextView) a.findViewById(R.id.bid_amt)).setText(amount);
        a.add_bid.performClick();
        // The label carries the sum of all bids in the cart and does not change at once, so it is
        // polled.
        TestSupport.waitFor(() -> a.place_bid.getText().toString().equals("Place Bid " + total));
    }

    @Test
    public void andarBetsAreAddedDeletedAndPlaced() throws Exception {
        ActivityController<DelhiPlyScreenActivity> screen = play(R.id.andar);
        DelhiPlyScreenActivity a = screen.get();
        assertEquals("You are playing Andar Game InDisawar Market ", text(a.getWindow().getDecorView(), R.id.title));
        assertEquals("1000", a.wallet_amt.getText().toString());

        TextView number = a.findViewById(R.id.bid_number);
        // The number is typed again on every poll until the screen hides Add, as it does for a
        // two-digit Andar number.
        TestSupport.waitFor(() -> {
            number.setText("12");
            return a.add_bid.getVisibility() == View.GONE;
        });
        // A single digit brings Add back at once.
        number.setText("5");
        assertEquals(View.VISIBLE, a.add_bid.getVisibility());
        a.add_bid.performClick();
        // With no coins typed, the toast asks for some; the 9 typed next falls below the minimum
        // of 10.
        assertEquals("Please enter some coins", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.bid_amt)).setText("9");
        a.add_bid.performClick();
        assertEquals("Please enter minimum 10 coins", ShadowToast.getTextOfLatestToast());

        // Running totals: 10, then 10+20 = 30, then 30+30 = 60, then 60+40 = 100.
        add(a, "5", "10", "10");
        add(a, "7", "20", "30");
        add(a, "1", "30", "60");
        add(a, "2", "40", "100");
        RecyclerView cart = a.findViewById(R.id.rec_bet_num);
        TestSupport.waitFor(() -> cart.getChildCount() == 4);
        View first = cart.getChildAt(0);
        assertEquals("5", text(first, R.id.bid_num));
        assertEquals("Andar", text(first, R.id.game_session));
        // Deleting bid 5, worth 10 coins, drops the total from 100 to 90 and moves 7 to the top.
        first.findViewById(R.id.delete).performClick();
        TestSupport.waitFor(() -> a.place_bid.getText().toString().equals("Place Bid 90"));
        assertEquals("7", text(cart.getChildAt(0), R.id.bid_num));

        a.place_bid.performClick();
        // Placing 90 coins from a balance of 1000 leaves 910.
        TestSupport.waitFor(() -> a.wallet_amt.getText().toString().equals("910"));
        assertEquals("Thanks Your Bid Submitted Successfully", ShadowToast.getTextOfLatestToast());
        // Place Bid ends hidden once the bids are sent.
        TestSupport.waitFor(() -> a.place_bid.getVisibility() == View.GONE);
    }

    @Test
    public void jodiTakesTwoDigitsAndTooFewCoinsSlideInContactPanel() throws Exception {
        ActivityController<DelhiPlyScreenActivity> screen = play(R.id.jodi);
        DelhiPlyScreenActivity a = screen.get();
        TextView number = a.findViewById(R.id.bid_number);
        // For Jodi a single digit hides Add, the reverse of Andar.
        TestSupport.waitFor(() -> {
            number.setText("5");
            return a.add_bid.getVisibility() == View.GONE;
        });
        // Two digits with a leading zero are accepted; the 5000 coins exceed the 1000 balance.
        add(a, "05", "5000", "5000");

        a.place_bid.performClick();
        View panel = a.findViewById(R.id.lay_contact);
        // The panel appears after placing is refused, and its text matches the toast and names
        // both amounts.
        TestSupport.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        String message = "You have 1000 coins but this bid needs 5000. Please contact the admin to add coins";
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(message, text(panel, R.id.wallet_title));
        View cross = a.findViewById(R.id.cross);
        assertEquals(View.VISIBLE, cross.getVisibility());
        // The cross hides the panel and itself, and the balance is unchanged because nothing was
        // deducted.
        cross.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, cross.getVisibility());
        assertEquals("1000", a.wallet_amt.getText().toString());
    }

    @Test
    public void httpErrorsAreShownAndTheScreenStays() throws Exception {
        ActivityController<DelhiPlyScreenActivity> screen = play(R.id.bahar);
        DelhiPlyScreenActivity a = screen.get();
        TextView number = a.findViewById(R.id.bid_number);
        // Bahar takes one digit, like Andar, so "5" shows Add.
        TestSupport.waitFor(() -> {
            number.setText("5");
            return a.add_bid.getVisibility() == View.VISIBLE;
        });
        add(a, "5", "10", "10");
        // Errors start only after the bid is in the cart, so only placing meets them.
        TestSupport.httpErrors();
        a.place_bid.performClick();
        TestSupport.dismissed();
        // After the dialog is gone, the HTTP reason phrase "Not Found" has been shown as a toast.
        assertTrue(ShadowToast.showedToast("Not Found"));
        // Destroyed so that only the new screen below makes calls.
        screen.destroy();

        // A screen opened while the server errs: its time poll and its number list are refused.
        Robolectric.buildActivity(DelhiPlyScreenActivity.class, a.getIntent()).setup();
        // Half a second gives the new screen's calls time to run and fail.
        TestSupport.idleFor(500);
        assertTrue(ShadowToast.showedToast("Not Found"));
    }
}
