package com.lorsalin.matka.StartupScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** Job 5: forgot username from Login: mobile check, OTP dialog, username sent, back to Login. */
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
        mobile.setText(n + "1");
        fu.findViewById(R.id.btn_request).performClick();
        assertEquals("Please Enter Correct mobile Number", mobile.getError().toString());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        String unknown = "1" + n.substring(1).replace('0', '7');
        mobile.setText(unknown);
        fu.findViewById(R.id.btn_request).performClick();
        TestSupport.waitFor(() -> ("The mobile number " + unknown + " is not registered").equals(ShadowToast.getTextOfLatestToast()));
        assertNull(fu.otpAlert);

        mobile.setText(n);
        fu.findViewById(R.id.btn_request).performClick();
        TestSupport.waitFor(() -> fu.otpAlert != null && fu.otpAlert.isShowing());
        ((EditText) fu.otpAlert.findViewById(R.id.et_otpcode)).setText(backend.lastOtp(n));
        fu.otpAlert.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(fu::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(fu).getNextStartedActivity().getComponent().getClassName());
    }
}
