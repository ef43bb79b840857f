/*
 * Runs the dashboard through one session for a new player. Home is hosted at start, the profile
 * fills the session, and each menu item swaps in its screen. The profile picture item opens
 * FullDp, and logout returns to LoginActivity. Screens load behind dialogs, so before each next
 * step the test waits until no dialog is showing. The last menu item leaves WalletFragment in
 * place, and its lists and balance are checked before the picture and logout items.
 */
package com.lorsalin.matka.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.GameRates.GameRatesFragment;
import com.lorsalin.matka.History.HistoryFragment;
import com.lorsalin.matka.Home.HomeFragment;
import com.lorsalin.matka.KycManager.KycFragment;
import com.lorsalin.matka.R;
import com.lorsalin.matka.StartupScreen.LoginActivity;
import com.lorsalin.matka.Support.HelpSupportFragment;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.Utils.FullDp;
import com.lorsalin.matka.Wallet.WalletFragment;
import com.lorsalin.matka.session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard hosts Home, loads the profile, opens each menu screen and logs out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * True when every dialog Robolectric recorded as shown has closed, and also true when none was
     * ever shown.
     */
    private static boolean loaded() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    @Test
    public void menuOpensEachScreenAndLogoutClearsLogin() throws Exception {
        TestSupport.backend();
        Session session = TestSupport.newPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
        // Both the stored picture and the closed dialogs are awaited, since the profile answer and
        // Home's loading finish separately.
        TestSupport.waitFor(() -> session.getProfileImg() != null && loaded());
        assertTrue(session.getFullName().startsWith("Player "));
        assertTrue(session.getProfileImg().endsWith("/bhm_matka/profile_pictures/" + session.getUserId() + ".png"));

        // Parallel arrays: the item at index i must open the fragment class at the same index.
        int[] items = {R.id.menu_bid_history, R.id.menu_game_rates, R.id.menu_kyc, R.id.menu_support, R.id.menu_wallet};
        Class<?>[] screens = {HistoryFragment.class, GameRatesFragment.class, KycFragment.class, HelpSupportFragment.class,
                WalletFragment.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            // Menu clicks commit fragment transactions that have not run yet; without running
            // them, findFragmentById would still return the previous screen.
            main.getSupportFragmentManager().executePendingTransactions();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            assertEquals(screens[i], shown.getClass());
            TestSupport.waitFor(MainActivityTest::loaded);
        }
        // Wallet is the last screen opened, so these ids resolve to its views.
        RecyclerView payModes = main.findViewById(R.id.rec_pay_mode), types = main.findViewById(R.id.rec_trans_type);
        TextView wallet = main.findViewById(R.id.wallet_amt);
        // The wallet's pay mode, type and profile calls answer on their own, so all three results
        // are awaited together.
        TestSupport.waitFor(() -> payModes.getAdapter() != null && types.getAdapter() != null && wallet.length() > 0);

        shadowOf(main).clickMenuItem(R.id.menu_profile_picture);
        assertEquals(FullDp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.menu_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("NO", session.getLogin());
        assertNull(session.getUserId());
        // A login screen built after logout neither starts another screen nor finishes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
