/*
 * Logs a user in with a numeric MPIN instead of a password. The PinLockView reports each key press
 * to mPinLockListener. Once the full PIN has been entered, onComplete passes it to login(), which
 * sends it with the device's ANDROID_ID to the verify endpoint. A success status stores the
 * returned user id in the session and opens MainActivity. Any other result shows a toast and keeps
 * the keypad on screen. The back arrow only finishes the activity.
 */
package com.lorsalin.matka.StartupScreen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.Model.LoginModel.LoginModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinManager extends AppCompatActivity {
    PinLockView mPinLockView;
    Session session;
    private IndicatorDots mIndicatorDots;
    String TAG = "MAIN";
    private ProgressDialog progressBar;
    TextView pintxt;
    ImageView back,cross, right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_manager);
        session = new Session(PinManager.this);
        pintxt = findViewById(R.id.pin_txt);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PinManager.this.finish();
            }
        });
        pintxt.setText("Please login with your MPIN");
        mPinLockView = findViewById(R.id.pin_lock_view);
        // The listener must be attached for a completed PIN to reach login(). The indicator dots
        // fill as digits are typed.
        mPinLockView.setPinLockListener(mPinLockListener);
        mIndicatorDots = findViewById(R.id.indicator_dots);
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setShowDeleteButton(true);
    }


    /**
     * The listener is set up with the field, so it already exists when onCreate hands it to the
     * PinLockView.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            login(pin);

        }

        @Override
        public void onEmpty() {
            // The empty and change callbacks only write to the log.
            Log.d(TAG, "Pin empty");
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            Log.d(TAG, "Pin changed, new length " + pinLength);
        }
    };




    private void login(String pin) {
        // The device id is read again on every attempt rather than taken from the session.
        String androidId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        progressBar = new ProgressDialog(PinManager.this);
        progressBar.setTitle("Verifying MPIN...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();
        RestClientMain.getApiServices().Verify_MPIN(pin, androidId).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                if (response.isSuccessful()) {
                    // Status "1" means the MPIN matched. Any other status shows the server's
                    // response, and the user can type again.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        // Only the user id is stored here; the session's login flag keeps its
                        // previous value.
                        session.setUserId(response.body().getUserId());
                        startActivity(new Intent(PinManager.this, MainActivity.class));
                        Toast.makeText(PinManager.this, "Your MPIN Matched Successfully", Toast.LENGTH_SHORT).show();
                        // Finishing here means Back from MainActivity does not return to the
                        // keypad.
                        finish();
                    } else {
                        Toast.makeText(PinManager.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(PinManager.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(PinManager.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });

    }

}
