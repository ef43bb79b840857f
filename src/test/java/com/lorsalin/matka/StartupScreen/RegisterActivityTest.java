package com.lorsalin.matka.StartupScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login's register button, the form's checks, a taken username, a new player. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registerChecksFormThenCreatesPlayerWhoCanLogIn() throws Exception {
        TestSupport.backend();
        String taken = TestSupport.register();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();

        int[] fields = {R.id.et_full_name, R.id.et_user_name, R.id.et_mobile, R.id.et_email, R.id.et_password};
        String[] errors = {"Please enter full name", "Please enter username", "Please Enter Correct mobile Number",
                "Please enter email", "Please enter Password"};
        String n = String.format("%010d", System.nanoTime() % 10_000_000_000L);
        String[] values = {"New Player", "player" + taken, n, "new@example.com", "pass1"};
        ((EditText) reg.findViewById(R.id.et_mobile)).setText("12345");
        for (int i = 0; i < fields.length; i++) {
            EditText field = reg.findViewById(fields[i]);
            reg.findViewById(R.id.btn_register).performClick();
            assertEquals(errors[i], field.getError().toString());
            field.setText(values[i]);
        }
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        reg.findViewById(R.id.btn_register).performClick();
        TestSupport.waitFor(() -> ("The username player" + taken + " is taken").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());

        ((EditText) reg.findViewById(R.id.et_user_name)).setText("new" + n);
        reg.findViewById(R.id.btn_register).performClick();
        TestSupport.waitFor(reg::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        Session session = new Session(reg);
        assertEquals("YES", session.getLogin());
        assertEquals(session.getUserId(), RestClientMain.getApiServices()
                .login_go("new" + n, "pass1", TestSupport.DEVICE_ID, Build.BRAND, Build.MODEL).execute().body().getUserId());
    }
}
