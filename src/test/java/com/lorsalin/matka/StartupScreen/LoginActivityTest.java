package com.lorsalin.matka.StartupScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginChecksFieldsThenPasswordAndIsRemembered() throws Exception {
        TestSupport.backend();
        String n = TestSupport.register();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = login.findViewById(R.id.et_u_name), password = login.findViewById(R.id.et_pswd);

        // With both fields empty, only the username error is checked, since it comes first.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter username", name.getError().toString());
        name.setText("player" + n);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter Password", password.getError().toString());
        // Both checks fail before any request, so no progress dialog was ever shown.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong-password answer the progress dialog is closed, and no screen was
        // started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        password.setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A new Session on the same context reads the stored login flag.
        assertEquals("YES", new Session(login).getLogin());

        // With the flag stored, a second launch forwards straight to MainActivity and finishes.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void httpErrorOrNoServerIsShownOnceAndFreesTheScreen() throws Exception {
        TestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_u_name)).setText("player");
        ((EditText) login.findViewById(R.id.et_pswd)).setText("secret");
        TestSupport.httpErrors();
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.dismissed();
        assertTrue(ShadowToast.showedToast("Not Found"));

        TestSupport.unreachable();
        login.findViewById(R.id.btn_login).performClick();
        Dialog verifying = TestSupport.dismissed();
        TestSupport.idleFor(300);
        // 300 ms later the dialog of the failed attempt is still the latest, so no retry opened
        // another.
        assertSame("no retry", verifying, ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }
}
