package com.lorsalin.matka.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class HelpSupportFragmentTest {

    @Test
    public void reasonsAndTextReachTheAdmin() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.newPlayer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_support);
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.buttonSupportButton).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please tick a reason or write your query", ShadowToast.getTextOfLatestToast());

        String text = "Redeem page is slow " + System.nanoTime();
        activity.findViewById(R.id.checkBoxSupportFreezes).performClick();
        activity.findViewById(R.id.checkBoxSupportEnjoy).performClick();
        EditText other = activity.findViewById(R.id.editTextSupportOther);
        other.setText(text);
        activity.findViewById(R.id.buttonSupportButton).performClick();
        TestSupport.waitFor(() -> other.length() == 0);
        assertTrue(ShadowToast.showedToast("Your Query Submitted successfully"));

        String sent = backend.supportMessages().stream().filter(m -> m.endsWith(text)).findFirst().get();
        assertTrue(sent, sent.matches("player\\d+ at \\d\\d:\\d\\d:\\d\\d: The app freezes or is slow   I do not enjoy the games\n"
                + text));

        TestSupport.httpErrors();
        ShadowToast.reset();
        other.setText(text);
        activity.findViewById(R.id.buttonSupportButton).performClick();
        TestSupport.dismissed();
        assertFalse(ShadowToast.showedToast("Your Query Submitted successfully"));
        assertTrue(ShadowToast.showedToast("Not Found"));
        assertEquals(text, other.getText().toString());
    }
}
