/*
 * Tests the MPIN: the first test sets a PIN through the dashboard menu dialog, checks that three
 * digits are refused, logs out and opens PinManager from Login's pin_lock. It types a wrong and
 * then the right PIN by tapping keypad buttons found by their labels. The second checks that an
 * HTTP error on a typed PIN is toasted and leaves the keypad open. find searches the view tree
 * depth-first, so tests need no view ids inside the dialog or the keypad.
 */
package com.lorsalin.matka.StartupScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Set MPIN from the dashboard menu, log out, log in with the MPIN on the keypad. */
@RunWith(RobolectricTestRunner.class)
public class PinManagerTest {

    /** The first TextView (or EditText, Button) under root of that type showing that text ("" for any). */
    private static <T extends TextView> T find(View root, Class<T> type, String text) {
        // The root is tested first; an empty text matches any view of the type, and contentEquals
        // compares characters whatever CharSequence the view holds.
        if (type.isInstance(root) && (text.isEmpty() || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        // The instanceof check in the loop condition ends the loop at once for plain views; the
        // first match in pre-order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        // Callers use the result directly, so a missing view fails the test with a
        // NullPointerException.
        return null;
    }

    private static void setMpin(MainActivity main, String pin) {
        shadowOf(main).clickMenuItem(R.id.menu_set_mpin);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fills the first EditText in the dialog, whatever its text.
        find(dialog.getWindow().getDecorView(), EditText.class, "").setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted main-thread work so the resulting toast exists before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(PinManager pm, String keys) {
        // Keys are space-separated button labels, e.g. "DEL DEL 4" taps DEL twice, then 4.
        for (String key : keys.split(" ")) {
            find(pm.findViewById(R.id.pin_lock_view), Button.class, key).performClick();
        }
    }

    @Test
    public void mpinSetFromMenuLogsInAfterLogout() throws Exception {
        TestSupport.backend();
        TestSupport.newPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        setMpin(main, "432");
        assertEquals("Please enter 4 digit MPIN", ShadowToast.getTextOfLatestToast());
        setMpin(main, "4321");
        TestSupport.waitFor(() -> "MPIN set for this device".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(main).clickMenuItem(R.id.menu_logout);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.findViewById(R.id.pin_lock).performClick();
        next = shadowOf(login).getNextStartedActivity();
        assertEquals(PinManager.class.getName(), next.getComponent().getClassName());
        PinManager pm = Robolectric.buildActivity(PinManager.class, next).setup().get();

        // No submit tap follows; the keypad checks the PIN once four digits are in.
        type(pm, "1 1 1 1");
        TestSupport.waitFor(() -> "Wrong MPIN".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pm.isFinishing());
        // Four DEL taps clear the wrong entry before the right PIN is typed.
        type(pm, "DEL DEL DEL DEL 4 3 2 1");
        TestSupport.waitFor(pm::isFinishing);
        assertEquals("Your MPIN Matched Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(pm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void httpErrorIsShownAndFreesTheKeypad() {
        // Set before the activity is built, so the PIN check answers with an error.
        TestSupport.httpErrors();
        PinManager pm = Robolectric.buildActivity(PinManager.class).setup().get();
        type(pm, "1 2 3 4");
        TestSupport.dismissed();
        assertTrue(ShadowToast.showedToast("Not Found"));
        assertFalse(pm.isFinishing());
    }
}
