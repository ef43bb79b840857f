/*
 * Fetches the user's starline market list once, when the screen is created, and shows it in a
 * RecyclerView. onCreate binds the views and calls view(), which opens the Session and starts an
 * asynchronous Retrofit request. On success the callback fills the title and the adapter. When the
 * reply's status is not "1", it shows a dialog whose OK button clears the session and moves to
 * LoginActivity. A progress dialog covers the screen from the request until a callback branch
 * dismisses it.
 */
package com.lorsalin.matka.GameArea.StarlineGame;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lorsalin.matka.Adapter.StarlineMarketManagerAdapter;
import com.lorsalin.matka.GameArea.StarlineGame.StarLinemodel.StarlineMarketData;
import com.lorsalin.matka.GameArea.StarlineGame.StarLinemodel.getStarlineMarketModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.StartupScreen.LoginActivity;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarLineGame extends AppCompatActivity {

    TextView play_now, title;
    RecyclerView rec_starline;
    RelativeLayout rel_starline;
    /**
     * A new dialog is created on each getMarketData call, and the callbacks dismiss whichever
     * instance this field holds when they run.
     */
    private ProgressDialog progressBar;
    FragmentManager fm;
    /**
     * The request reads its ids from this field and logout wipes it, so logout relies on view()
     * having set it first.
     */
    private Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_game);

        fm = getSupportFragmentManager();
        ImageView back = findViewById(R.id.back);
        play_now = findViewById(R.id.play_now);
        rel_starline = findViewById(R.id.rel_starline);
        title = findViewById(R.id.title);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // view() runs only after title is bound, because the success callback writes to title.
        view();

    }

    private void view() {
        // The session must exist before getMarketData runs, because the request reads the user and
        // device ids from it.
        session = new Session(StarLineGame.this);
        rec_starline = findViewById(R.id.rec_starline);
        getMarketData(session.getDvid(), session.getUserId());
    }

    private void getMarketData(String DeviceId, String userId) {
        progressBar = new ProgressDialog(StarLineGame.this);
        progressBar.setTitle("Getting your Market details\nplease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        // The user cannot dismiss the spinner with back or an outside touch, so only a callback
        // branch can close it.
        progressBar.setCancelable(false);
        progressBar.show();

        // The user id goes first, then the device id, then an empty third value, which is the
        // reverse of this method's own parameter order. Retrofit on Android runs the callback on
        // the main thread, so it can touch views directly.
        RestClientMain.getApiServices().starline_gm(userId, DeviceId, "")
                .enqueue(new Callback<getStarlineMarketModel>() {
                    @Override
                    public void onResponse(Call<getStarlineMarketModel> call, Response<getStarlineMarketModel> response) {
                        // A non-2xx HTTP reply only closes the spinner: no message is shown and
                        // the list stays as it was.
                        if (response.isSuccessful()) {
                            // Status is compared with "1" ignoring case, and any other value is
                            // handled as an expired session.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                progressBar.dismiss();
                                List<StarlineMarketData> marketData = response.body().getMarketData();
                                // The title takes its market name from element 0 of the list, if
                                // any. A null name prints as "null", for example "You Are Playing
                                // null Game".
                                if (marketData.size() > 0) {
                                    title.setText("You Are Playing " + marketData.get(0).getMarketName() + " Game");
                                }
                                // The title is selected even when the list is empty, which is what
                                // lets a marquee-ellipsized TextView scroll.
                                title.setSelected(true);

                                // Each successful reply builds a new adapter and layout manager,
                                // which replace any earlier ones.
                                StarlineMarketManagerAdapter starlineMarketManagerAdapter = new StarlineMarketManagerAdapter(StarLineGame.this, marketData);
                                LinearLayoutManager hlv = new LinearLayoutManager(StarLineGame.this);
                                rec_starline.setLayoutManager(hlv);
                                rec_starline.setAdapter(starlineMarketManagerAdapter);
                            } else {
                                showConfirm("Session Expired please login again to play game without problem");
                                progressBar.dismiss();
                            }
                        } else {
                            progressBar.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<getStarlineMarketModel> call, Throwable t) {
                        // Network and parse failures show the throwable's message. A null message
                        // prints as "null".
                        Toast.makeText(StarLineGame.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * The Snackbar is anchored to rel_starline, so this method needs onCreate to have bound that
     * view.
     */
    public void setSnakebar() {
        Snackbar.make(rel_starline, "Betting Closed For Today", Snackbar.LENGTH_LONG).show();
    }

    public void showConfirm(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(message);
        // Pressing OK logs the user out before the dialog closes.
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Clears the stored session, marks login as "NO" and opens LoginActivity. The activity then
     * finishes, so back does not return to it.
     */
    private void logout() {
        session.resetData();
        session.setLogin("NO");
        Intent login_intent = new Intent(this, LoginActivity.class);
        startActivity(login_intent);
        finish();
    }

}
