/*
 * Loads the current user's bid history and lists it in a RecyclerView. On view creation, the
 * device id and user id are read from Session and passed to getHistoryData. That method shows a
 * spinner dialog and enqueues a Retrofit call. When the status is "1", the callback fills the list
 * and toasts the entry count; on other outcomes it toasts the server text, the HTTP message or the
 * failure message. The back button does not pop a back stack: it opens MainActivity and finishes
 * the host activity.
 */
package com.lorsalin.matka.History;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Adapter.GameHistoryDataAdapter;
import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.Model.BidHistory.BetHistoryData;
import com.lorsalin.matka.Model.BidHistory.BidHistoryModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryFragment extends Fragment {

    ImageView back;
    RecyclerView rec_history;
    Session session;
    private ProgressDialog progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bid_history, container, false);
        session = new Session(getActivity());
        rec_history=view.findViewById(R.id.rec_bid_history);
        back=view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity as a new activity rather than returning through a back stack.
                startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing the host means back from MainActivity does not land on this screen
                // again.
                getActivity().finish();
            }
        });
        // The fetch is started from view creation, so it repeats whenever the view is rebuilt.
        getHistoryData(session.getDvid(),session.getUserId());

        return view;
    }

    /**
     * Public, so it can be called again to reload; each call builds and shows its own spinner
     * dialog in the field that the callbacks dismiss.
     */
    public void getHistoryData(String dvid, String userId){

        progressBar = new ProgressDialog(getActivity());
        progressBar.setTitle("Getting your Game Type details\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        // The dialog is not cancelable; every branch of the callback dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();

        // The arguments go user id first, then device id, the reverse of this method's parameter
        // order.
        Call<BidHistoryModel> call=RestClientMain.getApiServices().bid_history(userId,dvid);
        call.enqueue(new Callback<BidHistoryModel>() {
            @Override
            public void onResponse(Call<BidHistoryModel> call, Response<BidHistoryModel> response) {
                if (response.isSuccessful()){
                    // Only a status of "1", ignoring case, shows the list; any other value toasts
                    // the server's response text instead.
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        progressBar.dismiss();
                        List<BetHistoryData> data=response.body().getBetHistoryData();
                        // Shows the number of entries received, for example "12" for twelve bids;
                        // this relies on the body carrying a non-null list.
                        Toast.makeText(getActivity(), ""+data.size(), Toast.LENGTH_SHORT).show();
                        // A fresh adapter replaces any earlier one on each successful load.
                        GameHistoryDataAdapter adapter=new GameHistoryDataAdapter(getActivity(),data);
                        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity());
                        rec_history.setLayoutManager(layoutManager);
                        rec_history.setAdapter(adapter);
                    }else{
                        Toast.makeText(getActivity(), ""+response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                }else {
                    // an unsuccessful response has no body
                    Toast.makeText(getActivity(), ""+response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();
                }

            }

            @Override
            public void onFailure(Call<BidHistoryModel> call, Throwable t) {
                // Runs when no usable HTTP response arrives, for example on a network error; the
                // exception message is prefixed with "" so a null message shows as "null".
                Toast.makeText(getActivity(), ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });


    }
}
