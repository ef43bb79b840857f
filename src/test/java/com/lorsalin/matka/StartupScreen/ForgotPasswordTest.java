package com.lorsalin.matka.StartupScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.api.ApiServicesMain;
import com.lorsalin.matka.api.RestClientMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Forgot password from Login: mobile check, OTP dialog, new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void otpVerifiedResetsPassword() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        String n = TestSupport.register();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forgot_pass).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPassword.class.getName(), next.getComponent().getClassName());
        ForgotPassword fp = Robolectric.buildActivity(ForgotPassword.class, next).setup().get();

        EditText mobile = fp.findViewById(R.id.et_mobile);
        // Dropping the first digit makes the number one digit short, so it is refused locally and
        // no dialog opens.
        mobile.setText(n.substring(1));
        ((EditText) fp.findViewById(R.id.et_new_password)).setText("fresh1");
        fp.findViewById(R.id.btn_request).performClick();
        assertEquals("Please Enter Correct mobile Number", mobile.getError().toString());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        mobile.setText(n);
        fp.findViewById(R.id.btn_request).performClick();
        // otpAlert is only created once the request has answered, so this polls for it.
        TestSupport.waitFor(() -> fp.otpAlert != null && fp.otpAlert.isShowing());
        String otp = backend.lastOtp(n);
        EditText code = fp.otpAlert.findViewById(R.id.et_otpcode);
        // Picks a code that surely differs from the real one: "0000", or "1111" when the OTP
        // itself is "0000".
        code.setText(otp.equals("0000") ? "1111" : "0000");
        fp.otpAlert.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the dialog open for another try.
        assertTrue(fp.otpAlert.isShowing());

        code.setText(otp);
        fp.otpAlert.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(fp::isFinishing);
        assertFalse(fp.otpAlert.isShowing());
        assertEquals("Password updated, please log in", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(fp).getNextStartedActivity().getComponent().getClassName());

        ApiServicesMain api = RestClientMain.getApiServices();
        // The username is "player" plus the registered number; the new password logs in, with
        // status "1".
        assertEquals("1", api.login_go("player" + n, "fresh1", "", Build.BRAND, Build.MODEL).execute().body().getStatus());
        // The earlier password "secret" is now refused.
        assertEquals("Wrong password", api.login_go("player" + n, "secret", "", Build.BRAND, Build.MODEL).execute().body().getResponse());
    }
}
