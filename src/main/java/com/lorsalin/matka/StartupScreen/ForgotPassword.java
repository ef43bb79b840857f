/*
 * The request button validates both fields and calls getOtpVerifaciton. That call's success opens
 * otpDialog, the dialog's verify button calls veriFyOTP, and a verified OTP chains into
 * updatePassword. The steps share state in fields: mobile and new_password are captured when the
 * button is pressed and read by later steps and by resend. otpAlert is created by otpDialog and
 * closed by resend or by a successful verification. Each step calls showProgress, which replaces
 * progressBar, and that step's callbacks dismiss it.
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

/**
 * Sets a new password in three server steps: an OTP is sent to the entered mobile number, the OTP
 * is verified, then the new password is stored for the user ID the verification returns. Only the
 * last step returns to LoginActivity.
 */
public class ForgotPassword extends AppCompatActivity {
    ImageView cross;
    Button btn_request;
    /**
     * These are captured on the request click. Resend and updatePassword read the stored values,
     * not the fields.
     */
    EditText et_mobile, et_new_password;
    String mobile, new_password, otp;
    Session session;
    /**
     * Each showProgress call overwrites this field; the callbacks dismiss the dialog it holds at
     * the time the answer arrives.
     */
    private ProgressDialog progressBar;
    /**
     * Stays null until the first successful OTP send; resend and a successful verification dismiss
     * it.
     */
    AlertDialog otpAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        view();
    }

    private void view() {
        session = new Session(ForgotPassword.this);
        et_mobile = findViewById(R.id.et_mobile);
        et_new_password = findViewById(R.id.et_new_password);
        btn_request = findViewById(R.id.btn_request);
        cross = findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotPassword.this.finish();
            }
        });
        // Prefills the number saved by an earlier request, so a retry does not need retyping.
        if (session.getMobile() != null) {
            et_mobile.setText(session.getMobile());
        }
        btn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile = et_mobile.getText().toString();
                new_password = et_new_password.getText().toString();
                // Only the length is checked, exactly 10 characters; "98765" fails here, and
                // digits are not verified. Only the first failing field gets an error.
                if (mobile.length() != 10) {
                    et_mobile.setFocusable(true);
                    et_mobile.setError("Please Enter Correct mobile Number");
                } else if (new_password.length() == 0) {
                    et_new_password.setFocusable(true);
                    et_new_password.setError("Please enter new Password");
                } else {
                    // The call returns at once, so the mobile number is saved to the session
                    // before the OTP answer arrives, even if that send later fails.
                    getOtpVerifaciton(mobile);
                    session.setMobile(mobile);
                }
            }
        });
    }

    /**
     * A new dialog is built for each successful send, and otpAlert is pointed at the newest one.
     */
    private void otpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPassword.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The null parent is passed because the AlertDialog supplies the container for the view.
        View dialogView = inflater.inflate(R.layout.dialog_otpverification, null);
        final EditText topEdit = dialogView.findViewById(R.id.et_otpcode);
        TextView verify = dialogView.findViewById(R.id.btn_submit);
        TextView resend = dialogView.findViewById(R.id.resend);
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp = topEdit.getText().toString();
                // Only emptiness is checked here; the server judges the code. A wrong OTP shows
                // the server's text and leaves the dialog open for another try.
                if (otp.length() == 0) {
                    topEdit.setFocusable(true);
                    topEdit.setError("Please Enter OTP");
                } else {
                    // Uses the mobile field captured at request time, not the text in the form.
                    veriFyOTP(mobile, otp);
                }
            }
        });
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old dialog is closed before the resend. A successful send opens a fresh one;
                // a failed send leaves none, and the user must press request again.
                otpAlert.dismiss();
                getOtpVerifaciton(mobile);
            }
        });
        builder.setView(dialogView);
        otpAlert = builder.create();
        // A transparent window background lets the inflated layout's own background show.
        otpAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpAlert.show();
        // The dialog cannot be dismissed by Back or by touching outside; only resend or a
        // successful verification closes it.
        otpAlert.setCancelable(false);
    }

    private void getOtpVerifaciton(String mobile) {
        showProgress("Sending otp\nto your registered mobile number...");
        RestClientMain.getApiServices().SEND_OTP(mobile, "").enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    // Only status "1" opens the OTP dialog; any other status shows the server's
                    // response text and ends the flow there.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        otpDialog();
                    } else {
                        Toast.makeText(ForgotPassword.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(ForgotPassword.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(ForgotPassword.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    private void veriFyOTP(String mobile, String otp) {
        showProgress("Verifying OTP Codes...");
        RestClientMain.getApiServices().otp_verify(mobile, otp, "").enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        // Both dialogs are closed before the password update starts its own
                        // spinner.
                        otpAlert.dismiss();
                        // The update is keyed by the user ID from the verification answer; the
                        // mobile number is not sent again.
                        updatePassword(response.body().getUserId());
                    } else {
                        Toast.makeText(ForgotPassword.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(ForgotPassword.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(ForgotPassword.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    private void updatePassword(String userID) {
        showProgress("Updating your password...");
        // new_password is the value captured on the request click.
        RestClientMain.getApiServices().update_pass(userID, new_password, "", "").enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    // The toast is shown for any successful HTTP answer before the status is
                    // checked, so both success and refusal show the server's text; only status "1"
                    // leaves the screen.
                    Toast.makeText(ForgotPassword.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // Starting LoginActivity and finishing this screen means Back cannot
                        // return to the reset form.
                        startActivity(new Intent(ForgotPassword.this, LoginActivity.class));
                        finish();
                    }
                } else {
                    Toast.makeText(ForgotPassword.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(ForgotPassword.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    /** A non-cancelable spinner; every answer's path dismisses it. */
    private void showProgress(String title) {
        // A new dialog is created on each call instead of reusing the previous one.
        progressBar = new ProgressDialog(ForgotPassword.this);
        progressBar.setTitle(title);
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        progressBar.setCancelable(false);
        progressBar.show();
    }
}
