package com.lorsalin.matka.StartupScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Forgot username from Login: mobile check, OTP dialog, username sent, back to Login. */
@RunWith(RobolectricTestRunner.class)
public class ForgotUsernameTest {

    @Test
    public void otpVerifiedSendsUsernameAndReturnsToLogin() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        String n = TestSupport.register();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forgot_username).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotUsername.class.getName(), next.getComponent().getClassName());
        ForgotUsername fu = Robolectric.buildActivity(ForgotUsername.class, next).setup().get();

        EditText mobile = fu.findViewById(R.id.et_mobile);
        // Appending a digit makes the number one digit too long.
        mobile.setText(n + "1");
        fu.findViewById(R.id.btn_request).performClick();
        assertEquals("Please Enter Correct mobile Number", mobile.getError().toString());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        // Swaps only the first digit between 1 and 2, so the length stays valid but the number is
        // not registered, e.g. 1234567890 becomes 2234567890.
        String unknown = (n.startsWith("1") ? "2" : "1") + n.substring(1);
        mobile.setText(unknown);
        fu.findViewById(R.id.btn_request).performClick();
        TestSupport.waitFor(() -> ("The mobile number " + unknown + " is not registered").equals(ShadowToast.getTextOfLatestToast()));
        // No OTP dialog is created for an unknown number.
        assertNull(fu.otpAlert);

        mobile.setText(n);
        fu.findViewById(R.id.btn_request).performClick();
        TestSupport.waitFor(() -> fu.otpAlert != null && fu.otpAlert.isShowing());
        ((EditText) fu.otpAlert.findViewById(R.id.et_otpcode)).setText(backend.lastOtp(n));
        fu.otpAlert.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(fu::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(fu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void httpErrorsAreShownAndKeepTheScreen() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        String n = TestSupport.register();
        ForgotUsername fu = Robolectric.buildActivity(ForgotUsername.class).setup().get();
        ((EditText) fu.findViewById(R.id.et_mobile)).setText(n);
        TestSupport.httpErrors();
        fu.findViewById(R.id.btn_request).performClick();
        TestSupport.dismissed();
        assertTrue(ShadowToast.showedToast("Not Found"));
        assertNull(fu.otpAlert);

        // Normal answers again, so the same request now opens the OTP dialog.
        TestSupport.backend();
        fu.findViewById(R.id.btn_request).performClick();
        TestSupport.waitFor(() -> fu.otpAlert != null && fu.otpAlert.isShowing());
        ((EditText) fu.otpAlert.findViewById(R.id.et_otpcode)).setText(backend.lastOtp(n));
        TestSupport.httpErrors();
        // Clears earlier toasts so showedToast sees only what this submit shows, not the first
        // "Not Found".
        ShadowToast.reset();
        fu.otpAlert.findViewById(R.id.btn_submit).performClick();
        TestSupport.dismissed();
        assertTrue(ShadowToast.showedToast("Not Found"));
        // A failed check keeps the dialog open with the code still typed.
        assertTrue(fu.otpAlert.isShowing());

        TestSupport.backend();
        fu.otpAlert.findViewById(R.id.btn_submit).performClick();
        TestSupport.httpErrors();   // the OTP is verified; sending the username then fails
        // Counted before waiting, so the wait sees exactly one new dialog, the one for the
        // username request, open and then close.
        int shown = ShadowDialog.getShownDialogs().size();
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == shown + 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(fu.otpAlert.isShowing());
        // The screen stays when sending the username fails, though the OTP dialog has closed.
        assertFalse(fu.isFinishing());
    }
}
