/*
 * Loads the markets for the market id stored in Session and lists them with
 * StarlineMarketManagerAdapter, titling the screen after the first market. onCreate wires the back
 * button and calls view, which creates the Session before sending the request, so the Session
 * exists before the callback or logout use it. A successful response with a status other than "1"
 * is treated as an expired session. In that case a dialog is shown whose OK button clears Session,
 * marks the user logged out and moves to LoginActivity. A spinner dialog blocks the screen until
 * the callback dismisses it.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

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

public class GaliDisabar_play extends AppCompatActivity {
    FragmentManager fm;
    private ProgressDialog progressBar;
    TextView title, market_name_title, play_now;
    private Session session;
    RecyclerView rec_starline;
    RelativeLayout rel_starline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_game);
        ImageView imageView = findViewById(R.id.back);
        play_now = findViewById(R.id.play_now);
        rel_starline = findViewById(R.id.rel_starline);
        title = findViewById(R.id.title);
        market_name_title = findViewById(R.id.title);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        view();
    }

    private void view() {
        session = new Session(this);
        rec_starline = findViewById(R.id.rec_starline);
        getMarketData(session.getDvid(), session.getUserId());
    }

    private void getMarketData(String dvid, String userId) {
        progressBar = new ProgressDialog(this);
        progressBar.setTitle("please wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFA72F")));
        progressBar.setCancelable(false);
        progressBar.show();
        // The market id comes from Session, so it must be stored before this screen opens. The
        // request sends the user id, the device id, then the market id.
        RestClientMain.getApiServices().starline_gm(userId, dvid, session.getMarketId()).enqueue(new Callback<getStarlineMarketModel>() {
            @Override
            public void onResponse(Call<getStarlineMarketModel> call, Response<getStarlineMarketModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        List<StarlineMarketData> marketData = response.body().getMarketData();
                        // The first market names the screen; an empty list leaves the title as it is.
                        if (marketData.size() > 0) {
                            title.setText("You Are Playing " + marketData.get(0).getMarketName() + " Game");
                            market_name_title.setText(marketData.get(0).getMarketName());
                        }
                        title.setSelected(true);
                        // A new adapter and layout manager are installed on each status "1"
                        // response, replacing any list shown before.
                        StarlineMarketManagerAdapter adapter1 = new StarlineMarketManagerAdapter(GaliDisabar_play.this, marketData);
                        LinearLayoutManager manager = new LinearLayoutManager(GaliDisabar_play.this);
                        rec_starline.setLayoutManager(manager);
                        rec_starline.setAdapter(adapter1);
                    } else {
                        // Any status other than "1" leads to logout once the user presses OK. The
                        // dialog appears before the spinner is dismissed.
                        showConfirm("Session Expired please login again to play game without problem");
                        progressBar.dismiss();
                    }
                } else {
                    progressBar.dismiss();
                }

            }

            @Override
            public void onFailure(Call<getStarlineMarketModel> call, Throwable t) {
                Toast.makeText(GaliDisabar_play.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }


    /**
     * Public and not called within this class. It shows a long-duration snackbar anchored on
     * rel_starline.
     */
    public void setSnakebar() {
        Snackbar.make(rel_starline, "Betting Closed For Today", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Builds a dialog titled with the app name and a single neutral OK button. Pressing OK logs
     * out first and then dismisses the dialog.
     */
    public void showConfirm(String msg) {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                logout();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * setLogin runs after resetData, so the "NO" flag stays in place whatever resetData clears.
     * finish removes this screen so it is not left beneath LoginActivity.
     */
    private void logout() {
        session.resetData();
        session.setLogin("NO");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
