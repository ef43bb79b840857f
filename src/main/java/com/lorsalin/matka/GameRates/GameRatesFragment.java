/*
 * Fetches the list of bet types from the game-type endpoint and shows it in a RecyclerView. When
 * the view is created, it reads the device id and user id from Session and calls getGameTypes.
 * That method shows a spinner dialog and enqueues a Retrofit call. The callback fills the list
 * only when the body's status is "1"; otherwise it shows a toast with the server's text, the HTTP
 * message or the exception message. The back button pops the fragment back stack.
 */
package com.lorsalin.matka.GameRates;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Adapter.GameRatesAdapter;
import com.lorsalin.matka.Model.GameType.GameTypeData;
import com.lorsalin.matka.Model.GameType.GameTypeModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameRatesFragment extends Fragment {

    Session session;
    RecyclerView rec_game_rates;
    /**
     * Captured in onCreateView and used only by the back button to pop the back stack.
     */
    FragmentManager fm;
    ImageView back;
    private ProgressDialog progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_game_rates, container, false);
        session = new Session(getActivity());
        rec_game_rates=view.findViewById(R.id.rec_game_rates);
        back=view.findViewById(R.id.back);
        fm=getFragmentManager();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fm.popBackStack();
            }
        });

        // The request starts here, so it runs again each time this fragment's view is created.
        getGameTypes(session.getDvid(),session.getUserId());
        return view;
    }


    private void getGameTypes(String dvid, String userId){

        // Each call builds a new dialog and stores it in the field that the callbacks dismiss.
        progressBar = new ProgressDialog(getActivity());
        progressBar.setTitle("Getting your Game Type details\nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        // The dialog is not cancelable, so the spinner stays until the callback dismisses it; all
        // four outcomes below do.
        progressBar.setCancelable(false);
        progressBar.show();

        // The arguments go user id first, then device id, then an empty string.
        Call<GameTypeModel> call=RestClientMain.getApiServices().game_type(userId,dvid,"");
        call.enqueue(new Callback<GameTypeModel>() {
            @Override
            public void onResponse(Call<GameTypeModel> call, Response<GameTypeModel> response) {
                if (response.isSuccessful()){
                    // Status is a string; only "1", compared ignoring case, counts as success, and
                    // any other value goes to the branch that toasts the server's response text.
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        progressBar.dismiss();
                        List<GameTypeData> myDataset=response.body().getBetType();

                        // A new adapter is built on each successful load and replaces any earlier
                        // one on the list.
                        GameRatesAdapter adapter=new GameRatesAdapter(getActivity(),myDataset);
                        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
                        rec_game_rates.setLayoutManager(layoutManager);
                        rec_game_rates.setAdapter(adapter);

                    }else {
                        // Prefixing "" turns a null message into the text "null" instead of
                        // throwing.
                        Toast.makeText(getActivity(), ""+response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();

                    }
                } else {
                    // an unsuccessful response has no body
                    Toast.makeText(getActivity(), ""+response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.dismiss();

                }


            }

            @Override
            public void onFailure(Call<GameTypeModel> call, Throwable t) {
                // Reached when the request fails without a usable HTTP response, such as a network
                // error or a body that cannot be converted; Retrofit delivers this on the main
                // thread, so the toast and dismiss can run directly.
                Toast.makeText(getActivity(), ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();

            }
        });
    }

}
