/*
 * Shows the game types for the current dvid, user and open session in a two-column grid. onCreate
 * reads these values from Session and calls getGameTypes, which puts up a blocking progress
 * dialog, requests the types and hands the returned list to GameTypeAdapter; each callback branch
 * closes the dialog.
 */
package com.lorsalin.matka.GameArea;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsalin.matka.Adapter.GameTypeAdapter;
import com.lorsalin.matka.Model.GameType.GameTypeData;
import com.lorsalin.matka.Model.GameType.GameTypeModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameType extends AppCompatActivity {
    Session session;
    RecyclerView rec_game_type;
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_type);
        session = new Session(this);
        rec_game_type = findViewById(R.id.rec_game_type);

        getGameTypes(session.getDvid(), session.getUserId());
    }

    /**
     * Fetches the types for the session's open session value; status "1" binds them to the grid,
     * any other status shows the server's response text and leaves the grid empty.
     */
    private void getGameTypes(String dvid, String user_id) {

        progressBar = new ProgressDialog(GameType.this);
        progressBar.setTitle("Getting your Game Type details\nplease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        // Not cancelable, so it stays until a callback branch dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();

        RestClientMain.getApiServices().game_type(user_id, dvid, session.getOpenSession()).enqueue(new Callback<GameTypeModel>() {
            @Override
            public void onResponse(Call<GameTypeModel> call, Response<GameTypeModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        List<GameTypeData> list = response.body().getBetType();
                        GameTypeAdapter gameTypeAdapter = new GameTypeAdapter(GameType.this, list);
                        // Each GameTypeData in the list becomes one cell, laid out two per row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(GameType.this, 2);
                        rec_game_type.setLayoutManager(gridLayoutManager);
                        rec_game_type.setAdapter(gameTypeAdapter);
                        // Logs the full body as JSON under the BODY_DATA tag after the grid is
                        // bound.
                        Log.d("BODY_DATA", new Gson().toJson(response.body()));
                    } else {
                        Toast.makeText(GameType.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    // an unsuccessful response has no body
                    Toast.makeText(GameType.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }

            }

            @Override
            public void onFailure(Call<GameTypeModel> call, Throwable t) {
                // A network failure closes the dialog and says why. The grid stays empty.
                Toast.makeText(GameType.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }
}
