/*
 * Builds and shows a three-button alert from a custom layout, setting the title text, the message
 * and the title's background colour. Each button press is forwarded to the matching WithNeutral
 * method with its dialog and button id. When isCancelable is true, a back press or outside touch
 * also reaches NegativeMethod, with id 0.
 */
package com.lorsalin.matka.Utils.crop;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorsalin.matka.R;

public class CameraDialog {
   /**
    * Static and replaced on every call, so it keeps a reference to the most recent builder and its
    * context.
    */
   private static AlertDialog.Builder sBuilder;
   public static void getConfirmDialog (Context context, String title, String message, String PositiveHeding, String NeutralHeding, String NegativeHeding, int HeadingBackgroundColor, boolean isCancelable, final AlertInterface.WithNeutral mTarget) {
       View v = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
       // The custom dialog style is applied only on API 17 and above; older devices get the
       // default theme.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
           sBuilder = new AlertDialog.Builder(context,R.style.MyAlertDialogStyle);
       } else {
           sBuilder = new AlertDialog.Builder(context);
       }
       // This non-cancelable setting is overridden by the isCancelable argument applied to the
       // created dialog below.
       sBuilder.setView(v).setCancelable(false)
               .setPositiveButton(PositiveHeding, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       mTarget.PositiveMethod(dialog, id);
                   }
               })
               .setNeutralButton(NeutralHeding, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       mTarget.NeutralMethod(dialog, id);
                   }
               }).setNegativeButton(NegativeHeding, new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
               mTarget.NegativeMethod(dialog, id);
           }
       });
       TextView tv_title = v.findViewById(R.id.tv_dialog_title);
       TextView tv_message = v.findViewById(R.id.tv_dialog_message);
       // HeadingBackgroundColor is a packed ARGB colour int, not a resource id.
       tv_title.setBackgroundColor(HeadingBackgroundColor);
       tv_title.setText(title);
       tv_message.setText(message);
       final AlertDialog alert = sBuilder.create();
       alert.setCancelable(isCancelable);
       alert.setCanceledOnTouchOutside(isCancelable);
       alert.show();
       if(isCancelable){
           alert.setOnCancelListener(new DialogInterface.OnCancelListener(){
               @Override
               public void onCancel(DialogInterface dialog) {
                   // Android's button ids are negative (positive -1, negative -2, neutral -3), so
                   // an id of 0 lets NegativeMethod tell a cancel apart from a press on the
                   // negative button.
                   mTarget.NegativeMethod(alert, 0);
               }
           });
       }
   }
}
