/*
 * Drives the regular-market betting flow under Robolectric. A new player opens Home, taps a
 * market's Play, picks a bet type on GameType and lands on GameScreen, where bids are checked,
 * added to a cart, deleted and placed. The public static helpers (play, next, betType, row, find,
 * shows, text, set, add, refused) are reused by the other game tests through static imports, so
 * their behaviour is relied on outside this class. Each test fixes the backend's clock with play
 * before opening screens. The two @After methods close screens and clear that clock, so neither
 * leaks into the next test.
 */
package com.lorsalin.matka.GameArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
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

/** A main market's Play, its bet types, then GameScreen's cart, delete and place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GameScreenTest {

    /**
     * Runs after each test so activities opened here are not left open for later tests; JUnit sets
     * no order between this method and realTime.
     */
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @After
    public void realTime() {
        // Passing null drops the fixed time that play set, so a later test sees the real clock
        // unless it sets its own.
        TestSupport.backend().setTime(null);
    }

    /** A new player on Home at that time of the stand-in's day; Play of that market, its next screen. */
    public static Activity play(LocalTime time, String market) throws Exception {
        // The time is set before the player and Home exist, so the market list Home loads reflects
        // it: at 10:30 Sunrise no longer offers Jodi Digits, while at 9:00 it does.
        TestSupport.backend().setTime(time);
        TestSupport.newPlayer();
        // setup() takes the activity through create, start and resume, so the market list view
        // exists before it is searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView markets = main.findViewById(R.id.rec_market);
        // row first waits for the list to fill, so Play is tapped only on a bound market row.
        row(markets, market).findViewById(R.id.play).performClick();
        // Robolectric records the started Intent instead of launching it, so next builds the
        // screen Play asked for.
        return next(main);
    }

    /** The screen the activity started, created as the host would. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity hands over the most recent recorded Intent, or null if none was
        // started, in which case getComponent throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is looked up from the Intent's component name and built with that same Intent,
        // so the new screen reads the extras its caller set; after Sunrise's Play this yields a
        // GameType.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** GameType's card of that bet type tapped; the screen it opens. */
    public static Activity betType(Activity gameType, String name) throws Exception {
        // The tap goes to the title_game_type view inside the matched card; row throws an
        // AssertionError if no card shows that exact name.
        row(gameType.findViewById(R.id.rec_game_type), name).findViewById(R.id.title_game_type).performClick();
        return next(gameType);
    }

    /** The row of the list (once the server's answer has filled it) that shows the text. */
    public static View row(RecyclerView list, String text) {
        // find returns null when nothing matches; turning that into an AssertionError makes the
        // failure name the missing text.
        View v = find(list, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        return v;
    }

    /**
     * Walks every adapter position, not just the attached children, so rows off screen are checked
     * too, and returns the first matching itemView or null after the last position.
     */
    public static View find(RecyclerView list, String text) {
        // The condition needs at least one laid-out child, so an adapter holding no items never
        // meets it.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling each position into view makes RecyclerView bind a holder for it, which the
            // next wait checks before the row's views are read.
            list.scrollToPosition(i);
            int p = i;
            // p is an effectively final copy of i, since the lambda cannot capture the changing
            // loop variable.
            TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(p) != null);
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            if (shows(v, text)) return v;
        }
        return null;
    }

    public static boolean shows(View v, String text) {
        // Only exact whole text matches: "5" does not match a row showing "50". Buttons and
        // CheckBoxes extend TextView, so their labels count too.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        // Depth-first through the view tree, stopping at the first match; one row can satisfy
        // several checks, such as both "5" and "Open".
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static String text(Activity a, int id) {
        // A missing id gives a NullPointerException on getText, and a view that is not a TextView
        // a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The screen reacts to setText as it does to typing: bid_number set to "55" hides Add, and set
     * to "5" shows it.
     */
    public static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types the number (if given) and coins, taps Add and waits for the cart's total on Place. */
    public static void add(Activity a, String number, String coins, String total) {
        // A null number leaves bid_number as it was, such as the open ank that group() typed on
        // the SP/DP/TP screen.
        if (number != null) set(a, R.id.bid_number, number);
        set(a, R.id.bid_amt, coins);
        a.findViewById(R.id.add_bid).performClick();
        // total is the cart's running sum: after 50 then 30 coins the button must read "Place Bid
        // 80", and the wait fails if Add was refused.
        TestSupport.waitFor(() -> text(a, R.id.place_bid).equals("Place Bid " + total));
    }

    /** Taps Add, expecting the toast (the cart is not sent). */
    static void refused(Activity a, String coins, String toast) {
        set(a, R.id.bid_amt, coins);
        a.findViewById(R.id.add_bid).performClick();
        // Only the latest toast is compared, so each refusal must raise a new toast with exactly
        // this text.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void marketPlayToCartDeleteAndPlace() throws Exception {
        // 9:00 is before Sunrise opens at 10:00, so both of its sessions are still offered.
        Activity gameType = play(LocalTime.of(9, 0), "Sunrise");
        assertTrue(gameType instanceof GameType);
        Activity game = betType(gameType, "Single Digit");
        assertTrue(game instanceof GameScreen);

        // The countdown and the wallet arrive from the server after the screen opens, so they are
        // waited for before anything is asserted.
        TestSupport.waitFor(() -> text(game, R.id.timer).startsWith("Remaining time = ")
                && text(game, R.id.wallet_amt).equals("1000"));
        assertTrue(text(game, R.id.date).matches("\\d{4}-\\d\\d-\\d\\d"));
        // Only the hour digit is pinned, to 1 or 2; minutes and seconds stay free because the
        // clock keeps moving after 9:00.
        assertTrue(text(game, R.id.timer).matches("Remaining time = 0[12]:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, game.findViewById(R.id.open_close_sesion).getVisibility());

        // The number field takes only the stand-in's Single Digit numbers.
        TestSupport.waitFor(() -> ((AutoCompleteTextView) game.findViewById(R.id.bid_number)).getAdapter() != null);
        set(game, R.id.bid_number, "55");
        // Add appears only once the number is one of this bet type's numbers: two digits hide it,
        // one digit shows it.
        assertEquals(View.GONE, game.findViewById(R.id.add_bid).getVisibility());
        set(game, R.id.bid_number, "5");
        assertEquals(View.VISIBLE, game.findViewById(R.id.add_bid).getVisibility());

        // The checks fire in this order: no coins, then fewer than 10, and only then no session,
        // since no session box has been ticked yet.
        refused(game, "", "Please enter some coins");
        refused(game, "9", "Please enter minimum 10 coins");
        refused(game, "50", "Please choose an Game sassion");

        // Ticking Open before the first add and Close before the second tags each cart row with
        // its session, which the assertion after the adds checks.
        game.findViewById(R.id.open_bid).performClick();
        add(game, "5", "50", "50");
        game.findViewById(R.id.close_bid).performClick();
        add(game, "7", "30", "80");
        RecyclerView cart = game.findViewById(R.id.rec_bet_num);
        assertTrue(shows(row(cart, "5"), "Open") && shows(row(cart, "7"), "Close"));

        // Deleting the 50-coin Open bid leaves the 30-coin Close bid, so the total drops from 80
        // to 30.
        row(cart, "5").findViewById(R.id.delete).performClick();
        TestSupport.waitFor(() -> text(game, R.id.place_bid).equals("Place Bid 30"));

        game.findViewById(R.id.place_bid).performClick();
        // Placing charges only what is left in the cart, 1000 − 30 = 970, and Place is hidden once
        // the cart has been sent.
        TestSupport.waitFor(() -> text(game, R.id.wallet_amt).equals("970")
                && game.findViewById(R.id.place_bid).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("Thanks Your Bid Submitted Successfully"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")   // Robolectric's default screen
    public void closeOnlyMarketTakesTheTickedCloseAndPlacesAFourRowCart() throws Exception {
        // At 17:30 Evening Line offers only its close session, so the screen ticks Close itself
        // and hides Open, and the adds need no session tap.
        Activity game = betType(play(LocalTime.of(17, 30), "Evening Line"), "Single Digit");
        TestSupport.waitFor(() -> ((CheckBox) game.findViewById(R.id.close_bid)).isChecked()
                && text(game, R.id.wallet_amt).equals("1000"));
        assertEquals(View.GONE, game.findViewById(R.id.open_bid).getVisibility());
        // The running totals go 10, 30, 60, 100; placing all four rows takes 100 coins and leaves
        // 900.
        add(game, "1", "10", "10");
        add(game, "2", "20", "30");
        add(game, "3", "30", "60");
        add(game, "4", "40", "100");
        assertTrue(shows(row(game.findViewById(R.id.rec_bet_num), "4"), "Close"));
        game.findViewById(R.id.place_bid).performClick();
        TestSupport.waitFor(() -> text(game, R.id.wallet_amt).equals("900"));
    }

    @Test
    public void tooFewCoinsShowsStandInMessageAndKeepsCart() throws Exception {
        Activity game = betType(play(LocalTime.of(9, 0), "Sunrise"), "Single Digit");
        TestSupport.waitFor(() -> text(game, R.id.wallet_amt).equals("1000"));
        game.findViewById(R.id.close_bid).performClick();
        // The cart accepts more than the wallet holds: adding 1500 succeeds, and only Place is
        // refused, with a message quoting both amounts.
        add(game, "3", "1500", "1500");
        game.findViewById(R.id.place_bid).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast(
                "You have 1000 coins but this bid needs 1500. Please contact the admin to add coins"));
        // After the refused Place the button stays visible, the 1500-coin row stays in the cart
        // and the wallet is unchanged.
        assertEquals(View.VISIBLE, game.findViewById(R.id.place_bid).getVisibility());
        // row is called for its check alone: it throws if the 1500-coin row is gone.
        row(game.findViewById(R.id.rec_bet_num), "1500");
        assertEquals("1000", text(game, R.id.wallet_amt));
    }

    @Test
    public void betTypesFollowTheOpenSessionAndJodiFixesIt() throws Exception {
        Activity early = play(LocalTime.of(9, 0), "Sunrise");
        Activity jodi = betType(early, "Jodi Digits");
        // Jodi Digits hides the session choice and labels its cart row Open-Close instead.
        assertEquals(View.GONE, jodi.findViewById(R.id.open_close_sesion).getVisibility());
        assertEquals("In Jodi Digits Open Close Session Not Allowed", text(jodi, R.id.marque_text));
        add(jodi, "12", "20", "20");
        assertTrue(shows(row(jodi.findViewById(R.id.rec_bet_num), "12"), "Open-Close"));

        // Once Sunrise has opened (10:00) its open session is over: no Jodi Digits.
        Activity late = play(LocalTime.of(10, 30), "Sunrise");
        // Finding Single Digit first shows that the list has loaded, so a null from find for Jodi
        // Digits means the card is absent, not just not yet loaded.
        row(late.findViewById(R.id.rec_game_type), "Single Digit");
        assertNull(find(late.findViewById(R.id.rec_game_type), "Jodi Digits"));
    }

    @Test
    public void closingTheScreenEndsItsServerTimePolls() throws Exception {
        Activity gameType = play(LocalTime.of(9, 0), "Sunrise");
        row(gameType.findViewById(R.id.rec_game_type), "Single Digit").findViewById(R.id.title_game_type).performClick();
        // GameScreen is built straight from the Intent and its ActivityController is kept, so the
        // test can destroy it.
        ActivityController<GameScreen> game = Robolectric.buildActivity(GameScreen.class, shadowOf(gameType).getNextStartedActivity()).setup();
        game.destroy();
        // Destroying the screen must shut down the scheduler behind its remaining-time polls;
        // otherwise those tasks would keep running after the screen is gone.
        assertTrue(game.get().scheduler.isShutdown());
    }
}
