package com.lorsalin.matka.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {
    MainActivity activity;
    RecyclerView types, transactions, payModes;
    TextView balance;

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private void openWallet() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_wallet);
        TestSupport.waitFor(() -> activity.findViewById(R.id.wallet_amt) != null);
        types = activity.findViewById(R.id.rec_trans_type);
        transactions = activity.findViewById(R.id.rec_wallet_trans);
        payModes = activity.findViewById(R.id.rec_pay_mode);
        balance = activity.findViewById(R.id.wallet_amt);
        TestSupport.waitFor(() -> types.getAdapter() != null && transactions.getAdapter() != null
                && payModes.getAdapter() != null && balance.length() > 0);
    }

    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void tapType(int index) {
        RecyclerView.Adapter<?> before = transactions.getAdapter();
        rows(types).get(index).findViewById(R.id.lin_lay).performClick();
        TestSupport.waitFor(() -> transactions.getAdapter() != before);
    }

    private void redeem(String amount) {
        int toasts = ShadowToast.shownToastCount();
        ((EditText) activity.findViewById(R.id.et_redeem_amt)).setText(amount);
        activity.findViewById(R.id.btn_redeem).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void balanceTypesAndTransactions() throws Exception {
        TestSupport.placeBid(TestSupport.newPlayer());
        openWallet();

        assertEquals("990", balance.getText().toString());
        List<String> names = new ArrayList<>();
        for (View row : rows(types)) names.add(text(row, R.id.title));
        assertEquals("[Win\nCoins, Coins Added\nCoins, Redeemed\nCoins, Bid\nCoins, All\nEntries]", names.toString());
        assertEquals(2, transactions.getAdapter().getItemCount());

        tapType(3);
        List<View> bids = rows(transactions);
        assertEquals(1, bids.size());
        assertEquals("Bid Placed 5 Number On\nLate Night", text(bids.get(0), R.id.title));
        assertEquals("10 Coins", text(bids.get(0), R.id.amt));
        bids.get(0).findViewById(R.id.rel_lay).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString()
                .startsWith("You bid on 5 Number In Late Night"));

        tapType(4);
        List<View> all = rows(transactions);
        assertEquals(2, all.size());
        assertEquals("Joining Coins", text(all.get(1), R.id.title));
    }

    @Test
    public void redeemNeedsAmountModeAndKyc() throws Exception {
        Session player = TestSupport.newPlayer();
        openWallet();

        activity.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Please enter amount", ((EditText) activity.findViewById(R.id.et_redeem_amt)).getError().toString());
        redeem("100");
        assertEquals("Please select pay mode", ShadowToast.getTextOfLatestToast());

        View payTm = rows(payModes).get(0);
        assertEquals("PayTm", text(payTm, R.id.pay_mode));
        payTm.findViewById(R.id.pay_mode).performClick();
        redeem("100");
        assertEquals("Please add your PayTm details in KYC first", ShadowToast.getTextOfLatestToast());

        RestClientMain.getApiServices().kyc_manager(player.getUserId(), TestSupport.DEVICE_ID, "1", "Player", "", "",
                "9876543210").execute();
        redeem("100");
        assertEquals("Redeem request of 100 coins to your PayTm is sent; 900 coins left", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> balance.getText().toString().equals("900"));
        TestSupport.waitFor(() -> rows(transactions).size() == 2);
        assertEquals("Redeemed to PayTm", text(rows(transactions).get(0), R.id.title));
        assertEquals("100 Coins", text(rows(transactions).get(0), R.id.amt));
    }
}
