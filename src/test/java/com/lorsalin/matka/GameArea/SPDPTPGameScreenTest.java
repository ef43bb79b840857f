/*
 * Exercises SPDPTPGameScreen, reached through play and betType from GameScreenTest, for SP/DP/TP
 * group bets and the Odd Even variant. A tick or an odd/even tap clears the number field and shows
 * no group. Typing a one-digit open ank then fills num_group with that ank's panel group and its
 * minimum stake, which group() parses and cross-checks. One tap fires several look-ups whose
 * answers must come back in order, so @Before reaches RestClientMain's static OkHttp client by
 * reflection and limits its dispatcher to one request at a time. @After restores the limit and the
 * real clock.
 */
package com.lorsalin.matka.GameArea;

import static com.lorsalin.matka.GameArea.GameScreenTest.add;
import static com.lorsalin.matka.GameArea.GameScreenTest.betType;
import static com.lorsalin.matka.GameArea.GameScreenTest.play;
import static com.lorsalin.matka.GameArea.GameScreenTest.refused;
import static com.lorsalin.matka.GameArea.GameScreenTest.row;
import static com.lorsalin.matka.GameArea.GameScreenTest.set;
import static com.lorsalin.matka.GameArea.GameScreenTest.shows;
import static com.lorsalin.matka.GameArea.GameScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorsalin.matka.GameArea.SpdptpGame.SPDPTPGameScreen;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.api.RestClientMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.time.LocalTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** SP/DP/TP and Odd/Even group bets (bet types 8 and 9) in SPDPTPGameScreen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SPDPTPGameScreenTest {

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    /**
     * A tick or an odd/even click sends the cleared field's look-up, then its own, and typing an
     * ank sends one more; one request at a time makes them answer in that order, as they mostly do.
     */
    @Before
    public void oneRequestAtATime() throws Exception {
        // The limit applies to the shared client, so every screen's calls queue behind one
        // another, its time polls included.
        dispatcher().setMaxRequests(1);
    }

    @After
    public void realTime() throws Exception {
        TestSupport.backend().setTime(null);
        // 64 is OkHttp's default limit; restoring it stops the one-at-a-time queue from carrying
        // into other test classes that use the same static client.
        dispatcher().setMaxRequests(64);
    }

    /** The app's shared OkHttp dispatcher. */
    private static Dispatcher dispatcher() throws Exception {
        // The field is private and static, so it is opened with setAccessible and read with
        // get(null); renaming it in RestClientMain makes this throw NoSuchFieldException.
        Field client = RestClientMain.class.getDeclaredField("client");
        client.setAccessible(true);
        return ((OkHttpClient) client.get(null)).dispatcher();
    }

    /** The bet type's screen, once its empty cart has been reported. */
    private static Activity open(LocalTime time, String market, String betType) throws Exception {
        Activity screen = betType(play(time, market), betType);
        assertTrue(screen instanceof SPDPTPGameScreen);
        // The screen reports an empty cart when it opens; waiting for that toast means its first
        // cart request has answered before the test acts.
        TestSupport.waitFor(() -> ShadowToast.showedToast("Your cart is empty"));
        return screen;
    }

    /** Ticks SP, DP or TP: the field is cleared and its look-ups find no group yet. */
    private static void tick(Activity screen, int id) {
        // Resetting first means only a toast raised by this tick can satisfy the wait below, not
        // an identical one from earlier.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("Please Select another Open Ank To Make Choice Of Group"));
        // The dashed placeholder means no group is shown, and Add stays hidden until one is.
        assertEquals("----------------", text(screen, R.id.num_group));
        assertEquals(View.GONE, screen.findViewById(R.id.add_bid).getVisibility());
    }

    /** Types the open ank and returns the minimum stake the screen asks for its group. */
    private static int group(Activity screen, String ank, String member) {
        set(screen, R.id.bid_number, ank);
        // The prefix names the ank just typed, so the text of an earlier group cannot satisfy the
        // wait.
        TestSupport.waitFor(() -> text(screen, R.id.num_group).startsWith("Panel Group of Open Ank = " + ank));
        // (?s) lets the leading .* cross line breaks. Group 1 is the comma-separated panel list,
        // group 2 its count and group 3 the stake; a five-panel group reads "5 X 10 = 50".
        Matcher m = Pattern.compile("(?s).*\n\n(.*)\n\nYou Need Minimum (\\d+) X 10 = (\\d+) Coins to Add this group in Bid Cart")
                .matcher(text(screen, R.id.num_group));
        assertTrue(m.matches());
        // Wrapping both sides in commas makes the check match a whole item: "128" cannot match
        // inside "1280".
        assertTrue(("," + m.group(1) + ",").contains("," + member + ","));
        // The minimum is one 10-coin bet per panel, so the count must equal the list's length and
        // the stake must be that count times 10.
        assertEquals(m.group(1).split(",").length, Integer.parseInt(m.group(2)));
        assertEquals(Integer.parseInt(m.group(2)) * 10, Integer.parseInt(m.group(3)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_bid).getVisibility());
        return Integer.parseInt(m.group(3));
    }

    @Test
    public void spDpTpGroupsAddDeleteAndPlace() throws Exception {
        Activity screen = open(LocalTime.of(9, 0), "Sunrise", "SP DP TP");
        tick(screen, R.id.sp);

        set(screen, R.id.bid_amt, "50");
        // The coins are typed before the ank; the refusal asserted next shows that 50 is below
        // this SP group's minimum.
        int sp = group(screen, "1", "128");
        screen.findViewById(R.id.add_bid).performClick();
        // A stake below the minimum is refused with an error on the coins field itself, not a
        // toast, and the error names the group's minimum.
        assertEquals("Please enter minimum " + sp + " coins", ((EditText) screen.findViewById(R.id.bid_amt)).getError().toString());
        // null keeps the ank already typed; adding at exactly the minimum succeeds, and the cart
        // row is labelled with the bet type and the ticked box.
        add(screen, null, "" + sp, "" + sp);
        row(screen.findViewById(R.id.rec_bet_num), "SP DP TP (SP)");

        // Two digits are no open ank: no group, no Add.
        set(screen, R.id.bid_number, "12");
        TestSupport.waitFor(() -> text(screen, R.id.num_group).equals("----------------"));
        assertEquals(View.GONE, screen.findViewById(R.id.add_bid).getVisibility());

        tick(screen, R.id.dp);
        int dp = group(screen, "2", "200");
        // The new total is the sum of both group stakes.
        add(screen, null, "" + dp, "" + (sp + dp));

        // Deleting the SP row leaves only the DP stake, so placing takes dp from the 1000-coin
        // wallet.
        row(screen.findViewById(R.id.rec_bet_num), "SP DP TP (SP)").findViewById(R.id.delete).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.place_bid).equals("Place Bid " + dp));
        screen.findViewById(R.id.place_bid).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.wallet_amt).equals("" + (1000 - dp))
                && screen.findViewById(R.id.place_bid).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("Thanks Your Bid Submitted Successfully"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")   // Robolectric's default screen
    public void closeOnlyMarketRefusesALowerOrEmptyAmountAndPlacesAFourRowCart() throws Exception {
        Activity screen = open(LocalTime.of(17, 30), "Evening Line", "SP DP TP");
        // At 17:30 Evening Line is close-only, so the screen ticks Close itself and hides Open.
        TestSupport.waitFor(() -> ((CheckBox) screen.findViewById(R.id.close_bid)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.open_bid).getVisibility());
        tick(screen, R.id.sp);
        int sp = group(screen, "1", "128");
        add(screen, null, "" + sp, "" + sp);
        assertTrue(shows(row(screen.findViewById(R.id.rec_bet_num), "SP DP TP (SP)"), "Close"));

        tick(screen, R.id.dp);
        int dp = group(screen, "2", "200");
        set(screen, R.id.bid_amt, "60");
        screen.findViewById(R.id.add_bid).performClick();
        assertEquals("Please enter minimum " + dp + " coins", ((EditText) screen.findViewById(R.id.bid_amt)).getError().toString());
        refused(screen, "", "Please enter some coins");
        add(screen, null, "" + dp, "" + (sp + dp));

        tick(screen, R.id.tp);
        // Each TP add raises the total by exactly 10, so the groups for anks 3 and 6 each hold a
        // single panel, 111 and 222.
        add(screen, null, "" + group(screen, "3", "111"), "" + (sp + dp + 10));
        add(screen, null, "" + group(screen, "6", "222"), "" + (sp + dp + 20));
        screen.findViewById(R.id.place_bid).performClick();
        // The four rows cost sp + dp + 20, so the wallet ends at 1000 − 20 − sp − dp = 980 − sp −
        // dp.
        TestSupport.waitFor(() -> text(screen, R.id.wallet_amt).equals("" + (980 - sp - dp)));
    }

    @Test
    public void oddEvenGroups() throws Exception {
        Activity screen = open(LocalTime.of(9, 0), "Sunrise", "Odd Even");
        // Odd Even shows its odd/even buttons instead of the SP/DP/TP boxes and hides the number
        // field, so the button chosen alone picks the group.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.grp_oddeven).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.grp_spdptp).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bid_lay).getVisibility());

        screen.findViewById(R.id.odd).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.num_group).contains("\n1,3,5,7,9\n\nYou Need Minimum 5 X 10 = 50 Coins"));
        // Even replaces the Odd group, so the single add below lands as "Odd Even (Even)".
        screen.findViewById(R.id.even).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.num_group).contains("\n0,2,4,6,8\n\nYou Need Minimum 5 X 10 = 50 Coins"));
        add(screen, null, "50", "50");
        row(screen.findViewById(R.id.rec_bet_num), "Odd Even (Even)");
        screen.findViewById(R.id.place_bid).performClick();
        // Placing the 50-coin group leaves 1000 − 50 = 950.
        TestSupport.waitFor(() -> text(screen, R.id.wallet_amt).equals("950"));
    }

    @Test
    public void httpErrorsAreShownAndTheScreenStays() throws Exception {
        Activity screen = open(LocalTime.of(9, 0), "Sunrise", "SP DP TP");
        tick(screen, R.id.sp);
        int sp = group(screen, "1", "128");
        set(screen, R.id.bid_amt, "" + sp);
        // From here on requests get HTTP errors. The failing Add is shown as a "Not Found" toast,
        // and the screen stays open.
        TestSupport.httpErrors();
        screen.findViewById(R.id.add_bid).performClick();
        TestSupport.dismissed();
        assertTrue(ShadowToast.showedToast("Not Found"));

        // Calling backend() again lets the next add and its cart request succeed before errors are
        // switched on for Place.
        TestSupport.backend();
        add(screen, null, "" + sp, "" + sp);
        TestSupport.httpErrors();
        screen.findViewById(R.id.place_bid).performClick();
        TestSupport.dismissed();
        assertTrue(ShadowToast.showedToast("Not Found"));

        // A screen opened while the server errs: its time poll, cart and open-ank list are refused;
        // the group asked for after them, once the server answers again, shows that it goes on.
        Activity again = Robolectric.buildActivity(SPDPTPGameScreen.class, screen.getIntent()).setup().get();
        again.findViewById(R.id.dp).performClick();
        TestSupport.dismissed();
        TestSupport.backend();
        // group succeeding here shows that the screen still handles look-ups after its opening
        // requests failed.
        group(again, "2", "200");
    }
}
