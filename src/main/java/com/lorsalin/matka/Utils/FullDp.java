/*
 * Shows the user's stored profile picture full screen in a TouchImageView. The image source comes
 * from Session and is loaded with Picasso. When no source is stored, the activity shows a toast
 * and closes at once.
 */
package com.lorsalin.matka.Utils;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;
import com.squareup.picasso.Picasso;

public class FullDp extends AppCompatActivity {
    Session session;
    TouchImageView img;
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ----------Set content view AFTER ABOVE sequence (to avoid crash)
        setContentView(R.layout.activity_full_dp);
        session = new Session(this);
        img = findViewById(R.id.image1);

        //--------get the users Profile images-----
        if (session.getProfileImg() != null) {
            // Picasso loads asynchronously, so the view is blank until the image arrives.
            Picasso.get().load(session.getProfileImg()).into(img);
        } else {
            Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
            // The toast is shown through the application, so it stays visible after the activity
            // closes.
            finish();
        }





    }
}
