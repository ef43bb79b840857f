/*
 * Shows the four payout options of the KYC screen and marks those the server already has.
 * onCreateView wires the views, loads the saved entries with getKycDetails, and gives each title a
 * listener that stores a type code in the session ("3" bank, "4" PhonePay, "1" PayTm, "5"
 * GooglePay) before opening AddKycDetails, which reads that code. onPause and onResume share a
 * flag so the list reloads when the user returns from that form. Each loaded entry tints its icon
 * green, shows its number and disables its row.
 */
package com.lorsalin.matka.KycManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.KycManager.KycModel.KycData;
import com.lorsalin.matka.KycManager.KycModel.KycManagerModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KycFragment extends Fragment {

    RecyclerView rec_game_rates;
    ImageView back,phone_pay,bank,paytm,gpay;
    FragmentManager fm;
    TextView title_bnk,title_ppay,title_pytm,title_gpay;
    Session session;
    private ProgressDialog progressBar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kyc_manager, container, false);
        session=new Session(getActivity());
        bank=view.findViewById(R.id.bnk);
        phone_pay= view.findViewById(R.id.ppay);
        paytm=view.findViewById(R.id.pytm);
        gpay=view.findViewById(R.id.gpay);
       title_bnk=view.findViewById(R.id.title_bnk);
        title_ppay=view.findViewById(R.id.title_ppay);
        title_pytm=view.findViewById(R.id.title_pytm);
        title_gpay=view.findViewById(R.id.title_gpay);
        TextView title=view.findViewById(R.id.title);
        title.setText("Add your KYC");
        back= view.findViewById(R.id.back);
        // Kept so the back arrow can pop the last back stack entry of the manager that holds this
        // fragment.
        fm = getFragmentManager();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fm.popBackStack();
            }
        });
        // The listeners below make their rows clickable again when set. Setting a row
        // non-clickable therefore only sticks when it happens after that, in the reply that
        // arrives after this method returns. A view made again (back from another screen) loads
        // here, so onResume does not load a second time.
        shouldRefreshOnResume=false;
        getKycDetails();
        title_bnk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setKycType("3");
                startActivity(new Intent(getActivity(),AddKycDetails.class));
            }
        });
        title_ppay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setKycType("4");
                startActivity(new Intent(getActivity(),AddKycDetails.class));
            }
        });
        title_pytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setKycType("1");
                startActivity(new Intent(getActivity(),AddKycDetails.class));
            }
        });
        title_gpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setKycType("5");
                startActivity(new Intent(getActivity(),AddKycDetails.class));
            }
        });
       return view;
    }
    private void getKycDetails()
    {
        progressBar = new ProgressDialog(getActivity());
        progressBar.setTitle("Getting your Game Type details\n" +
                "Please wait...");

        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));


        progressBar.setCancelable(false);
        progressBar.show();
        // Sends "act" with all other fields empty and reads the KycData list from the reply,
        // whereas AddKycDetails sends a payment type with details.
        RestClientMain.getApiServices().kyc_manager(session.getUserId(),session.getDvid(),"act","","","","").enqueue(new Callback<KycManagerModel>() {
            @Override
            public void onResponse(Call<KycManagerModel> call, Response<KycManagerModel> response) {
                if (response.isSuccessful()){
                    if(response.body().getStatus().equalsIgnoreCase("1"))
                    {
                        progressBar.dismiss();


                        List<KycData> cards=response.body().getKycData();
                        // An empty list leaves every row as laid out and still clickable.
                        if(cards.size()>0)
                        {
                            for(int i=0;i<cards.size();i++)
                            {
                                // Each entry is matched by its payment mode id against the same
                                // codes the row listeners store. Ids other than "1", "3", "4" and
                                // "5" change nothing, and if two entries share a mode, the later
                                // one's text is shown. Only the bank row shows the account number;
                                // the wallet rows show the UPI details.
                                if(cards.get(i).getPaymentModeId().equalsIgnoreCase("3"))
                                {
                                    title_bnk.setText("Added Account = "+cards.get(i).getAcNumber());
                                    // MULTIPLY multiplies the icon's pixels by the green color,
                                    // which tints the icon while keeping its shape and
                                    // transparency.
                                    bank.setColorFilter(ContextCompat.getColor(bank.getContext(), R.color.green), PorterDuff.Mode.MULTIPLY);
                                    title_bnk.setClickable(false);
                                }

                                if(cards.get(i).getPaymentModeId().equalsIgnoreCase("1"))
                                {
                                    title_pytm.setText("PayTM Number = "+cards.get(i).getUpiPytmGPDetails());
                                    paytm.setColorFilter(ContextCompat.getColor(paytm.getContext(), R.color.green), PorterDuff.Mode.MULTIPLY);
                                    title_pytm.setClickable(false);
                                }
                                if(cards.get(i).getPaymentModeId().equalsIgnoreCase("4"))
                                {
                                    phone_pay.setColorFilter(ContextCompat.getColor(phone_pay.getContext(), R.color.green), PorterDuff.Mode.MULTIPLY);
                                    title_ppay.setText("PhonePay Number = "+cards.get(i).getUpiPytmGPDetails());
                                    title_ppay.setClickable(false);
                                }
                                if(cards.get(i).getPaymentModeId().equalsIgnoreCase("5"))
                                {
                                    gpay.setColorFilter(ContextCompat.getColor(gpay.getContext(), R.color.green), PorterDuff.Mode.MULTIPLY);
                                    title_gpay.setText("GooglePay Number = "+cards.get(i).getUpiPytmGPDetails());
                                    title_gpay.setClickable(false);
                                }

                            }
                        }


                    }
                    else {
                        // A status other than "1" shows the server's message. An HTTP error or a
                        // failure only closes the spinner, leaving the rows unchanged.
                        Toast.makeText(bank.getContext(), ""+response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                    }
                }
                else {
                    progressBar.dismiss();
                }

            }

            @Override
            public void onFailure(Call<KycManagerModel> call, Throwable t) {
                progressBar.dismiss();
            }
        });
    }

    /**
     * Starts false and is cleared again in onCreateView; only onPause sets it to true.
     */
    private boolean shouldRefreshOnResume=false;

    @Override
    public void onPause() {
        super.onPause();
        // Reloads the entries when the fragment comes back, for example when the add form closes.
        shouldRefreshOnResume=true;
    }


    @Override
    public void onResume() {
        super.onResume();

        // True only after a pause, so the first resume after creating the view skips this second
        // load.
        if (shouldRefreshOnResume) {
            // Refresh your stuff here
            getKycDetails();
        }
    }
    public void onGetKycType(View view)
    {

    }
}
