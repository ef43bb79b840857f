/*
 * Covers the dashboard's Home screen. At a fixed noon it checks the market list, the player's
 * details and the contact buttons. It also checks the maintenance panel that replaces the games,
 * the dialog shown when the session's user is unknown, and a single failure toast when the server
 * can't be reached. Each test sets what it needs on the backend from TestSupport before building
 * MainActivity. @After clears the clock and turns maintenance off, so these settings don't reach
 * later tests.
 */
package com.lorsalin.matka.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.StartupScreen.LoginActivity;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.session.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import backend.BackendStandIn;

/** Home in the dashboard: markets, player, contact buttons, maintenance, expired session. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void realTimeNoMaintenance() {
        BackendStandIn backend = TestSupport.backend();
        backend.setTime(null);
        backend.setMaintenance(false);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsMarketsPlayerAndContact() throws Exception {
        // At 12:00 Sunrise, which closes at 11:00 AM, is over and shows a result, while Noon Bazar
        // is still open with no result yet.
        TestSupport.backend().setTime(LocalTime.of(12, 0));
        TestSupport.newPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView markets = main.findViewById(R.id.rec_market);
        TestSupport.waitFor(() -> markets.getChildCount() > 0);
        // Sunrise is expected first in the list, so child 0 is read directly without scrolling.
        View sunrise = markets.getChildAt(0);
        assertEquals("Sunrise", text(sunrise, R.id.market_name));
        assertEquals("Open\n10:00 AM", text(sunrise, R.id.open_time));
        assertEquals("Close\n11:00 AM", text(sunrise, R.id.close_time));
        // A result has the shape three digits, two digits, three digits; an undrawn one is shown
        // as stars in the same shape.
        assertTrue(text(sunrise, R.id.result).matches("\\d{3}-\\d{2}-\\d{3}"));
        assertEquals("Today Betting is closed", text(sunrise, R.id.betting_status));
        markets.scrollToPosition(1);
        // Position 1 may not be bound yet, so it is scrolled to and waited for before its holder
        // is read.
        TestSupport.waitFor(() -> markets.findViewHolderForAdapterPosition(1) != null);
        View noon = markets.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Noon Bazar", text(noon, R.id.market_name));
        assertEquals("***-**-***", text(noon, R.id.result));
        assertEquals("Betting Open", text(noon, R.id.betting_status));

        View home = main.findViewById(R.id.app_game_home);
        // The player number differs with each new player, so it is matched by pattern.
        assertTrue(text(home, R.id.u_name).matches("Welcome\nplayer\\d+"));
        assertEquals("1000", text(home, R.id.wallet_amt));
        assertTrue(text(home, R.id.welcom).matches("Welcome Player \\d+"));
        assertTrue(text(home, R.id.note).startsWith("Note: bids start at 10 coins. You have 1000 coins"));
        assertEquals("9000000001", text(home, R.id.contact));
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.on_maintanance).getVisibility());

        main.findViewById(R.id.wh_button).performClick();
        // The chat button starts a VIEW intent whose phone parameter is the shown contact number
        // with 91 in front, the same digits the dial intent below uses.
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertTrue(whatsapp.getDataString().startsWith("https://api.whatsapp.com/send?phone=919000000001&text="));
        main.findViewById(R.id.phone_button).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // getSchemeSpecificPart drops the URI's scheme, leaving the number with its + prefix.
        assertEquals("+919000000001", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void maintenanceShowsCountdownInsteadOfGames() throws Exception {
        TestSupport.backend().setMaintenance(true);
        TestSupport.newPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View maintenance = main.findViewById(R.id.on_maintanance);
        TestSupport.waitFor(() -> maintenance.getVisibility() == View.VISIBLE);
        // Once the panel shows, the main looper is idled so the countdown's posted update has run
        // before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.app_game_home).getVisibility());
        assertTrue(text(maintenance, R.id.text_on_maintanance).endsWith("Support call:9000000001"));
        // Only the seconds are left free: the countdown must read 00 days, 01 hours and 59
        // minutes, as time moves on during the test.
        assertTrue(text(maintenance, R.id.timer_text).matches("Remaining time\n00 Days\n01  Hours  59  Minutes  \\d\\d  Seconds"));
    }

    @Test
    public void unknownUserGetsSessionExpiredDialogThatLogsOut() {
        TestSupport.backend();
        // A session for a user the server doesn't know, so Home's requests answer that the session
        // has expired.
        Session session = TestSupport.loggedIn("no-such-user");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        // The dialog's neutral button logs out: Login is started, Home finishes and the session's
        // login flag becomes "NO".
        expired.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs the work the click posted before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("NO", session.getLogin());
    }

    @Test
    public void noServerIsShownOnceAndFreesTheScreen() throws Exception {
        TestSupport.backend();
        TestSupport.newPlayer();
        // Requests fail to connect from here on, before Home is built.
        TestSupport.unreachable();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog loading = TestSupport.dismissed();
        // After 300 ms of idling, the latest dialog is still the dismissed loading one, so no
        // retry has opened another; the toast gives the connection failure.
        TestSupport.idleFor(300);
        assertSame("no retry", loading, ShadowDialog.getLatestDialog());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
