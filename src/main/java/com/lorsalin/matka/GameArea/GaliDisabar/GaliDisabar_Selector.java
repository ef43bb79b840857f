/*
 * Shows the list of markets returned for the fixed argument "2" as GaliDisabarAdapter cards.
 * onCreate reads the device id and user id from Session and starts one asynchronous request. A
 * non-cancelable spinner dialog covers the screen until the callback dismisses it. Only a
 * successful response whose status is "1" installs a layout manager and adapter, so any other
 * outcome leaves the list empty.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Model.MarketModel.MarketDatum;
import com.lorsalin.matka.Model.MarketModel.MarketModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GaliDisabar_Selector extends AppCompatActivity {
    RecyclerView starline_market_rec;
    private ProgressDialog progressBar;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_straline_game_selection);
        session = new Session(this);
        starline_market_rec = findViewById(R.id.starline_market_rec);
        getStarlineMarketData(session.getDvid(), session.getUserId());

    }

    private void getStarlineMarketData(String dvid, String userId) {
        progressBar = new ProgressDialog(this);
        progressBar.setTitle("please wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFA72F")));
        // Not cancelable, so the user cannot dismiss the spinner and use the screen before the
        // request ends.
        progressBar.setCancelable(false);
        progressBar.show();
        // The service takes the user id before the device id, the reverse of this method's
        // parameter order. The third argument "2" is sent unchanged with every request from this
        // screen.
        RestClientMain.getApiServices().starLine_market_data(userId, dvid, "2").enqueue(new Callback<MarketModel>() {
            @Override
            public void onResponse(Call<MarketModel> call, Response<MarketModel> response) {
                // A failed HTTP status or a body status other than "1" only dismisses the spinner,
                // with no message to the user.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        List<MarketDatum> marketData = response.body().getMarketData();
                        GaliDisabarAdapter adapter = new GaliDisabarAdapter(GaliDisabar_Selector.this, marketData);
                        LinearLayoutManager manager = new LinearLayoutManager(GaliDisabar_Selector.this);
                        starline_market_rec.setLayoutManager(manager);
                        starline_market_rec.setAdapter(adapter);
                    } else {
                        progressBar.dismiss();
                    }
                } else {
                    progressBar.dismiss();
                }

            }

            @Override
            public void onFailure(Call<MarketModel> call, Throwable t) {
                // Prefixing "" turns a null message into the text "null" instead of passing null
                // to makeText.
                Toast.makeText(GaliDisabar_Selector.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }
}
