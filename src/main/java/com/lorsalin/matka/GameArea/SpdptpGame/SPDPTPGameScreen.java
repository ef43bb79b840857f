/*
 * Lets the user build panel-group bids into a server-side cart and then submit the whole cart as a
 * final bid. On start it reads Session to choose which selector group to show, loads the wallet
 * balance and the current cart, and polls server time every five seconds to fill the date, the
 * countdown and the open/close session choice. Picking a game type or typing an ank calls
 * getSDTPPair, whose reply sets the group number, the minimum coins in calculation and whether
 * add_bid shows. add_bid checks the amount and calls place_bet, which reloads the cart on success,
 * and place_bid sends the cart through setPlace_final_bid. Shared state sits in fields and in
 * Session, whose game type must be set before the number and group lookups run.
 */
package com.lorsalin.matka.GameArea.SpdptpGame;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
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

import com.lorsalin.matka.GameArea.SpdptpGame.SDTByAnkModel.SDTbyAnkModel;
import com.lorsalin.matka.GameArea.SpdptpGame.SDTModel.SDTGameData;
import com.lorsalin.matka.GameArea.SpdptpGame.SDTModel.SDTModel;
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

public class SPDPTPGameScreen extends AppCompatActivity {
    public TextView date;
    /**
     * b_amt mirrors the amount field, while bid_group_num and BD_DATE come from the last group
     * lookup and the last server time reply, so they stay null until those replies arrive and
     * place_bet sends whatever they hold.
     */
    String my_var , TIME, bid_group_num, b_amt, BD_DATE;
    ImageView back, img_check;
    ProgressDialog progressBar;
    public TextView timer, instruction_bid, wallet_amt;
    TextView num_group;
    RadioGroup open_close_sesion, grp_spdptp, grp_oddeven;
    RecyclerView rec_bet_num;
    public Button add_bid, place_bid;
    EditText bid_number;
    EditText bid_amt;
    CheckBox sp, dp, tp, odd, open_bid, close_bid, even;
    LinearLayout lay_wallet, bid_lay;
    HorizontalScrollView bided_list;
    /**
     * Minimum coins for the chosen group. It starts at 10 and is replaced after each group lookup
     * that returns data, by panel count times price per panel.
     */
    int calculation = 10;
    Session session;
    /**
     * Single-thread scheduler that runs the server-time poll; onDestroy shuts it down.
     */
    ScheduledExecutorService scheduler;
    /**
     * Session code sent as openSession to place_bet: "1" for open, "2" for close, and null after
     * the user unchecks the box that was checked.
     */
    String str_open_close_sesion;
    /**
     * Collects open ank values from getGamesNumbers; each reply appends to it and nothing here
     * clears it.
     */
    ArrayList<String> arr = new ArrayList<>();
    Animation blink_anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_dp_tp_game_screen);

        // Session is built first because the bet type check, the profile request and every later
        // request read their ids from it.
        session = new Session(SPDPTPGameScreen.this);
        lay_wallet = findViewById(R.id.lay_wallet);
        date = findViewById(R.id.date);
        open_close_sesion = findViewById(R.id.open_close_sesion);
        grp_spdptp = findViewById(R.id.grp_spdptp);
        grp_oddeven = findViewById(R.id.grp_oddeven);
        odd = findViewById(R.id.odd);
        even = findViewById(R.id.even);
        sp = findViewById(R.id.sp);
        dp = findViewById(R.id.dp);
        tp = findViewById(R.id.tp);
        lay_wallet = findViewById(R.id.lay_wallet);
        date = findViewById(R.id.date);
        open_close_sesion = findViewById(R.id.open_close_sesion);
        open_bid = findViewById(R.id.open_bid);
        close_bid = findViewById(R.id.close_bid);
        timer = findViewById(R.id.timer);
        bid_number = findViewById(R.id.bid_number);
        img_check = findViewById(R.id.img_check);
        rec_bet_num = findViewById(R.id.rec_bet_num);
        bid_amt = findViewById(R.id.bid_amt);
        add_bid = findViewById(R.id.add_bid);
        place_bid = findViewById(R.id.place_bid);
        instruction_bid = findViewById(R.id.instruction_bid);
        back = findViewById(R.id.back);
        bided_list = findViewById(R.id.bided_list);
        wallet_amt = findViewById(R.id.wallet_amt);
        num_group = findViewById(R.id.num_group);
        bid_lay = findViewById(R.id.bid_lay);

        // When the bet type id in Session is "9", the panel type selectors and the ank entry row
        // are hidden and the odd/even group is shown, so the group lookup is started from
        // onCheckedOddEven instead of from typing.
        if (session.getBetTypeId().equalsIgnoreCase("9")){
            grp_spdptp.setVisibility(View.GONE);
            bid_lay.setVisibility(View.GONE);
            grp_oddeven.setVisibility(View.VISIBLE);
        }
        lay_wallet.setVisibility(View.VISIBLE);
        // Open is the default session until a server time reply hides the open option and switches
        // to close.
        str_open_close_sesion = "1";
        open_bid.setChecked(true);

        blink_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // Loads the wallet balance once up front; getCartData loads it again after every cart
        // load.
        getProfileDetails(session.getUserId(), "1");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored bid number before leaving, as onDestroy and onBackPressed also
                // do on every other exit path.
                session.setBidNumber("");
                finish();
            }
        });

        place_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total sent is whatever Session holds from getBidTotal; nothing on this
                // screen computes it.
                setPlace_final_bid(session.getUserId(), session.getDvid());
            }
        });

        Runnable myRunnable1 = new Runnable() {
            @Override
            public void run() {
                getServerTimeDate();
            }
        };

        // Refresh the server time every 5 seconds
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // An initial delay of 0 runs the first poll at once; the scheduler thread only enqueues
        // the request, and Retrofit delivers its callback on the main thread, where the views are
        // updated.
        scheduler.scheduleAtFixedRate(myRunnable1, 0, 5, TimeUnit.SECONDS);

        // Loading the cart at start shows bids already added and makes place_bid visible when the
        // cart has items.
        getCartData(session.getDvid(), session.getUserId());

        bid_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // b_amt always holds what the field holds, so add_bid's checks refuse an empty or
                // too low amount. A lower entry also shows an error at once.
                b_amt = s.toString();
                if (!s.toString().equals("")) {
                    // The text is parsed as an int and compared with calculation, so with
                    // calculation 120 an entry of 50 sets the error while 150 leaves the field
                    // clean.
                    int amt = Integer.valueOf(s.toString());
                    if (amt < calculation) {
                        bid_amt.setError("Please enter minimum " + String.valueOf(calculation) + " coins");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bid_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String print_txt = s.toString();
                // Each edit sends a lookup with the whole current text, so typing "12" sends one
                // request for "1" and another for "12".
                getSDTPPair(print_txt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        add_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and the first that fails shows its message without
                // sending anything. With calculation 120 and an amount of 100, the second branch
                // fires; if a group's calculation is below 10, say 8, an amount of 9 passes that
                // branch and is stopped by the fixed floor of 10 in the third.
                if (b_amt == null || b_amt.equals("")) {
                    bid_amt.setError("Please enter some coins");
                    Toast.makeText(SPDPTPGameScreen.this, "Please enter some coins", Toast.LENGTH_SHORT).show();
                } else if (calculation > Integer.valueOf(b_amt)) {
                    bid_amt.setError("Please enter minimum " + String.valueOf(calculation) + " coins");
                } else if (10 > Integer.parseInt(b_amt)) {
                    Toast.makeText(SPDPTPGameScreen.this, "Please enter minimum 10 coins", Toast.LENGTH_SHORT).show();
                    bid_amt.setError("Please enter minimum 10 coins");
                } else if (open_close_sesion == null) {
                    open_close_sesion.startAnimation(blink_anim);
                    Toast.makeText(SPDPTPGameScreen.this, "Please choose an Game Session", Toast.LENGTH_LONG).show();
                } else if (grp_spdptp == null) {
                    grp_spdptp.startAnimation(blink_anim);
                    Toast.makeText(SPDPTPGameScreen.this, "Please choose an Game Type", Toast.LENGTH_LONG).show();
                } else if (bid_number == null) {
                    Toast.makeText(SPDPTPGameScreen.this, "Please enter Any number", Toast.LENGTH_SHORT).show();
                    bid_amt.setError("Please enter Any number");
                } else {
                    String select_bid_ank = bid_number.getText().toString();
                    // The cart request itself carries bid_group_num from the last successful
                    // getSDTPPair reply, together with the session code and BD_DATE.
                    place_bet(b_amt, session.getUserId(), session.getDvid(), str_open_close_sesion, session.getStarlineId(), BD_DATE, select_bid_ank);
                }
            }
        });
    }

    /**
     * Each branch unchecks the other two boxes so they act as one choice, clears the entered
     * number and stores game type "1", "2" or "3" in Session before the two requests, because both
     * read the game type from Session. Clearing bid_number also fires its TextWatcher, which sends
     * one more group lookup with the empty text.
     */
    public void onCheckboxClicked(View view) {
        // Check which checkbox was clicked
        if (view.getId() == R.id.sp) {
            dp.setChecked(false);
            tp.setChecked(false);
            bid_number.setText("");
            session.setGameType("1");
            getGamesNumbers();
            getSDTPPair("");
        }
        if (view.getId() == R.id.dp) {
            sp.setChecked(false);
            tp.setChecked(false);
            bid_number.setText("");
            session.setGameType("2");
            getGamesNumbers();
            getSDTPPair("");
        }
        if (view.getId() == R.id.tp) {
            sp.setChecked(false);
            dp.setChecked(false);
            bid_number.setText("");
            session.setGameType("3");
            getGamesNumbers();
            getSDTPPair("");
        }
    }

    /**
     * Odd stores game type "1" and even "2", and each then asks for the group with ank "1" or "2";
     * the cleared number field sends a further lookup through its TextWatcher.
     */
    public void onCheckedOddEven(View view){
        if (view.getId() == R.id.odd) {
            even.setChecked(false);
            bid_number.setText("");
            session.setGameType("1");
            getSDTPPair("1");
        }
        if (view.getId() == R.id.even) {
            odd.setChecked(false);
            bid_number.setText("");
            session.setGameType("2");
            getSDTPPair("2");
        }
    }

    /**
     * Unchecking the other box keeps at most one session chosen; tapping the box that is already
     * checked unchecks it, and the code becomes null.
     */
    public void onCheckboxClickedOpenCloseSession(View view) {
        // Check which checkbox was clicked
        int id = view.getId();
        if (id == R.id.close_bid) {
            open_bid.setChecked(false);
            str_open_close_sesion = close_bid.isChecked() ? "2" : null;
        } else if (id == R.id.open_bid) {
            close_bid.setChecked(false);
            str_open_close_sesion = open_bid.isChecked() ? "1" : null;
        }
    }

    private void place_bet(String b_amt, String userId, String dvid, String openSession, String starlineId, String bd_date, String select_bid_ank) {
        // The dialog cannot be cancelled by the user, so each branch of the callback has to
        // dismiss it.
        progressBar = new ProgressDialog(SPDPTPGameScreen.this);
        progressBar.setTitle("Getting your Game Type details\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();

        // Besides the arguments, the request takes the group from the last lookup and the market
        // id, bet type id and game type stored in Session.
        Call<SupportModel> call = RestClientMain.getApiServices().BET_add_to_CART_DATA(userId, dvid, openSession, b_amt, bid_group_num, session.getMarketId(), session.getBetTypeId(), starlineId, bd_date, session.getGameType());
        call.enqueue(new Callback<SupportModel>() {
            @Override
            public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                if (response.isSuccessful()) {
                    // On status "1" the cart is reloaded, which shows its own dialog, and the
                    // amount field is cleared; its TextWatcher then sets b_amt to "", so the next
                    // add_bid requires a new amount.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();

                        getCartData(session.getDvid(), session.getUserId());
                        bid_amt.setText("");
                        session.setBidNumber("");
                    } else {
                        // On any other status the server's message is shown and the cart is left
                        // as it was.
                        Toast.makeText(SPDPTPGameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(SPDPTPGameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SupportModel> call, Throwable t) {
                Toast.makeText(SPDPTPGameScreen.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });    }

    @Override
    protected void onDestroy() {
        // Clearing happens before super.onDestroy so the stored number is reset on this path as
        // well.
        session.setBidNumber("");
        super.onDestroy();
        scheduler.shutdown();   // ends the server-time polls, as DelhiPlyScreenActivity does
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and the bid number is cleared again here in
        // case onDestroy runs later.
        session.setBidNumber("");
    }

    public void getCartData(String myDvid, String myUserId) {
        // Each call builds a new dialog and stores it in progressBar; place_bet and
        // setPlace_final_bid dismiss their own dialog before calling here, so the field then
        // points to the one being shown.
        progressBar = new ProgressDialog(SPDPTPGameScreen.this);
        progressBar.setTitle("Getting your Game Type details\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();

        Call<getCartModel> cart_data = RestClientMain.getApiServices().get_cart_data(myUserId, myDvid, "");
        cart_data.enqueue(new Callback<getCartModel>() {
            @Override
            public void onResponse(Call<getCartModel> call, Response<getCartModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();

                        List<BetCartData> betCartData = response.body().getBetCartData();
                        // The bid controls are shown only when the cart has items; a status "1"
                        // reply with an empty list leaves their visibility as it was, while any
                        // other status hides them.
                        if (betCartData.size() > 0) {
                            place_bid.setVisibility(View.VISIBLE);
                            instruction_bid.setVisibility(View.VISIBLE);
                            bided_list.setVisibility(View.VISIBLE);
                        }
                        // Refreshing the wallet after each cart load keeps the balance in step
                        // with the bids just added or placed.
                        getProfileDetails(session.getUserId(), "1");
                        // A new adapter and layout manager replace the list on every load rather
                        // than updating the old one.
                        SPDPTPCartDataAdapter myData = new SPDPTPCartDataAdapter(SPDPTPGameScreen.this, betCartData);
                        RecyclerView.LayoutManager lm = new LinearLayoutManager(SPDPTPGameScreen.this);
                        rec_bet_num.setLayoutManager(lm);
                        rec_bet_num.setAdapter(myData);
                    } else {
                        Toast.makeText(SPDPTPGameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        place_bid.setVisibility(View.GONE);
                        instruction_bid.setVisibility(View.GONE);
                        bided_list.setVisibility(View.GONE);
                        progressBar.dismiss();
                    }
                } else {
                    Toast.makeText(SPDPTPGameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<getCartModel> call, Throwable t) {
                Toast.makeText(SPDPTPGameScreen.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    private void getProfileDetails(String userId, String type) {
        Call<UserProfileModel> call = RestClientMain.getApiServices().profile_details(userId, type);
        call.enqueue(new Callback<UserProfileModel>() {
            @Override
            public void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // The wallet text is set only on status "1"; other replies and failures
                        // leave the previous balance shown.
                        wallet_amt.setText(response.body().getUserData().getUserWallet());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileModel> call, Throwable t) {

            }
        });
    }

    private void getServerTimeDate() {
        // The request is keyed on the user, device, market, action and starline ids in Session and
        // runs on each five-second tick.
        Call<ServerTimeDateModel> server_time = RestClientMain.getApiServices().server_time(session.getUserId(), session.getDvid(), session.getMarketId(), session.getActionId(), session.getStarlineId());
        server_time.enqueue(new Callback<ServerTimeDateModel>() {
            @Override
            public void onResponse(Call<ServerTimeDateModel> call, Response<ServerTimeDateModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        date.setText(response.body().getCurrentDate());
                        timer.setText("Remaining time = " + response.body().getMarketCloseRemainingTime());
                        // When the open session is not available, the open option is hidden and
                        // close is checked instead, with the close session code.
                        if (response.body().getOpenSessionStatus().equalsIgnoreCase("1")) {
                            open_bid.setVisibility(View.VISIBLE);
                        } else {
                            open_bid.setVisibility(View.GONE);
                            // setChecked does not run the checkbox's onClick handler, so the close
                            // session code is set here directly rather than through
                            // onCheckboxClickedOpenCloseSession.
                            close_bid.setChecked(true);
                            str_open_close_sesion = "2";
                        }
                        // The current date becomes the bid date that place_bet sends, refreshed on
                        // every successful poll.
                        BD_DATE = response.body().getCurrentDate();
                    } else {
                        // While the server keeps answering with another status, this message is
                        // shown again on every poll.
                        Toast.makeText(SPDPTPGameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SPDPTPGameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerTimeDateModel> call, Throwable t) {
                // A failed time request is tried again by the fixed 5 second schedule.
            }
        });
    }

    private void setPlace_final_bid(String userId, String dvid) {
        progressBar = new ProgressDialog(SPDPTPGameScreen.this);
        // The dialog follows the same pattern as the others: not cancelable, and dismissed in each
        // branch of the callback.
        progressBar.setTitle("Verifying bid\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();

        // Only the user, device and Session total are sent; the server works from the cart it
        // already holds.
        Call<SupportModel> call = RestClientMain.getApiServices().place_final_bid(userId, dvid, session.getBidTotal());
        call.enqueue(new Callback<SupportModel>() {
            @Override
            public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        Toast.makeText(SPDPTPGameScreen.this, "Thanks Your Bid Submitted Successfully", Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();

                        // After a placed bid the cart is reloaded and the wallet is requested here
                        // as well as inside getCartData, so two profile requests go out.
                        getCartData(session.getDvid(), session.getUserId());
                        getProfileDetails(session.getUserId(), "1");
                    } else {
                        Toast.makeText(SPDPTPGameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    Log.d("RESPO", "" + response.message());
                    Toast.makeText(SPDPTPGameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SupportModel> call, Throwable t) {
                Toast.makeText(SPDPTPGameScreen.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    private void getGamesNumbers() {
        // Uses the game type that onCheckboxClicked stored in Session just before calling.
        Call<SDTModel> call = RestClientMain.getApiServices().SdtpGame(session.getUserId(), session.getDvid(), session.getGameType(), session.getBetTypeId());
        call.enqueue(new Callback<SDTModel>() {
            private ArrayAdapter adapter;

            @Override
            public void onResponse(Call<SDTModel> call, Response<SDTModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        List<SDTGameData> sdtGameData = response.body().getSDTGameData();
                        // Each open ank in the reply is appended to arr, so switching game type
                        // adds to the entries from earlier replies.
                        for (int i = 0; i < sdtGameData.size(); i++) {
                            String strg = sdtGameData.get(i).getOpenAnk();
                            arr.add(strg);
                        }
                    } else {
                        Toast.makeText(SPDPTPGameScreen.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SPDPTPGameScreen.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SDTModel> call, Throwable t) {
                Toast.makeText(SPDPTPGameScreen.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getSDTPPair(String ank) {
        Call<SDTbyAnkModel> call = RestClientMain.getApiServices().SdtpByAnkdata(session.getUserId(), session.getDvid(), session.getGameType(), ank, session.getBetTypeId());
        call.enqueue(new Callback<SDTbyAnkModel>() {
            @Override
            public void onResponse(Call<SDTbyAnkModel> call, Response<SDTbyAnkModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // A non-null group means the ank forms a valid group: the check turns
                        // green and add_bid is shown.
                        if (response.body().getNumbersGroupData() != null){
                            img_check.setColorFilter(ContextCompat.getColor(SPDPTPGameScreen.this, R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
                            img_check.setImageResource(R.drawable.ic_done_black_24dp);
                            add_bid.setVisibility(View.VISIBLE);
                            Toast.makeText(SPDPTPGameScreen.this, ank + "type = " +session.getGameType(), Toast.LENGTH_SHORT).show();
                            // Both counts arrive as strings and are parsed as ints, so a panel
                            // count of 12 and a price of 10 give 120, the same numbers the message
                            // below shows.
                            calculation = Integer.valueOf(response.body().getPanelTotalCount()) * Integer.valueOf(response.body().getPricePerPanel());
                            // This group is what place_bet sends, so it must be set before add_bid
                            // becomes usable.
                            bid_group_num = response.body().getNumbersGroupData();
                            num_group.setText("Panel Group of Open Ank = " +  ank + "\n\n" + response.body().getNumbersGroupData() + "\n\nYou Need Minimum " + response.body().getPanelTotalCount() + " X " + response.body().getPricePerPanel() + " = " + String.valueOf(calculation) + " Coins to Add this group in Bid Cart");
                        } else {
                            // Without a group, add_bid is hidden; calculation and bid_group_num
                            // keep their previous values, but they cannot be sent while the button
                            // is hidden.
                            img_check.setColorFilter(ContextCompat.getColor(SPDPTPGameScreen.this, R.color.theme_color), android.graphics.PorterDuff.Mode.SRC_IN);
                            img_check.setImageResource(R.drawable.ic_do_not_disturb_black_24dp);
                            add_bid.setVisibility(View.GONE);
                            num_group.setText("----------------");
                            Toast.makeText(SPDPTPGameScreen.this, "Please Select another Open Ank To Make Choice Of Group", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other status gives the same blocked look without a message, while an
                        // unsuccessful HTTP response changes nothing on screen.
                        img_check.setColorFilter(ContextCompat.getColor(SPDPTPGameScreen.this, R.color.theme_color), android.graphics.PorterDuff.Mode.SRC_IN);
                        img_check.setImageResource(R.drawable.ic_do_not_disturb_black_24dp);
                        num_group.setText("----------------");
                        add_bid.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SDTbyAnkModel> call, Throwable t) {
                // A failed lookup is not retried; a server time request is sent instead, and the
                // group state stays as the last reply left it.
                getServerTimeDate();
            }
        });
    }
}
