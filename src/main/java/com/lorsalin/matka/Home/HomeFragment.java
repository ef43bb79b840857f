/*
 * Builds the home screen: it fetches market and home data once the view is bound, then fills the
 * greeting, wallet, welcome note, server time, contact buttons and market list. When the server
 * flags maintenance, the game area is hidden, the maintenance panel is shown, and a Handler runs a
 * countdown to the live time. The countdown is a self-reposting Runnable that updates once per
 * second. It is kept in a field so that onStop and the Runnable itself can remove it. A status
 * other than "1" is handled as an expired session. Pressing OK on the dialog clears the session,
 * marks the user logged out and opens LoginActivity.
 */
package com.lorsalin.matka.Home;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Adapter.MarketManagerAdapter;
import com.lorsalin.matka.GameArea.GaliDisabar.GaliDisabar_Selector;
import com.lorsalin.matka.Model.MarketModel.MarketDatum;
import com.lorsalin.matka.Model.MarketModel.MarketModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.StartupScreen.LoginActivity;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    TextView uname, wallet_amt, welcom, note, timer_text, text_on_maintanance, contact, starline_title, server_time;
    RelativeLayout on_maintanance;
    LinearLayout app_game_home, play_startline;
    ImageView whatsapp, phone_call;
    Session session;
    RecyclerView rec_market;
    private ProgressDialog progressBar;

    private String EVENT_DATE_TIME = "2019-12-31 19:30:00";
    /**
     * The pattern used to parse the server's live time in the countdown; a live time in any other
     * shape makes the parse throw, and that tick only prints the stack trace.
     */
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Built with the no-argument constructor when the fragment is constructed, so it posts to the
     * looper of that thread.
     */
    private Handler handler = new Handler();
    /**
     * Holds the current countdown task so onStop and the task's own finish branch can remove its
     * pending post.
     */
    private Runnable runnable;
    /**
     * Last formatted countdown text, such as "01 Days" followed by hours, minutes and seconds.
     */
    String remaining_time;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        view(view);

        return view;
    }

    /**
     * Binds every view first, because the response callback writes to these fields.
     */
    private void view(View view) {
        session = new Session(getActivity());
        uname = view.findViewById(R.id.u_name);
        wallet_amt = view.findViewById(R.id.wallet_amt);
        welcom = view.findViewById(R.id.welcom);
        note = view.findViewById(R.id.note);
        on_maintanance = view.findViewById(R.id.on_maintanance);
        timer_text = view.findViewById(R.id.timer_text);
        app_game_home = view.findViewById(R.id.app_game_home);
        text_on_maintanance = view.findViewById(R.id.text_on_maintanance);
        contact = view.findViewById(R.id.contact);
        play_startline = view.findViewById(R.id.play_starline);
        starline_title = view.findViewById(R.id.starline_title);
        server_time = view.findViewById(R.id.server_time);
        whatsapp = view.findViewById(R.id.wh_button);
        phone_call = view.findViewById(R.id.phone_button);
        rec_market = view.findViewById(R.id.rec_market);


        // The fetch is asynchronous, so the title setup below runs before any response arrives.
        getMarketData(session.getDvid(), session.getUserId());
        starline_title.setText("Play Delhi Games \n" + "गली दिसावर गेम खेलने के लिए यहाँ क्लिक  करें  ");
        // A marquee only scrolls when ellipsize is MARQUEE, the view is selected and it is
        // single-line; all three are set here.
        starline_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        starline_title.setSelected(true);
        starline_title.setSingleLine(true);

        play_startline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), GaliDisabar_Selector.class));
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the pending countdown tick so it stops updating while the fragment is stopped;
        // nothing in onStart restarts it, and only a new call to countDownStart does.
        handler.removeCallbacks(runnable);
    }

    private void getMarketData(String dvid, String userId) {

        // Each fetch creates its own spinner dialog; it is not cancelable, and every callback
        // branch dismisses it.
        progressBar = new ProgressDialog(getActivity());
        progressBar.setTitle("Getting your Market details\nplease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0288D1")));
        progressBar.setCancelable(false);
        progressBar.show();

        Call<MarketModel> call = RestClientMain.getApiServices().market_data(userId, dvid);

        call.enqueue(new Callback<MarketModel>() {
            @Override
            public void onResponse(Call<MarketModel> call, Response<MarketModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        // The admin contact is saved to the session on every status-1 response,
                        // whether or not maintenance is on.
                        session.setAdminContact(response.body().getHomeData().getAdminSupportContact());
                        // The maintenance flag is a string; only "1", ignoring case, switches to
                        // the maintenance panel.
                        if (response.body().getHomeData().getIsOnMaintanece().equalsIgnoreCase("1")) {
                            countDownStart(response.body().getHomeData().getAdminSupportContact(), response.body().getHomeData().getWhenAppBecomeLiveTime());
                            on_maintanance.setVisibility(View.VISIBLE);
                            app_game_home.setVisibility(View.GONE);

                            // A long press on the maintenance text opens the dialer with the admin
                            // number filled in; ACTION_DIAL does not place the call by itself.
                            text_on_maintanance.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    Intent i = new Intent(Intent.ACTION_DIAL);
                                    i.setData(Uri.parse("tel:" + response.body().getHomeData().getAdminSupportContact()));
                                    startActivity(i);
                                    return true;
                                }
                            });
                        } else {
                            app_game_home.setVisibility(View.VISIBLE);
                            on_maintanance.setVisibility(View.GONE);
                        }
                        // The header texts and the list are filled in both branches, even when the
                        // game area is hidden for maintenance.
                        List<MarketDatum> myDataset = response.body().getMarketData();
                            uname.setText("Welcome\n" + response.body().getHomeData().getUserName());
                            wallet_amt.setText(response.body().getHomeData().getUserWallet());
                            welcom.setText(response.body().getHomeData().getWelcomeTitle());
                            contact.setText(response.body().getHomeData().getAdminSupportContact());

                        whatsapp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The country code 91 is prefixed to the stored contact, and
                                    // the greeting is URI-encoded so that spaces and line breaks
                                    // survive in the query.
                                    String mobile_number = "91" + response.body().getHomeData().getAdminSupportContact();
                                    String message = "Hello Admin Sir  : " + "\n" + "I am " + session.getFullName() + ",\n" + " I have a query : ";
                                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://api.whatsapp.com/send?phone=" + mobile_number + "&text=" + Uri.encode(message))));
                                } catch (Exception e) {
                                    // Any exception from building or starting the view intent ends
                                    // here instead of crashing the click.
                                    Toast.makeText(getActivity(), "Please check you have WhatsApp ?", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        phone_call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The leading "+" is part of the number here; Uri.fromParts
                                // encodes it into the tel URI.
                                String phone = "+91" + response.body().getHomeData().getAdminSupportContact();
                                Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phone, null));
                                startActivity(intent);
                            }
                        });
                        server_time.setText(response.body().getHomeData().getServerTime());
                        // Html.fromHtml renders the HTML welcome text, and String.valueOf then
                        // keeps only its plain characters, dropping the styling before it is
                        // shown.
                        String stNote = String.valueOf(Html.fromHtml(response.body().getHomeData().getWelcomeDetails()));
                        note.setText(stNote);

                        MarketManagerAdapter adapter = new MarketManagerAdapter(getActivity(), myDataset);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        rec_market.setLayoutManager(layoutManager);
                        rec_market.setAdapter(adapter);
                    } else {
                        // Any status other than "1" is treated as an expired session; only the
                        // dialog's OK button logs out.
                        showConfirm("Session Expired please login again to play game without problem");
                        progressBar.dismiss();
                    }
                } else {
                    // For an unsuccessful HTTP response, the spinner is dismissed without any
                    // message.
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<MarketModel> call, Throwable t) {
                // The list's context is the activity, kept after the fragment is detached.
                Toast.makeText(rec_market.getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });


    }

    public void showConfirm(String message) {

        // The dialog is left cancelable, so dismissing it with back closes it without calling
        // logout.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(message);

        // The single neutral OK button runs logout before it dismisses the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                        dialog.dismiss();
                    }
                }
        );
        alertDialog.show();
    }

    private void logout() {
        // The session data is cleared first, and then the login flag is set to "NO".
        session.resetData();
        session.setLogin("NO");
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // Finishing the host means back from the login screen does not return to this screen.
        getActivity().finish();
    }

    // Updates the maintenance countdown every second until the live time is reached
    public void countDownStart(String contact, String liveTime) {
        runnable = new Runnable() {
            @Override
            public void run() {
                try {

                    // The next tick is posted before the work, so it stays scheduled even when the
                    // parse below throws.
                    handler.postDelayed(this, 1000);
                    // The live time is parsed in the device's default time zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    Date event_date = dateFormat.parse(liveTime);
                    Date current_date = new Date();

                    // The display updates while the current time is not after the live time,
                    // including the exact instant of it.
                    if (!current_date.after(event_date)) {
                        // Example: a diff of 90,061,000 ms gives Days 1, Hours 25 % 24 = 1,
                        // Minutes 1501 % 60 = 1 and Seconds 90061 % 60 = 1, so the text reads "01
                        // Days" then "01 Hours 01 Minutes 01 Seconds".
                        long diff = event_date.getTime() - current_date.getTime();
                        long Days = diff / (24 * 60 * 60 * 1000);
                        long Hours = diff / (60 * 60 * 1000) % 24;
                        long Minutes = diff / (60 * 1000) % 60;
                        long Seconds = diff / 1000 % 60;
                        remaining_time = String.format("%02d", Days) + " Days" + "\n" + String.format("%02d", Hours) + "  Hours  " + String.format("%02d", Minutes) + "  Minutes  " + String.format("%02d", Seconds) + "  Seconds";

                        text_on_maintanance.setText("Application On maintenance" + "\n" + "Please Contact to Admin Or Wait" + "\n" + "Support call:" + contact);
                        timer_text.setText("Remaining time" + "\n" + remaining_time);
                    } else {
                        // Removes the tick posted at the top of this run, which ends the loop; the
                        // texts keep their last values.
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A zero delay makes the first update run on the next pass of the looper instead of
        // waiting a second.
        handler.postDelayed(runnable, 0);
    }


}
