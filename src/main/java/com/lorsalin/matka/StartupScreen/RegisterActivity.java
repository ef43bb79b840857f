/*
 * view binds the form, reads the device's ANDROID_ID once and sets up the click handler. The
 * handler copies all six fields into strings, checks them in form order and, if all pass, calls
 * register. register posts the strings and the device ID and shows a non-cancelable spinner. On
 * status "1" it stores the returned user ID and the login flag, then opens MainActivity. Other
 * answers and failures show a toast and keep the form filled in.
 */
package com.lorsalin.matka.StartupScreen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.Model.LoginModel.LoginModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration form. Status "1" logs the new user in as a password login does and opens
 * MainActivity.
 */
public class RegisterActivity extends AppCompatActivity {
    EditText et_full_name, et_user_name, et_mobile, et_email, et_password, et_ref_code;
    Button btn_register;
    ImageView cross;
    /**
     * Filled on each register click and read by register, so register must only run after the
     * handler has set them.
     */
    String full_name, user_name, mobile, email, password, ref_code, dvid;
    Session session;
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        view();
    }

    private void view() {
        session = new Session(RegisterActivity.this);
        et_full_name = findViewById(R.id.et_full_name);
        et_user_name = findViewById(R.id.et_user_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        et_ref_code = findViewById(R.id.et_ref_code);
        btn_register = findViewById(R.id.btn_register);
        cross = findViewById(R.id.cross);
        // Read once when the screen is set up and sent with every registration attempt.
        dvid = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivity.this.finish();
            }
        });
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                full_name = et_full_name.getText().toString();
                user_name = et_user_name.getText().toString();
                mobile = et_mobile.getText().toString();
                email = et_email.getText().toString();
                password = et_password.getText().toString();
                ref_code = et_ref_code.getText().toString();
                // One field error at a time, in the order of the form; the referral code is
                // optional.
                if (full_name.length() == 0) {
                    et_full_name.setFocusable(true);
                    et_full_name.setError("Please enter full name");
                } else if (user_name.length() == 0) {
                    et_user_name.setFocusable(true);
                    et_user_name.setError("Please enter username");
                } else if (mobile.length() != 10) {
                    et_mobile.setFocusable(true);
                    et_mobile.setError("Please Enter Correct mobile Number");
                } else if (email.length() == 0) {
                    et_email.setFocusable(true);
                    et_email.setError("Please enter email");
                } else if (password.length() == 0) {
                    et_password.setFocusable(true);
                    et_password.setError("Please enter Password");
                } else {
                    register();
                }
            }
        });
    }

    private void register() {
        progressBar = new ProgressDialog(RegisterActivity.this);
        progressBar.setTitle("Registering...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        progressBar.setCancelable(false);
        // Non-cancelable, so Back cannot hide the spinner while the request is pending; every
        // callback path dismisses it.
        progressBar.show();
        // ref_code is sent even when it is empty, since the form treats it as optional.
        RestClientMain.getApiServices().reg(full_name, user_name, mobile, email, password, ref_code, dvid).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        // The user ID must be stored before MainActivity starts, because its
                        // onCreate reads session.getUserId() to fetch the profile.
                        session.setUserId(response.body().getUserId());
                        session.setLogin("YES");
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        // Finishing removes the form, so Back from the dashboard does not return
                        // to registration.
                        finish();
                    } else {
                        // A refusal shows the server's response text, and the inputs stay as typed
                        // for correction.
                        Toast.makeText(RegisterActivity.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    // For an HTTP error, the toast shows the reason phrase from the status line.
                    Toast.makeText(RegisterActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // A null exception message becomes the text "null" through the concatenation.
                Toast.makeText(RegisterActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }
}
