/*
 * Signs a user in with a username and password, or sends them to registration, password recovery,
 * username recovery or MPIN login. When the activity is created, view() first checks the session's
 * login flag and opens MainActivity at once if it is "YES". Otherwise it wires the buttons and
 * records the device's ANDROID_ID in the session. The login button checks both fields, and login()
 * then sends the credentials with the device id, brand and model. A success status stores the user
 * id, sets the flag to "YES" for later launches and opens MainActivity.
 */
package com.lorsalin.matka.StartupScreen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class LoginActivity extends AppCompatActivity {
    EditText et_u_name, et_pswd;
    Button btn_forgot_pass, btn_forgot_username, btn_register, btn_login, pin_lock;
    /**
     * dvid holds the ANDROID_ID read in view(); login() sends it along with the credentials.
     */
    String uname, paswd, dvid;
    Session session;
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        view();
    }

    /**
     * Relies on uname, paswd and dvid already being filled, which view() and the login button do
     * before calling it.
     */
    private void login() {
        progressBar = new ProgressDialog(LoginActivity.this);
        progressBar.setTitle("Verifying details...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        progressBar.setCancelable(false);
        progressBar.show();
        // The device's brand and model strings from Build are sent next to the device id.
        RestClientMain.getApiServices().login_go(uname, paswd, dvid, Build.BRAND, Build.MODEL).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                if (response.isSuccessful()) {
                    // Status "1" means the login was accepted. Any other value shows the server's
                    // response as a toast and leaves the form open for another attempt.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        session.setUserId(response.body().getUserId());
                        Log.d("DEV_ID2", response.body().getUserId());
                        // This is the flag that view() checks on the next start to skip the form.
                        session.setLogin("YES");
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing here means Back from MainActivity does not lead to the login
                        // form.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });

    }

    private void view() {
        session = new Session(LoginActivity.this);
        // The null check lets a first run, with no flag stored yet, pass without calling equals on
        // null.
        if (session.getLogin() != null) {
            if (session.getLogin().equals("YES")) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }
        pin_lock = findViewById(R.id.pin_lock);
        btn_login = findViewById(R.id.btn_login);
        btn_register = findViewById(R.id.btn_register);
        btn_forgot_pass = findViewById(R.id.btn_forgot_pass);
        btn_forgot_username = findViewById(R.id.btn_forgot_username);
        et_u_name = findViewById(R.id.et_u_name);
        et_pswd = findViewById(R.id.et_pswd);
        // ANDROID_ID is saved to the session here, before any button is pressed.
        dvid = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        session.setDeviceID(dvid);
        Log.d("DEV_ID", dvid);
        btn_forgot_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgotPassword.class));
            }
        });

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));

            }
        });
        btn_forgot_username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgotUsername.class));

            }
        });
        pin_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, PinManager.class));

            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uname = et_u_name.getText().toString();
                paswd = et_pswd.getText().toString();
                // The username is checked before the password, so when both are empty only the
                // username error appears.
                if (uname.equals("") || uname.length() == 0) {
                    et_u_name.setFocusable(true);
                    et_u_name.setError("Please enter username");
                } else if (paswd.length() == 0 || paswd.equals("")) {
                    et_pswd.setError("Please enter Password");
                    et_pswd.setFocusable(true);
                } else {
                    login();
                }
            }
        });

    }
}
