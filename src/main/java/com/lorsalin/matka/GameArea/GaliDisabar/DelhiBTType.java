/*
 * Shows a two-column grid of game types fetched from the server for the user and device stored in
 * the session. onCreate wires the back button and starts the fetch. The Retrofit callback then
 * either fills the RecyclerView with a DelhiGameTypeAdapter or shows the server's message. In
 * every outcome it closes the blocking progress dialog that was opened before the request.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.Model.GameType.GameTypeData;
import com.lorsalin.matka.Model.GameType.GameTypeModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelhiBTType extends AppCompatActivity {

    RecyclerView rec_game_type;

    Session session;

    /**
     * Created anew for each fetch in getGameTypes and closed only from the request callbacks.
     */
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_type);

        session = new Session(this);

        rec_game_type = findViewById(R.id.rec_game_type);

        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        title.setText("Select Game Types");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the dashboard explicitly and finishes this screen so it is not left
                // on the back stack.
                startActivity(new Intent(DelhiBTType.this, MainActivity.class));
                finish();
            }
        });

        getGameTypes(session.getDvid(), session.getUserId());
    }

    /**
     * Sends the game_type request asynchronously, and Retrofit on Android delivers the callbacks
     * on the main thread, so they can touch views directly.
     */
    private void getGameTypes(String dvid, String userId) {

        progressBar = new ProgressDialog(this);

        progressBar.setTitle("Getting your Game Type details\nplease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFA72F")));
        // The user cannot cancel the dialog, so each callback branch below must dismiss it or the
        // screen stays blocked.
        progressBar.setCancelable(false); // Progress Dialog MUST CAN'T BE CANCEL
        progressBar.show();

        Call<GameTypeModel> getGameData = RestClientMain.getApiServices().game_type(userId, dvid,"2");

        getGameData.enqueue(new Callback<GameTypeModel>() {
            @Override
            public void onResponse(Call<GameTypeModel> call, Response<GameTypeModel> response) {

                if (response.isSuccessful()) {

                    // Status "1" marks success; any other status is treated as an error whose text
                    // is in the response field.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {

                        progressBar.dismiss();

                        List<GameTypeData> list = response.body().getBetType();

                        DelhiGameTypeAdapter gameTypeAdapter = new DelhiGameTypeAdapter(DelhiBTType.this, list);
                        RecyclerView.LayoutManager mLayout = new GridLayoutManager(DelhiBTType.this, 2);
                        rec_game_type.setLayoutManager(mLayout);
                        rec_game_type.setAdapter(gameTypeAdapter);

                    } else {

                        Toast.makeText(DelhiBTType.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }

                }else {

                    // An HTTP error shows no message; only the dialog is closed.
                    progressBar.dismiss();
                }

            }

            @Override
            public void onFailure(Call<GameTypeModel> call, Throwable t) {

                // Network or parsing failures are likewise silent apart from closing the dialog.
                progressBar.dismiss();

            }
        });


    }
}
