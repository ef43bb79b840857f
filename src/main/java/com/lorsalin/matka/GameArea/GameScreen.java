/*
 * Lets the user build a cart of bets for one market and then submit it. On creation it loads the
 * wallet balance, the list of valid bet numbers and the current cart, and starts a five-second
 * schedule that refreshes the server date, the remaining time and whether the open session is
 * still offered. Adding a bid checks the amount and session code, sends the bet to the cart
 * endpoint and then reloads the cart; placing the bid submits the cart total kept in Session. Ids
 * such as the user id, dvid, market and bet type are read from Session, and the pending bet number
 * is kept there and cleared when the screen is left.
 */
package com.lorsalin.matka.GameArea;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsalin.matka.Adapter.CartDataAdapter;
import com.lorsalin.matka.Model.BetNumbers.BetNumbersData;
import com.lorsalin.matka.Model.BetNumbers.BetNumbersModel;
import com.lorsalin.matka.Model.GetCartData.BetCartData;
import com.lorsalin.matka.Model.GetCartData.getCartModel;
import com.lorsalin.matka.Model.ServerTimeDate.ServerTimeDateModel;
import com.lorsalin.matka.Model.UserProfileModel.UserProfileModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.Support.SupportModel;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameScreen extends AppCompatActivity {
    LinearLayout lay_wallet;
    public TextView date, wallet_amt, timer, instruction_bid;
    RadioGroup open_close_sesion;
    CheckBox open_bid, close_bid;
    AutoCompleteTextView bid_number;
    TextView marque_text;
    ImageView img_check, back;

    /**
     * Valid bet numbers from the server; the number field's suggestions and its check mark both
     * read this list, and a typed number counts as valid only if it equals an entry here.
     */
    ArrayList<String> arr = new ArrayList<>();

    RecyclerView rec_bet_num;
    EditText bid_amt;
    LinearLayout lay_starline_bid_detail_txt;
    public Button add_bid, place_bid;

    Session session;
    ScheduledExecutorService scheduler;
    /**
     * Shared by place_bet, getCartData and setPlace_final_bid; each call replaces it with a new
     * dialog, and every callback dismisses whichever dialog the field holds at that moment.
     */
    ProgressDialog progressBar;
    /**
     * Session code sent with each added bet: "1" for open, "2" for close, "0" when
     * getJodiController is "2", and null while no checkbox is chosen, which blocks adding bids in
     * the checkbox layout.
     */
    String str_open_close_sesion;
    /**
     * Date from the latest successful server time response, sent as the bet date; null until the
     * first such response arrives.
     */
    String BD_DATE, TIME;
    Animation blink_anim;

    HorizontalScrollView bided_list;
    String my_var;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_screen);

        session = new Session(this);
        lay_wallet = findViewById(R.id.lay_wallet);
        date = findViewById(R.id.date);
        open_close_sesion = findViewById(R.id.open_close_sesion);
        open_bid = findViewById(R.id.open_bid);
        close_bid = findViewById(R.id.close_bid);
        timer = findViewById(R.id.timer);
        bid_number = findViewById(R.id.bid_number);
        marque_text = findViewById(R.id.marque_text);
        img_check = findViewById(R.id.img_check);
        rec_bet_num = findViewById(R.id.rec_bet_num);
        bid_amt = findViewById(R.id.bid_amt);
        lay_starline_bid_detail_txt = findViewById(R.id.lay_starline_bid_detail_txt);
        add_bid = findViewById(R.id.add_bid);
        place_bid = findViewById(R.id.place_bid);
        instruction_bid = findViewById(R.id.instruction_bid);
        back = findViewById(R.id.back);
        bided_list = findViewById(R.id.bided_list);
        wallet_amt = findViewById(R.id.wallet_amt);

        lay_wallet.setVisibility(View.VISIBLE);
        blink_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // Fetches the wallet balance once at start; getCartData fetches it again after each
        // successful cart load.
        getProfileDetails(session.getUserId(), "1");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored bet number so the next visit starts with an empty number
                // field.
                session.setBidNumber("");
                finish();
            }
        });

        // Three layouts: if getOpenCloseHandle is "1" the code is fixed to "1" and a marquee
        // replaces the checkboxes; else if getJodiController is "2" the code is fixed to "0";
        // otherwise the user picks open or close with the checkboxes and the code stays null until
        // then.
        if (session.getOpenCloseHandle().equalsIgnoreCase("1")) {
            open_close_sesion.setVisibility(View.GONE);
            lay_starline_bid_detail_txt.setVisibility(View.VISIBLE);
            marque_text.setText(session.getMarketDetailTxt());
            // A TextView with marquee ellipsizing scrolls only while selected, so this starts the
            // scrolling text.
            marque_text.setSelected(true);
            str_open_close_sesion = "1";
        } else if ("2".equalsIgnoreCase(session.getJodiController())) {
            open_close_sesion.setVisibility(View.GONE);
            lay_starline_bid_detail_txt.setVisibility(View.VISIBLE);
            marque_text.setText(session.getMarketDetailTxt());
            marque_text.setSelected(true);
            str_open_close_sesion = "0";
        } else {
            open_close_sesion.setVisibility(View.VISIBLE);
            lay_starline_bid_detail_txt.setVisibility(View.GONE);
        }

        // Loads valid numbers for the session's bet type; the suggestion and match listeners are
        // attached only when that response arrives.
        getGamesNumbers(session.getDvid(), session.getUserId());

        place_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPlace_final_bid(session.getUserId(), session.getDvid());
            }
        });
        Runnable r = new Runnable() {
            public void run() {
                //getting server Time....
                getServerTimeDate();
            }
        };

        // The runnable only enqueues a request, so the scheduler thread never touches views;
        // Retrofit runs the callback on the main thread. The first run is immediate (delay 0),
        // then every 5 seconds until onDestroy shuts the scheduler down.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(r, 0, 5, TimeUnit.SECONDS);

        // Shows any bets already in the cart; the result also decides whether the place button,
        // instruction and list are shown.
        getCartData(session.getDvid(), session.getUserId());

        // Restores a number kept in Session; it is cleared on back, on destroy and after a bet is
        // added.
        if (session.getBidNumber() != null) {
            bid_number.setText(session.getBidNumber());
        }

        add_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The amount is trimmed, so " 50 " is read as 50.
                String str_bet_amt = bid_amt.getText().toString().trim();

                // Fixed-session layout: no session check is needed here because onCreate already
                // set the code to "1".
                if (session.getOpenCloseHandle().equalsIgnoreCase("1")) {

                    if (str_bet_amt.equals("")) {
                        bid_amt.setError("Please enter some coins");
                        Toast.makeText(GameScreen.this, "Please enter some coins", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(str_bet_amt) < 10) {
                        Toast.makeText(GameScreen.this, "Please enter minimum 10 coins", Toast.LENGTH_SHORT).show();
                        bid_amt.setError("Please enter minimum 10 coins");
                    } else if (bid_number == null) {
                        Toast.makeText(GameScreen.this, "Please enter Any number", Toast.LENGTH_SHORT).show();
                        bid_amt.setError("Please enter Any number");
                    } else {
                        String bet_number = bid_number.getText().toString();
                        // BD_DATE is passed as is, so a bet added before the first server time
                        // response carries null.
                        place_bet(str_bet_amt, session.getUserId(), session.getDvid(), str_open_close_sesion, session.getStarlineId(), BD_DATE, bet_number);
                    }
                } else {
                    if (str_bet_amt.equals("")) {
                        bid_amt.setError("Please enter some coins");
                        Toast.makeText(GameScreen.this, "Please enter some coins", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(str_bet_amt) < 10) {
                        Toast.makeText(GameScreen.this, "Please enter minimum 10 coins", Toast.LENGTH_SHORT).show();
                        bid_amt.setError("Please enter minimum 10 coins");
                    } else if (str_open_close_sesion == null) {
                        Toast.makeText(GameScreen.this, "Please choose an Game sassion", Toast.LENGTH_LONG).show();
                        open_close_sesion.startAnimation(blink_anim);
                    } else if (bid_number == null) {
                        if (session.getJodiController().equalsIgnoreCase("2")) {
                            str_open_close_sesion = "0";
                        }
                        Toast.makeText(GameScreen.this, "Please enter Any number", Toast.LENGTH_SHORT).show();
                        bid_amt.setError("Please enter Any number");
                    } else {
                        // The number is sent exactly as typed; add_bid is only shown when that
                        // text matches an entry in arr.
                        String bet_number = bid_number.getText().toString();
                        place_bet(str_bet_amt, session.getUserId(), session.getDvid(), str_open_close_sesion, session.getStarlineId(), BD_DATE, bet_number);
                    }
                }


            }
        });
    }

    /**
     * The two checkboxes act as an either-or pair. Clicking one unchecks the other and sets the
     * session code, "1" for open and "2" for close; unchecking it leaves no session chosen.
     */
    public void onCheckboxClickedOpenCloseSession(View view) {
        // The id tells which box was clicked; any other view leaves the code unchanged.
        switch (view.getId()) {
            case R.id.open_bid:
                close_bid.setChecked(false);
                str_open_close_sesion = open_bid.isChecked() ? "1" : null;
                break;
            case R.id.close_bid:
                open_bid.setChecked(false);
                str_open_close_sesion = close_bid.isChecked() ? "2" : null;
                break;
        }
    }

    /**
     * Adds one bet to the server-side cart. On status "1" it reloads the cart, clears the amount
     * and the stored number; any other status, HTTP error or network failure shows a toast with
     * the server message, HTTP message or exception message.
     */
    private void place_bet(String str_bet_amt, String user_id, String dvid, String str_open_close_sesion,
                           String st_id, String db_date, String bet_number) {

        progressBar = new ProgressDialog(this);
        progressBar.setTitle("Getting your Game Type details\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        // Not cancelable, so it stays up until one of the callback branches dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();

        RestClientMain.getApiServices().BET_add_to_CART_DATA(user_id, dvid, str_open_close_sesion,
                str_bet_amt, bet_number, session.getMarketId(), session.getBetTypeId(), st_id, db_date, "")
                .enqueue(new Callback<SupportModel>() {
                    @Override
                    public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                        // Gson writes a null body as "null", so this log also runs for
                        // unsuccessful responses.
                        Log.d("Response", "onResponse: " + new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // Dismiss before getCartData, which replaces progressBar with its
                                // own dialog; in the other order this dialog would lose its only
                                // reference and stay on screen.
                                progressBar.dismiss();
                                getCartData(session.getDvid(), session.getUserId());
                                // Only the amount field is cleared; the number field keeps its
                                // text, while the Session copy of the number is reset.
                                bid_amt.setText("");
                                session.setBidNumber("");
                            } else {
                                Toast.makeText(GameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                                progressBar.dismiss();
                            }
                        } else {
                            // an unsuccessful response has no body
                            Toast.makeText(GameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                            progressBar.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<SupportModel> call, Throwable t) {
                        Toast.makeText(GameScreen.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Clears the stored number before the activity is torn down so a later visit does not
        // refill the field.
        session.setBidNumber("");
        super.onDestroy();
        scheduler.shutdown();   // ends the server-time polls, as DelhiPlyScreenActivity does
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared here as well, matching the back arrow's handler.
        session.setBidNumber("");
    }

    /**
     * Reloads the cart and the wallet. Status "1" binds the returned bets to rec_bet_num and
     * refreshes the balance; any other status hides the place button, instruction and list; HTTP
     * errors only close the dialog and network failures also show the exception message.
     */
    public void getCartData(String dvid, String user_id) {

        progressBar = new ProgressDialog(this);
        progressBar.setTitle("Getting your Game Type details\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();

        RestClientMain.getApiServices().get_cart_data(user_id, dvid, "").enqueue(new Callback<getCartModel>() {
            @Override
            public void onResponse(Call<getCartModel> call, Response<getCartModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        List<BetCartData> list = response.body().getBetCartData();
                        // An empty list leaves the three views as they were; this branch only ever
                        // makes them visible.
                        if (list.size() > 0) {
                            place_bid.setVisibility(View.VISIBLE);
                            instruction_bid.setVisibility(View.VISIBLE);
                            bided_list.setVisibility(View.VISIBLE);
                        }
                        // Re-reads the wallet on every successful cart load, so the balance is
                        // refreshed after each bet added or placed.
                        getProfileDetails(session.getUserId(), "1");
                        // A new adapter and layout manager are set on each load, replacing the
                        // previous list rather than updating it.
                        CartDataAdapter cartDataAdapter = new CartDataAdapter(GameScreen.this, list);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GameScreen.this);
                        rec_bet_num.setLayoutManager(linearLayoutManager);
                        rec_bet_num.setAdapter(cartDataAdapter);
                    } else {
                        // Without a cart there is nothing to submit, so the place button and its
                        // instruction are hidden along with the list.
                        place_bid.setVisibility(View.GONE);
                        instruction_bid.setVisibility(View.GONE);
                        bided_list.setVisibility(View.GONE);
                        progressBar.dismiss();
                    }

                } else {
                    // The list keeps its last contents on an HTTP error.
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<getCartModel> call, Throwable t) {
                Toast.makeText(GameScreen.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Writes the wallet balance into wallet_amt on status "1"; other statuses, HTTP errors and
     * network failures leave the shown balance unchanged and show nothing.
     */
    private void getProfileDetails(String user_id, String screenshot) {
        RestClientMain.getApiServices().profile_details(user_id, screenshot).enqueue(new Callback<UserProfileModel>() {
            @Override
            public void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {

                        wallet_amt.setText(response.body().getUserData().getUserWallet());

                    }
                }

            }

            @Override
            public void onFailure(Call<UserProfileModel> call, Throwable t) {

            }
        });

    }

    /**
     * Called every 5 seconds by the scheduler. A status "1" response updates the date, remaining
     * time, open checkbox and BD_DATE; any other response shows a toast, so a lasting server error
     * repeats that toast on every poll.
     */
    private void getServerTimeDate() {
        RestClientMain.getApiServices().server_time(session.getUserId(), session.getDvid(), session.getMarketId(), session.getActionId(),
                session.getStarlineId())
                .enqueue(new Callback<ServerTimeDateModel>() {
                    @Override
                    public void onResponse(Call<ServerTimeDateModel> call, Response<ServerTimeDateModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("1")) {

                                date.setText(response.body().getCurrentDate());
                                // Shown as the server sends it; there is no local countdown
                                // between polls.
                                timer.setText("Remaining time = " + response.body().getMarketCloseRemainingTime());

                                // When the open session is unavailable, only the close choice is
                                // left. setChecked does not perform a click, so the close session
                                // code is set here as the checkbox click handler would set it.
                                if (response.body().getOpenSessionStatus().equalsIgnoreCase("1")) {
                                    // If a later poll reports the open session again, the open box
                                    // reappears while the close box and code "2" stay as set by an
                                    // earlier poll.
                                    open_bid.setVisibility(View.VISIBLE);
                                } else {
                                    open_bid.setVisibility(View.GONE);
                                    close_bid.setChecked(true);
                                    str_open_close_sesion = "2";
                                }
                                // Same value as the shown date; place_bet always sends the last
                                // date the server reported.
                                BD_DATE = response.body().getCurrentDate();

                            } else {
                                Toast.makeText(GameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(GameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerTimeDateModel> call, Throwable t) {
                        // A failure is tried again by the 5-second schedule.
                    }
                });

    }

    /**
     * Submits the whole cart. On status "1" it thanks the user and reloads both cart and wallet;
     * otherwise it shows the server message, HTTP message or exception message.
     */
    private void setPlace_final_bid(String user_id, String dvid) {

        progressBar = new ProgressDialog(this);
        progressBar.setTitle("Verifying bid\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        progressBar.setCancelable(false);
        progressBar.show();

        // The total sent comes from Session, not from the list shown on screen.
        RestClientMain.getApiServices().place_final_bid(user_id, dvid, session.getBidTotal())
                .enqueue(new Callback<SupportModel>() {
                    @Override
                    public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Toast.makeText(GameScreen.this, "Thanks Your Bid Submitted Successfully", Toast.LENGTH_SHORT).show();
                                // Dismissed before getCartData replaces progressBar with its own
                                // dialog.
                                progressBar.dismiss();
                                getCartData(session.getDvid(), session.getUserId());
                                getProfileDetails(session.getUserId(), "1");

                            } else {
                                Toast.makeText(GameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                                progressBar.dismiss();
                            }


                        } else {
                            Log.d("RESPO", "" + response.message());
                            Toast.makeText(GameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                            progressBar.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<SupportModel> call, Throwable t) {
                        Toast.makeText(GameScreen.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                });

    }

    /**
     * Loads the bet numbers for the session's bet type into arr and wires the number field:
     * suggestions from the first typed character, and a check mark plus the add button only for an
     * exact match.
     */
    private void getGamesNumbers(String dvid, String user_id) {
        RestClientMain.getApiServices().bet_numbers(user_id, dvid, session.getBetTypeId()).enqueue(new Callback<BetNumbersModel>() {
            // Kept on the callback object so the item click listener can read the chosen
            // suggestion from it.
            private ArrayAdapter adapter;

            @Override
            public void onResponse(Call<BetNumbersModel> call, Response<BetNumbersModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {

                        List<BetNumbersData> list = response.body().getBetNumbers();
                        // Appends without clearing arr; onCreate makes this call once, so the list
                        // holds one copy of the server's numbers.
                        for (int i = 0; i < list.size(); i++) {
                            String som_val = list.get(i).getNumber();
                            arr.add(som_val);
                        }
                        adapter = new ArrayAdapter<String>(GameScreen.this, android.R.layout.select_dialog_item, arr);

                        bid_number.setThreshold(1);//will start working from first character
                        bid_number.setAdapter(adapter);

                        bid_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                my_var = adapter.getItem(position).toString();
                            }
                        });

                        bid_number.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                my_var = null;

                            }

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                // Exact, case-sensitive match: with "123" in arr, "12" or "1234"
                                // shows the do-not-disturb icon in theme_color and hides add_bid,
                                // while "123" shows the green done icon and add_bid. SRC_IN tints
                                // only the icon's opaque pixels.
                                if (arr.contains(editable.toString())) {
                                    img_check.setColorFilter(ContextCompat.getColor(GameScreen.this, R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
                                    img_check.setImageResource(R.drawable.ic_done_black_24dp);
                                    add_bid.setVisibility(View.VISIBLE);
                                } else {
                                    img_check.setColorFilter(ContextCompat.getColor(GameScreen.this, R.color.theme_color), android.graphics.PorterDuff.Mode.SRC_IN);
                                    img_check.setImageResource(R.drawable.ic_do_not_disturb_black_24dp);
                                    add_bid.setVisibility(View.GONE);
                                }

                            }
                        });

                    } else {
                        // With a status other than "1" no listeners are attached, so typing never
                        // changes the icon or add_bid.
                        Toast.makeText(GameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure is silent; arr stays empty and the field gets no suggestions or
            // listeners.
            @Override
            public void onFailure(Call<BetNumbersModel> call, Throwable t) {

            }
        });
    }
}
