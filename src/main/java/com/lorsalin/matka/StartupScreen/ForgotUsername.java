/*
 * Recovers a forgotten username in three server steps. The entered mobile number is sent to
 * request an OTP, a dialog collects the code for checking, and the verified user id is then sent
 * to a forgot-username endpoint before the login screen opens again. Each step starts only from
 * the success callback of the step before it, so the chain is getOtpVerifaciton, then otpDialog,
 * then veriFyOTP, then SendUserName. The mobile number is kept both in a field and in Session.
 * Every step shares the single progressBar field and puts a new dialog into it.
 */
package com.lorsalin.matka.StartupScreen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorsalin.matka.Model.LoginModel.LoginModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotUsername extends AppCompatActivity {
    ImageView cross;
    Button btn_request;
    EditText et_mobile;
    /**
     * mobile holds the number last submitted, and the Resend handler sends it again; otp holds the
     * last code typed into the dialog.
     */
    String mobile, otp;
    Session session;
    /**
     * Shared by all three requests. Each request creates a new dialog here, and its callbacks
     * dismiss whichever dialog the field holds when they run.
     */
    private ProgressDialog progressBar;
    /**
     * Set each time otpDialog runs. A successful verification dismisses it, and Resend dismisses
     * it before asking for a new code.
     */
    AlertDialog otpAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_username);
        view();

    }

    private void view() {
        session = new Session(ForgotUsername.this);
        et_mobile = findViewById(R.id.et_mobile);
        btn_request = findViewById(R.id.btn_request);
        cross = findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotUsername.this.finish();
            }
        });
        // Fills in the number saved by an earlier request so a returning user need not type it
        // again.
        if (session.getMobile() != null) {
            et_mobile.setText(session.getMobile());
        }
        btn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile = et_mobile.getText().toString();
                // Only exactly ten characters pass. For example, "98765" (five characters) or an
                // empty field shows the error and sends no request.
                if (mobile.equals("") || mobile.length() != 10) {
                    et_mobile.setFocusable(true);
                    et_mobile.setError("Please Enter Correct mobile Number");
                } else {
                    // The OTP request is asynchronous, so the number saved to the session on the
                    // next line is in place before the dialog's verify button reads it back.
                    getOtpVerifaciton(mobile);
                    session.setMobile(mobile);
                }
            }
        });

    }

    private void otpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotUsername.this);

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_otpverification, null);
        final EditText topEdit = dialogView.findViewById(R.id.et_otpcode);
        TextView verify = dialogView.findViewById(R.id.btn_submit);
        TextView resend = dialogView.findViewById(R.id.resend);
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                otp = topEdit.getText().toString();
                // An empty code is marked on the field itself, and no verification is sent.
                if (otp.equals("") && otp.length() == 0) {
                    topEdit.setFocusable(true);
                    topEdit.setError("Please Enter OTP");
                } else {
                    // The number is read from the session, where the request button saved it, not
                    // from the mobile field.
                    veriFyOTP(session.getMobile(), otp);
                }

            }
        });
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current dialog is closed first because a successful resend opens a new one
                // through otpDialog and stores it in otpAlert.
                otpAlert.dismiss();
                getOtpVerifaciton(mobile);
            }
        });
        builder.setView(dialogView);

        otpAlert = builder.create();
        otpAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpAlert.show();
        // With cancelling turned off, Back and taps outside do not close the dialog. It closes
        // after a successful verification or when Resend is pressed.
        otpAlert.setCancelable(false);

    }

    private void veriFyOTP(String mobile, String otp) {
        progressBar = new ProgressDialog(this);
        progressBar.setTitle("Verifying OTP Codes...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        progressBar.setCancelable(false);
        progressBar.show();
        RestClientMain.getApiServices().otp_verify(mobile, otp, "").enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    // A status of "1", compared without regard to case, means success. Any other
                    // status shows the server's response text and leaves the OTP dialog open for
                    // another try.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        otpAlert.dismiss();
                        // The verified user id is stored in the session and passed on to request
                        // the username.
                        session.setUserId(response.body().getUserId());
                        SendUserName(response.body().getUserId());
                    } else {
                        Toast.makeText(ForgotUsername.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(ForgotUsername.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(ForgotUsername.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });


    }

    private void getOtpVerifaciton(String mobile) {
        progressBar = new ProgressDialog(ForgotUsername.this);
        progressBar.setTitle("Sending otp\nto your registered mobile number...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        progressBar.setCancelable(false);
        progressBar.show();
        RestClientMain.getApiServices().SEND_OTP(mobile, "").enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    // Only a success status opens the OTP dialog. On an error status or a network
                    // failure, the message is shown as a toast and the user stays on the entry
                    // screen.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        otpDialog();
                    } else {
                        Toast.makeText(ForgotUsername.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(ForgotUsername.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(ForgotUsername.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });

    }

    private void SendUserName(String userID) {
        progressBar = new ProgressDialog(ForgotUsername.this);
        progressBar.setTitle("Sending otp\nto your registered mobile number...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        progressBar.setCancelable(false);
        progressBar.show();
        RestClientMain.getApiServices().forgot_user_name(userID).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        // Once the server accepts the request, the login screen opens and this
                        // activity finishes, so Back does not lead into the recovery flow again.
                        startActivity(new Intent(ForgotUsername.this, LoginActivity.class));
                        finish();
                    } else {
                        Toast.makeText(ForgotUsername.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(ForgotUsername.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(ForgotUsername.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });


    }


}
