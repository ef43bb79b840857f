package com.lorsalin.matka.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.Utils.crop.AlertInterface;
import com.lorsalin.matka.Utils.crop.CameraDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraDialogTest {
    final List<String> calls = new ArrayList<>();
    final AlertInterface.WithNeutral caller = new AlertInterface.WithNeutral() {
        @Override
        public void NegativeMethod(DialogInterface dialog, int id) {
            calls.add("negative " + id);
        }

        @Override
        public void NeutralMethod(DialogInterface dialog, int id) {
            calls.add("neutral " + id);
        }

        @Override
        public void PositiveMethod(DialogInterface dialog, int id) {
            calls.add("positive " + id);
        }
    };
    MainActivity activity;

    private AlertDialog show() {
        CameraDialog.getConfirmDialog(activity, "Profile picture", "Take a new one or pick one?", "Camera",
                "Gallery", "Cancel", Color.RED, true, caller);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void buttonsAndCancelReachTheCaller() throws Exception {
        TestSupport.backend();
        TestSupport.newPlayer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = show();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tv_dialog_title);
        assertEquals("Profile picture", title.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) title.getBackground()).getColor());
        assertEquals("Take a new one or pick one?", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals("Camera", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Gallery", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        tap(dialog, DialogInterface.BUTTON_POSITIVE);
        tap(show(), DialogInterface.BUTTON_NEUTRAL);
        tap(show(), DialogInterface.BUTTON_NEGATIVE);
        show().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("positive -1", "neutral -3", "negative -2", "negative 0"), calls);
    }
}
