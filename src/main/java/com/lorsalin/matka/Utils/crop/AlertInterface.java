/*
 * Callback contract for a three-button dialog: CameraDialog calls one method per button and also
 * calls NegativeMethod when the dialog is cancelled.
 */
package com.lorsalin.matka.Utils.crop;

import android.content.DialogInterface;

public class AlertInterface {
    public interface WithNeutral{
        void NegativeMethod(DialogInterface dialog, int id);
        void NeutralMethod(DialogInterface dialog, int id);
        void PositiveMethod(DialogInterface dialog, int id);
    }
}
