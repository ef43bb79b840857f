package com.lorsalin.matka.KycManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class KycTest {
    /**
     * Read back after a row is tapped to check the KYC type it stored, e.g. "3" for the bank row
     * and "4" for the PhonePay row.
     */
    Session player;
    /**
     * Kept so tests can pause the dashboard while a form is on top and resume it afterwards, as
     * the activity stack would.
     */
    ActivityController<MainActivity> host;
    MainActivity main;
    /**
     * Replaced by each openForm call; field, type and confirm always act on the latest form.
     */
    AddKycDetails form;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        player = TestSupport.newPlayer();
        host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        // Opening the KYC entry starts the load that loaded then waits for.
        shadowOf(main).clickMenuItem(R.id.menu_kyc);
        loaded();
    }

    /** Waits for the entries the KYC screen asked for. */
    private void loaded() {
        // Runs the posted main-thread work so the screen's requests are under way before
        // TestSupport.dismissed is called.
        ShadowLooper.idleMainLooper();
        TestSupport.dismissed();
    }

    /** Taps a payout row and starts the form it asks for over the dashboard. */
    private void openForm(int row) {
        main.findViewById(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddKycDetails.class.getName(), next.getComponent().getClassName());
        // The latest dialog is captured before the pause, so the assertSame shows that pausing
        // opened no new dialog, i.e. no reload while the form covers the dashboard.
        Dialog loading = ShadowDialog.getLatestDialog();
        host.pause();
        assertSame("no reload while paused", loading, ShadowDialog.getLatestDialog());
        // Building from the started intent passes along whatever extras the row set for the form.
        form = Robolectric.buildActivity(AddKycDetails.class, next).setup().get();
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).setText(text);
    }

    /** Taps confirm and returns the error the given field shows (null if none). */
    private String confirm(int errorField) {
        form.findViewById(R.id.confirm).performClick();
        CharSequence error = field(errorField).getError();
        // Converted so tests compare plain strings; null means the field passed its check.
        return error == null ? null : error.toString();
    }

    private PorterDuffColorFilter green() {
        // The expected tint of a saved row's icon; the assertEquals calls compare this filter's
        // colour and mode with the icon's filter.
        return new PorterDuffColorFilter(main.getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
    }

    private void saved(String toast) {
        // The save answer arrives asynchronously, so this polls until the form finishes.
        TestSupport.waitFor(form::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Resuming lets the dashboard reload, and loaded waits for it before the rows are read.
        host.resume();
        loaded();
    }

    @Test
    public void bankAccountForm() {
        openForm(R.id.title_bnk);
        assertEquals("3", player.getKycType());
        assertEquals(View.VISIBLE, form.findViewById(R.id.bank_info).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.other_account_lay).getVisibility());

        // With every field empty, the holder name is the field that reports an error.
        assertEquals("Please give valid name as well in bank account", confirm(R.id.account_holder_name));
        type(R.id.account_holder_name, "Asha Rao");
        type(R.id.account_number, "12345678901");
        type(R.id.ifsc, "sbin0");
        // "sbin0" reads back as "SBIN0", so the field upper-cases what is typed; this
        // five-character code is then refused, while the eleven-character one typed next passes.
        assertEquals("SBIN0", field(R.id.ifsc).getText().toString());
        assertEquals("Please write your account valid IFSC  Code", confirm(R.id.ifsc));
        type(R.id.ifsc, "sbin0001234");
        // Differs from the account number only in its last digit, 0 against 1.
        type(R.id.confirm_account_number, "12345678900");
        assertEquals("Please check again entered account number Not Match", confirm(R.id.confirm_account_number));
        type(R.id.confirm_account_number, "12345678901");
        // With both numbers equal this confirm sends the save; its return value is not needed.
        confirm(R.id.confirm_account_number);

        saved("Your Bank Account details are added");
        TextView row = main.findViewById(R.id.title_bnk);
        // After the reload the row shows the saved number, its icon turns green and the row stops
        // taking taps.
        assertEquals("Added Account = 12345678901", row.getText().toString());
        assertEquals(green(), ((ImageView) main.findViewById(R.id.bnk)).getColorFilter());
        assertFalse(row.isClickable());
    }

    @Test
    public void walletNumberForms() {
        openForm(R.id.title_ppay);
        assertEquals("4", player.getKycType());
        assertEquals("Enter PhonePay Number", field(R.id.other_account_info).getHint().toString());
        // Resume and reload between forms, as saved does, but without saving anything.
        host.resume();
        loaded();
        openForm(R.id.title_gpay);
        assertEquals("Confirm GooglePay Number", field(R.id.confirm_other_number).getHint().toString());
        host.resume();
        loaded();
        openForm(R.id.title_pytm);
        assertEquals(View.VISIBLE, form.findViewById(R.id.other_account_lay).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.bank_info).getVisibility());

        type(R.id.account_holder_name, "Asha Rao");
        // Five digits are refused; the ten-digit number below passes.
        type(R.id.other_account_info, "98765");
        assertEquals("Please write your Valid PayTm Number", confirm(R.id.other_account_info));
        type(R.id.other_account_info, "9876543210");
        type(R.id.confirm_other_number, "9876543211");
        assertEquals("Please check again entered PayTm number Not Match", confirm(R.id.confirm_other_number));
        type(R.id.confirm_other_number, "9876543210");
        confirm(R.id.confirm_other_number);

        saved("Your PayTm details are added");
        TextView row = main.findViewById(R.id.title_pytm);
        assertEquals("PayTM Number = 9876543210", row.getText().toString());
        assertEquals(green(), ((ImageView) main.findViewById(R.id.pytm)).getColorFilter());
        assertFalse(row.isClickable());
    }

    @Test
    public void formStaysOpenWhenTheServerErrs() {
        openForm(R.id.title_pytm);
        type(R.id.account_holder_name, "Asha Rao");
        type(R.id.other_account_info, "9876543210");
        type(R.id.confirm_other_number, "9876543210");
        // Switched only after the fields are filled, so the save request is the one that fails.
        TestSupport.httpErrors();
        confirm(R.id.confirm_other_number);
        TestSupport.dismissed();
        assertTrue(ShadowToast.showedToast("Not Found"));
        // After the "Not Found" toast the form stays open with its input.
        assertFalse(form.isFinishing());
    }

    @Test
    public void entriesArrivingAfterBackAreLeftAndTheEarlierScreenReloadsOnce() throws Exception {
        // Stores a PayTm number directly through the API, so the reload has an entry to show on
        // the PayTm row.
        RestClientMain.getApiServices().kyc_manager(player.getUserId(), TestSupport.DEVICE_ID, "1", "Asha Rao", "", "", "9876543210").execute();
        BackendStandIn backend = TestSupport.backend();
        synchronized (backend) {   // the stand-in answers once back has closed the second KYC screen
            shadowOf(main).clickMenuItem(R.id.menu_kyc);
            ShadowLooper.idleMainLooper();
            main.findViewById(R.id.back).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Waits until no shown dialog is still showing, so every request has answered before the
        // row is read.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("PayTM Number = 9876543210", ((TextView) main.findViewById(R.id.title_pytm)).getText().toString());
    }
}
