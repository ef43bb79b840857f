/*
 * Runs the dashboard after login. onCreate builds the Session that every other method reads, puts
 * HomeFragment in the container only on a fresh start, and starts an asynchronous profile fetch
 * whose answer is written into that session. Menu choices go four ways: openFragment swaps the
 * container, FullDp opens as its own activity, mpinDialog collects a PIN and passes it to setMpin,
 * and logout clears the session. The network methods return at once; their Retrofit callbacks do
 * the follow-up work when the answer arrives.
 */
package com.lorsalin.matka.Dashboard;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorsalin.matka.GameRates.GameRatesFragment;
import com.lorsalin.matka.History.HistoryFragment;
import com.lorsalin.matka.Home.HomeFragment;
import com.lorsalin.matka.KycManager.KycFragment;
import com.lorsalin.matka.Model.LoginModel.LoginModel;
import com.lorsalin.matka.Model.UserProfileModel.UserProfileModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.StartupScreen.LoginActivity;
import com.lorsalin.matka.Support.HelpSupportFragment;
import com.lorsalin.matka.Utils.FullDp;
import com.lorsalin.matka.Wallet.WalletFragment;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard. Shows HomeFragment in the container; the options menu puts the other screens into the
 * container on the back stack, opens the profile picture, sets the MPIN and logs out.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate; every later method and callback uses it, so nothing here may run before
     * onCreate.
     */
    Session session;
    /**
     * setMpin replaces this field on each call, and its callbacks dismiss whatever dialog the
     * field holds when the answer comes. The dialog cannot be cancelled, so a second request
     * cannot start while one is pending.
     */
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session = new Session(MainActivity.this);
        // When the activity is recreated, for example on rotation, the fragment manager restores
        // the container's fragment and back stack itself; replacing again would throw away the
        // restored screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new HomeFragment()).commit();
        }
        // Runs on every creation, recreation included. The call is asynchronous, so the session's
        // name and picture change only after the answer arrives.
        getProfileDetails(session.getUserId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the click consumed; any other id falls through to
        // the superclass.
        switch (item.getItemId()) {
            case R.id.menu_wallet:
                openFragment(new WalletFragment());
                return true;
            case R.id.menu_bid_history:
                openFragment(new HistoryFragment());
                return true;
            case R.id.menu_game_rates:
                openFragment(new GameRatesFragment());
                return true;
            case R.id.menu_kyc:
                openFragment(new KycFragment());
                return true;
            case R.id.menu_support:
                openFragment(new HelpSupportFragment());
                return true;
            case R.id.menu_profile_picture:
                // FullDp is an activity, not a fragment, so it opens on top of the dashboard
                // instead of in the container.
                startActivity(new Intent(MainActivity.this, FullDp.class));
                return true;
            case R.id.menu_set_mpin:
                mpinDialog();
                return true;
            case R.id.menu_logout:
                logout();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back (or a fragment's back button popping the stack) returns to the screen shown before.
     */
    private void openFragment(Fragment fragment) {
        // replace removes the current fragment, and the unnamed back-stack entry lets Back undo
        // each step. For example, Home, then Wallet, then History is undone by Back as History to
        // Wallet to Home.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Stores the full name and picture URL that HomeFragment, DelhiPlyScreenActivity and FullDp
     * read from the session.
     */
    private void getProfileDetails(String userId) {
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the session writes happen there.
        RestClientMain.getApiServices().profile_details(userId, "1").enqueue(new Callback<UserProfileModel>() {
            @Override
            public void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> response) {
                // An HTTP error, a status other than "1" or a network failure leaves the stored
                // name and picture as they were, with no message to the user.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        session.setFullName(response.body().getUserData().getFullName());
                        session.setProfileImage(response.body().getUserData().getProfilePicture());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileModel> call, Throwable t) {

            }
        });
    }

    private void mpinDialog() {
        final EditText et_pin = new EditText(MainActivity.this);
        // Number class with the password variation gives a digit keypad and masks what is typed.
        et_pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps input at 4 characters, so the check in the listener only rejects shorter
        // input: "12" fails and "1234" passes.
        et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et_pin.setHint("4 digit MPIN");
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Set MPIN")
                .setView(et_pin)
                .setPositiveButton("SET", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String pin = et_pin.getText().toString();
                        // The dialog closes after any button press, so after a short PIN the user
                        // must reopen it from the menu.
                        if (pin.length() != 4) {
                            Toast.makeText(MainActivity.this, "Please enter 4 digit MPIN", Toast.LENGTH_SHORT).show();
                        } else {
                            setMpin(pin);
                        }
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * Sends the device's ANDROID_ID, the same value PinManager sends when it checks the MPIN.
     */
    private void setMpin(String pin) {
        // The same ANDROID_ID is sent with the PIN, together with the device brand and model from
        // Build.
        String androidId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        progressBar = new ProgressDialog(MainActivity.this);
        progressBar.setTitle("Setting MPIN...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();
        RestClientMain.getApiServices().set_mpin(session.getUserId(), pin, androidId, Build.BRAND, Build.MODEL).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // The spinner is dismissed first on every path of the answer.
                progressBar.dismiss();
                // The status is not checked here, so the server's text is shown whether or not the
                // PIN was stored.
                if (response.isSuccessful()) {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // throwing.
                    Toast.makeText(MainActivity.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                } else {
                    // For an HTTP error, message() is the reason phrase of the status line.
                    Toast.makeText(MainActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(MainActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    private void logout() {
        // The login flag is set after the reset, so it reads "NO" whatever resetData leaves
        // behind.
        session.resetData();
        session.setLogin("NO");
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        // Finishing removes the dashboard, so Back from LoginActivity does not return to it.
        finish();
    }
}
