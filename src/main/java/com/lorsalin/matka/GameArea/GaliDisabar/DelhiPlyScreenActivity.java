/*
 * Runs the bid screen for one game: it loads the allowed bet numbers into an autocomplete field,
 * checks each typed entry against that list, adds validated bids to a server-side cart, and then
 * submits the whole cart as a final bid. Every request is an asynchronous Retrofit call whose
 * callback updates the views. The user id, dvid, market and bet-type ids all come from Session. A
 * five-second schedule keeps the server date and remaining time current, and the add path sends
 * the date that schedule stored. The progressBar field and the arr list are shared across the
 * callbacks.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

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

/**
 * Adding a bid calls place_bet, which refreshes the cart through getCartData. The cart refresh
 * then refreshes the wallet through getProfileDetails. Submitting the cart through
 * setPlace_final_bid ends in the same two refreshes.
 */
public class DelhiPlyScreenActivity extends AppCompatActivity {
    TextView marque_text,title;
    public Button add_bid, place_bid;
    Animation blink_anim;
    LinearLayout lay_starline_bid_detail_txt;
    RecyclerView rec_bet_num;
    AutoCompleteTextView bid_number;
    EditText bid_amt;
    public TextView instruction_bid;
    Session session;
    /**
     * One spinner dialog is shared by place_bet, getCartData and setPlace_final_bid, and each of
     * them replaces it with a new instance. Each callback dismisses whichever dialog the field
     * holds when the response arrives.
     */
    ProgressDialog progressBar;
    /**
     * Polls getServerTimeDate. It is started in onCreate and shut down in onDestroy and
     * onBackPressed, so no poll is queued once the screen closes.
     */
    ScheduledExecutorService service;
    /**
     * Holds the allowed bet numbers returned by getGamesNumbers. The list feeds the autocomplete
     * suggestions and the exact-match check that shows or hides add_bid.
     */
    ArrayList<String> arr = new ArrayList<>();
    ImageView img_check;
    HorizontalScrollView bided_list;
    /**
     * Set when the user picks a suggestion and reset to null by any edit of the text.
     */
    String my_var;
    ImageView back;
    ImageView cross;
    RelativeLayout lay_contact;
    ImageView whatsapp,phone_call;
    ViewGroup parent;
    public TextView timer;
    public TextView date;
    public TextView wallet_title;
    public TextView wallet_amt;
    LinearLayout lay_wallet;
    /**
     * The server's current date from the latest successful time poll. It stays null until the
     * first such response, and place_bet sends it as the bid date.
     */
    String BD_DATE;
    String TIME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delhi_game_screen);
        session = new Session(this);

        lay_wallet = findViewById(R.id.lay_wallet);
        date = findViewById(R.id.date);
        timer = findViewById(R.id.timer);
        bid_number = findViewById(R.id.bid_number);
        marque_text = findViewById(R.id.marque_text);
        img_check = findViewById(R.id.img_check);
        rec_bet_num = findViewById(R.id.rec_bet_num);
        bid_amt = findViewById(R.id.bid_amt);
        lay_starline_bid_detail_txt = findViewById(R.id.lay_starline_bid_detail_txt);
        add_bid = findViewById(R.id.add_bid);
        wallet_amt = findViewById(R.id.wallet_amt);
        place_bid = findViewById(R.id.place_bid);
        instruction_bid = findViewById(R.id.instruction_bid);
        back = findViewById(R.id.back);
        bided_list = findViewById(R.id.bided_list);
        title = findViewById(R.id.title);
        parent = findViewById(R.id.parent);
        phone_call = findViewById(R.id.phone_call);
        whatsapp = findViewById(R.id.whatsapp);
        wallet_title = findViewById(R.id.wallet_title);
        lay_contact = findViewById(R.id.lay_contact);
        cross = findViewById(R.id.cross);

        lay_wallet.setVisibility(View.VISIBLE);

        blink_anim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.blink);
        // The wallet is loaded once here and is loaded again after each cart reload and after each
        // final bid.
        getProfileDetails(session.getUserId(), "1");

        title.setSelected(true);
        // The title is built from the game type name and the market detail text stored in Session.
        title.setText("You are playing " + session.getGameTypeName()
                + " Game In" + session.getMarketDetailTxt() + " Market ");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored bid number so the next opening of this screen does not prefill
                // the old value.
                session.setBidNumber("");
                finish();
            }
        });
        // Fills arr and attaches the validity watcher once the response arrives. Until then the
        // field has no suggestions and typing changes nothing else.
        getGamesNumbers(session.getDvid(), session.getUserId());

        place_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits every bid currently in the server cart in one request, using the total
                // kept in Session.
                setPlace_final_bid(session.getUserId(), session.getDvid());
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the contact panel, passing an empty message so the wallet_title label is
                // cleared as well.
                toggle("", false);
                cross.setVisibility(View.GONE);
            }
        });
        // Refresh the server date and remaining time every 5 seconds
        Runnable task = new Runnable() {
            public void run() {

                getServerTimeDate();
            }
        };
        // The task only enqueues a request, so each tick returns at once, and the response is
        // handled in the Retrofit callback. An initial delay of 0 makes the first poll run
        // immediately, then one runs every 5 seconds.
        service = Executors.newSingleThreadScheduledExecutor();
        service.scheduleAtFixedRate(task, 0, 5, TimeUnit.SECONDS);

        // Loads any bids already in the cart. Its result decides whether the place-bid controls
        // are shown.
        getCartData(session.getDvid(), session.getUserId());

        // Prefills a number chosen on an earlier screen. This runs before the numbers request
        // returns, so the text watcher is not yet attached and this text does not pass through the
        // match check.
        if (session.getBidNumber() != null) {
            bid_number.setText(session.getBidNumber());
        }


        add_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so "  25 " is read as "25". An empty string after trimming means no
                // amount was entered.
                String bid_amount = bid_amt.getText().toString().trim();

                // Both branches check the amount the same way. The second branch also refuses a
                // missing session handle before sending.
                if (session.getOpenCloseHandle().equalsIgnoreCase("1")) {
                    if (bid_amount.equals("")) {
                        bid_amt.setError("Please enter some coins");
                        Toast.makeText(DelhiPlyScreenActivity.this,
                                "Please enter some coins", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(bid_amount) < 10) {
                        Toast.makeText(DelhiPlyScreenActivity.this,
                                "Please enter minimum 10 coins", Toast.LENGTH_SHORT).show();
                        bid_amt.setError("Please enter minimum 10 coins");
                    } else {
                        if (bid_number == null) {
                            Toast.makeText(DelhiPlyScreenActivity.this, "Please enter Any number", Toast.LENGTH_SHORT).show();
                            bid_amt.setError("Please enter Any number");
                        } else {
                            // The number is sent exactly as typed. The add button is only visible
                            // while this text exactly matches an entry in arr.
                            String bidnum = bid_number.getText().toString();
                            place_bet(bid_amount, session.getUserId(), session.getDvid(), session.getOpenCloseHandle(), TIME
                                    , BD_DATE, bidnum
                            );
                        }
                    }
                } else {

                    if (bid_amount.equals("")) {
                        bid_amt.setError("Please enter some coins");
                        Toast.makeText(DelhiPlyScreenActivity.this,
                                "Please enter some coins", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(bid_amount) < 10) {
                        Toast.makeText(DelhiPlyScreenActivity.this,
                                "Please enter minimum 10 coins", Toast.LENGTH_SHORT).show();
                        bid_amt.setError("Please enter minimum 10 coins");
                    } else if (session.getOpenCloseHandle() == null) {
                        Toast.makeText(DelhiPlyScreenActivity.this,
                                "Please choose an Game sassion", Toast.LENGTH_LONG).show();
                    } else {
                        if (bid_number == null) {
                            Toast.makeText(DelhiPlyScreenActivity.this, "Please enter Any number", Toast.LENGTH_SHORT).show();
                            bid_amt.setError("Please enter Any number");
                        } else {
                            String bidnum = bid_number.getText().toString();
                            place_bet(bid_amount, session.getUserId(), session.getDvid(), session.getOpenCloseHandle(), TIME
                                    , BD_DATE, bidnum
                            );
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds one bid to the server cart. The market, bet type and starline ids are taken from
     * Session, bd_date is the polled server date, and the last API argument is an empty string.
     * The time argument is not forwarded to the request.
     */
    private void place_bet(String bid_amount, String uid, String dvid, String open_close, String time, String bd_date, String bid_num) {

        progressBar = new ProgressDialog(DelhiPlyScreenActivity.this);
        progressBar.setTitle("Please wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFA72F")));
        // Non-cancelable, so the user cannot start a second add while this one is pending. Every
        // callback path dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();

        Call<SupportModel> call = RestClientMain.getApiServices().BET_add_to_CART_DATA(uid, dvid, open_close,
                bid_amount, bid_num, session.getMarketId(), session.getBetTypeId(), session.getStarlineId(), bd_date,
                "");
        call.enqueue(new Callback<SupportModel>() {
            @Override
            public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // Dismissal must come before getCartData, because getCartData replaces
                        // progressBar with its own dialog. Reversing the order would leave this
                        // dialog on screen.
                        progressBar.dismiss();
                        getCartData(session.getDvid(), session.getUserId());
                        // After a successful add, the amount field is cleared and the stored bid
                        // number is reset. The typed number stays in the field, so the same number
                        // can be added again with a new amount.
                        bid_amt.setText("");
                        session.setBidNumber("");
                    } else {
                        // Any status other than "1" shows the server's message text; a null
                        // message appears as "null" because of the string concatenation.
                        Toast.makeText(DelhiPlyScreenActivity.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                } else {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SupportModel> call, Throwable t) {
                progressBar.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        session.setBidNumber("");
        super.onDestroy();
        // Stops the time polling so the executor does not keep enqueuing requests for a destroyed
        // activity.
        service.shutdown();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        session.setBidNumber("");
        // shutdown is called again in onDestroy; a second call on an executor that is already shut
        // down has no effect.
        service.shutdown();
    }

    /**
     * The constant "1" is passed through as the third argument of the cart request.
     */
    public void getCartData(String mydvid, String myuid) {
        progressBar = new ProgressDialog(DelhiPlyScreenActivity.this);
        progressBar.setTitle("Please wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFA72F")));
        progressBar.setCancelable(false);
        progressBar.show();
        Call<getCartModel> call = RestClientMain.getApiServices().get_cart_data(myuid, mydvid, "1");
        call.enqueue(new Callback<getCartModel>() {
            @Override
            public void onResponse(Call<getCartModel> call, Response<getCartModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        List<BetCartData> arr = response.body().getBetCartData();
                        // A non-empty cart shows the place-bid button, the instruction text and
                        // the bid list. An empty cart with status "1" leaves their visibility
                        // unchanged; only a non-"1" status hides them.
                        if (arr.size() > 0) {
                            place_bid.setVisibility(View.VISIBLE);
                            instruction_bid.setVisibility(View.VISIBLE);
                            bided_list.setVisibility(View.VISIBLE);
                        }
                        // The wallet is refreshed here, so any path that reloads the cart also
                        // refreshes the wallet.
                        getProfileDetails(session.getUserId(), "1");
                        // A new adapter and a vertical layout manager are set on every reload,
                        // which replaces the whole list rather than updating it.
                        DelhiCartDataAdapter adapter = new DelhiCartDataAdapter(DelhiPlyScreenActivity.this, arr);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(DelhiPlyScreenActivity.this);
                        rec_bet_num.setLayoutManager(mLayoutManager);
                        rec_bet_num.setAdapter(adapter);
                    } else {
                        place_bid.setVisibility(View.GONE);
                        instruction_bid.setVisibility(View.GONE);
                        bided_list.setVisibility(View.GONE);
                        progressBar.dismiss();
                    }
                } else {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<getCartModel> call, Throwable t) {
                progressBar.dismiss();
            }
        });
    }

    /**
     * Shows the wallet value exactly as the server sends it. Any other status, an HTTP error or a
     * failed request leaves the previous value on screen.
     */
    private void getProfileDetails(String userId, String s) {
        Call<UserProfileModel> call = RestClientMain.getApiServices().profile_details(userId, s);
        call.enqueue(new Callback<UserProfileModel>() {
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
     * Sends the same Session ids on every tick. A status other than "1" or an HTTP error shows a
     * toast, which repeats every five seconds while the condition lasts.
     */
    private void getServerTimeDate() {
        Call<ServerTimeDateModel> call = RestClientMain.getApiServices().server_time(session.getUserId(),
                session.getDvid(),
                session.getMarketId(),
                session.getActionId(),
                session.getStarlineId());
        call.enqueue(new Callback<ServerTimeDateModel>() {
            @Override
            public void onResponse(Call<ServerTimeDateModel> call, Response<ServerTimeDateModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        date.setText(response.body().getCurrentDate());
                        // The remaining time is shown as received. For example, "00:12:30" is
                        // displayed as "Remaining time = 00:12:30".
                        timer.setText("Remaining time = " + response.body().getMarketCloseRemainingTime());
                        // This is the date place_bet sends with each added bid, so each add uses
                        // the date from the most recent successful poll.
                        BD_DATE = response.body().getCurrentDate();
                    } else {
                        Toast.makeText(DelhiPlyScreenActivity.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DelhiPlyScreenActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerTimeDateModel> call, Throwable t) {
                // A failed request is tried again by the five-second schedule.
            }
        });
    }


    /**
     * Submits the cart as the final bid. On status "1" it reloads the cart and the wallet; the
     * cart reload also fetches the wallet, so two profile requests are sent.
     */
    private void setPlace_final_bid(String userId, String dvid) {
        progressBar = new ProgressDialog(this);
        progressBar.setTitle("Verifying bid\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFA72F")));
        progressBar.setCancelable(false);
        progressBar.show();
        Call<SupportModel> call = RestClientMain.getApiServices().place_final_bid(
                userId,
                dvid,
                session.getBidTotal()
        );
        call.enqueue(new Callback<SupportModel>() {
            @Override
            public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        Toast.makeText(DelhiPlyScreenActivity.this, "Thanks Your Bid Submitted Successfully", Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                        getCartData(session.getDvid(), session.getUserId());
                        getProfileDetails(session.getUserId(), "1");
                    } else {
                        Toast.makeText(DelhiPlyScreenActivity.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                        // Status "4" also slides up the contact panel with the server message and
                        // shows the cross icon that closes it. Other non-"1" statuses only show
                        // the toast.
                        if (response.body().getStatus().equalsIgnoreCase("4")) {
                            toggle(response.body().getResponse(), true);
                            cross.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    Log.d("RESPO", "" + response.message());
                    Toast.makeText(DelhiPlyScreenActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SupportModel> call, Throwable t) {
                progressBar.dismiss();
            }
        });
    }


    /**
     * Requests the numbers allowed for the bet type in Session, then wires the autocomplete field.
     * Items are appended to arr without clearing it, so each call adds to the list already there.
     */
    private void getGamesNumbers(String dvid, String userId) {
        Call<BetNumbersModel> call = RestClientMain.getApiServices().bet_numbers(userId, dvid, session.getBetTypeId());
        call.enqueue(new Callback<BetNumbersModel>() {
            // Kept in the callback so the item-click listener can read the picked suggestion by
            // position.
            private ArrayAdapter adapter;

            @Override
            public void onResponse(Call<BetNumbersModel> call, Response<BetNumbersModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        List<BetNumbersData> arryy = response.body().getBetNumbers();


                        for (int i = 0; i < arryy.size(); i++) {
                            String bid_num = arryy.get(i).getNumber();
                            arr.add(bid_num);
                        }
                        adapter = new ArrayAdapter<>(DelhiPlyScreenActivity.this, android.R.layout.select_dialog_item, arr);
                        // A threshold of 1 makes suggestions appear after the first typed
                        // character.
                        bid_number.setThreshold(1);
                        bid_number.setAdapter(adapter);
                        bid_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                my_var = adapter.getItem(position).toString();
                            }
                        });
                        bid_number.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Any edit, including deleting a character, discards the
                                // previously picked suggestion.
                                my_var = null;
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The match is exact and case-sensitive on the whole text. For
                                // example, with "12" in arr, "12" shows the green check and the
                                // add button, while "12 " or "1" shows the blocked icon and hides
                                // add_bid; empty text also hides add_bid unless the list contains
                                // "".
                                if (!arr.contains(s.toString())) {
                                    img_check.setColorFilter(ContextCompat.getColor(DelhiPlyScreenActivity.this, R.color.theme_color), android.graphics.PorterDuff.Mode.SRC_IN);
                                    img_check.setImageResource(R.drawable.ic_do_not_disturb_black_24dp);
                                    add_bid.setVisibility(View.GONE);
                                } else {
                                    img_check.setColorFilter(ContextCompat.getColor(DelhiPlyScreenActivity.this, R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
                                    img_check.setImageResource(R.drawable.ic_done_black_24dp);
                                    add_bid.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } else {
                        Toast.makeText(DelhiPlyScreenActivity.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DelhiPlyScreenActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BetNumbersModel> call, Throwable t) {
                Toast.makeText(DelhiPlyScreenActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Sets the panel message in wallet_title, then animates the visibility change of lay_contact.
     * The two contact buttons get new click listeners each time this is called, replacing the old
     * ones.
     */
    private void toggle(String message, boolean show) {
        // The panel slides in from and out toward the bottom edge over 600 ms.
        Transition transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(600);
        // Only lay_contact is animated; other children of parent change without the slide.
        transition.addTarget(R.id.lay_contact);
        wallet_title.setText(message);
        // beginDelayedTransition must run before the visibility change so the change is captured
        // and animated.
        TransitionManager.beginDelayedTransition(parent, transition);
        lay_contact.setVisibility(show ? View.VISIBLE : View.GONE);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prefilled text carries the user's full name from Session and a heading under
                // which the user types the enquiry.
                String msg = "Full Name = "
                        + session.getFullName() + "\nEnquiry Details here -:\n\n";
                // The phone parameter is the fixed prefix "91" followed by the admin contact from
                // Session. Only the message is URI-encoded; the contact is inserted as stored.
                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + "91"
                        + session.getAdminContact() + "&text=" + Uri.encode(msg));
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(sendIntent);
            }
        });
        phone_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + session.getAdminContact());
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        });
    }
}
