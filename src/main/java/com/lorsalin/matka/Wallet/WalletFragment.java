/*
 * Shows the player's wallet and sends redeem requests; every server call goes through
 * RestClientMain, and its Retrofit callback fills the views. onCreateView wires the back and
 * redeem buttons and clears the stored pay mode. It then starts the profile, transaction type, pay
 * mode and all-transactions calls without waiting for one another. The shared Session supplies the
 * user id and dvid for each call and holds the pay mode that the redeem button reads. A redeem
 * runs as a chain: the button checks, then kycCheck, then redeem, whose answer reloads the balance
 * and the transaction list.
 */
package com.lorsalin.matka.Wallet;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Adapter.PayModeTypeAdapter;
import com.lorsalin.matka.Adapter.TransTypeAdapter;
import com.lorsalin.matka.Adapter.WalletTeansactionAdapter;
import com.lorsalin.matka.Model.PayMode.PayModemodel;
import com.lorsalin.matka.Model.TransactionTypeModel.TransTypeModel;
import com.lorsalin.matka.Model.Transaction_Data.TransactionModel;
import com.lorsalin.matka.Model.UserProfileModel.UserProfileModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.Support.SupportModel;
import com.lorsalin.matka.Wallet.KycCheck.KycCheckModel.KycCheckModel;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wallet: the balance, the transaction types and the transactions of the chosen type, and a redeem
 * request for an amount to a pay mode. The back button pops this fragment off the back stack.
 */
public class WalletFragment extends Fragment {

    /**
     * Read for the user id and dvid on every call, and for the pay mode when redeeming.
     */
    Session session;
    FragmentManager fm;
    ImageView back;
    TextView wallet_amt;
    EditText et_redeem_amt;
    Button btn_redeem;
    RecyclerView rec_trans_type, rec_wallet_trans, rec_pay_mode;
    /**
     * Holds the dialog of the latest call that showed one, since showProgress replaces it each
     * time; each callback dismisses whatever dialog it holds when the callback runs.
     */
    private ProgressDialog progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        session = new Session(getActivity());
        back = view.findViewById(R.id.back);
        wallet_amt = view.findViewById(R.id.wallet_amt);
        et_redeem_amt = view.findViewById(R.id.et_redeem_amt);
        btn_redeem = view.findViewById(R.id.btn_redeem);
        rec_trans_type = view.findViewById(R.id.rec_trans_type);
        rec_wallet_trans = view.findViewById(R.id.rec_wallet_trans);
        rec_pay_mode = view.findViewById(R.id.rec_pay_mode);
        fm = getFragmentManager();
        // fm is the manager that holds this fragment, so back pops its top back stack entry.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fm.popBackStack();
            }
        });
        // A mode chosen on an earlier visit is not shown as chosen here, so it is not kept.
        session.setPayMode(null);
        // The checks run in order: an empty amount marks the field, otherwise a missing pay mode
        // shows a toast, otherwise the KYC check starts. Only emptiness is checked, so text such
        // as "0" goes to the server as typed.
        btn_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amount = et_redeem_amt.getText().toString();
                if (amount.length() == 0) {
                    et_redeem_amt.setFocusable(true);
                    et_redeem_amt.setError("Please enter amount");
                } else if (session.getPayModeType() == null) {
                    Toast.makeText(getActivity(), "Please select pay mode", Toast.LENGTH_SHORT).show();
                } else {
                    kycCheck(amount, session.getPayModeType());
                }
            }
        });

        // The four calls are queued together and may finish in any order; each fills only its own
        // view, so no order between them is needed. Only the transaction call shows a progress
        // dialog, and its empty trId asks for every type.
        getProfileDetails();
        getTransTypes();
        getPayModes();
        getWalletTransactions(session.getDvid(), "");
        return view;
    }

    private void getProfileDetails() {
        RestClientMain.getApiServices().profile_details(session.getUserId(), "1").enqueue(new Callback<UserProfileModel>() {
            @Override
            public void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> response) {
                if (response.isSuccessful()) {
                    // Only status "1" updates the balance; any other status, and a failed call in
                    // onFailure, leave the text as it was and show no toast.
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

    private void getTransTypes() {
        RestClientMain.getApiServices().get_trans_type(session.getDvid()).enqueue(new Callback<TransTypeModel>() {
            @Override
            public void onResponse(Call<TransTypeModel> call, Response<TransTypeModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // The fragment itself is passed so that a tapped type can call
                        // getWalletTransactions with its own id.
                        TransTypeAdapter adapter = new TransTypeAdapter(getActivity(), response.body().getData(), WalletFragment.this);
                        // Types sit in one horizontal row, while the pay modes and transactions
                        // use vertical lists.
                        rec_trans_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        rec_trans_type.setAdapter(adapter);
                    } else {
                        // The concatenation always passes a String, showing "null" when the server
                        // gives no text.
                        Toast.makeText(getActivity(), "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransTypeModel> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getPayModes() {
        RestClientMain.getApiServices().payMode(session.getUserId(), session.getDvid()).enqueue(new Callback<PayModemodel>() {
            @Override
            public void onResponse(Call<PayModemodel> call, Response<PayModemodel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        PayModeTypeAdapter adapter = new PayModeTypeAdapter(getActivity(), response.body().getData());
                        rec_pay_mode.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rec_pay_mode.setAdapter(adapter);
                    } else {
                        Toast.makeText(getActivity(), "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PayModemodel> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called by TransTypeAdapter when a type is tapped; an empty trId loads every type.
     */
    public void getWalletTransactions(String dvid, String trId) {
        showProgress("Getting your transactions\nPlease wait...");
        RestClientMain.getApiServices().wallet_trans_manager(session.getUserId(), dvid, trId).enqueue(new Callback<TransactionModel>() {
            @Override
            public void onResponse(Call<TransactionModel> call, Response<TransactionModel> response) {
                // Dismissed before any branch, so the dialog closes whether the body is used,
                // refused by its status or the HTTP answer is an error.
                progressBar.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        WalletTeansactionAdapter adapter = new WalletTeansactionAdapter(getActivity(), response.body().getData());
                        rec_wallet_trans.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rec_wallet_trans.setAdapter(adapter);
                    } else {
                        Toast.makeText(getActivity(), "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx answer shows its HTTP reason phrase, for example "Not Found".
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TransactionModel> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    /**
     * The redeem request is sent only when the server reports a KYC entry for the chosen mode.
     */
    private void kycCheck(final String amount, final String mode) {
        showProgress("Checking your KYC details\nPlease wait...");
        RestClientMain.getApiServices().kyc_check(session.getUserId(), session.getDvid(), mode).enqueue(new Callback<KycCheckModel>() {
            @Override
            public void onResponse(Call<KycCheckModel> call, Response<KycCheckModel> response) {
                // kycCheck's dialog closes before redeem opens its own, because redeem replaces
                // progressBar.
                progressBar.dismiss();
                if (response.isSuccessful()) {
                    // Status "1" means the server found a payout account for the mode; any other
                    // status shows the server's text, and no redeem is sent.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        redeem(amount, mode);
                    } else {
                        Toast.makeText(getActivity(), "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<KycCheckModel> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Reached only from kycCheck's status "1" path, with the same amount and mode that the button
     * read.
     */
    private void redeem(String amount, String mode) {
        showProgress("Sending your redeem request\nPlease wait...");
        RestClientMain.getApiServices().redim_manager(session.getUserId(), session.getDvid(), amount, mode).enqueue(new Callback<SupportModel>() {
            @Override
            public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                // Dismissal must come before the getWalletTransactions call below, which stores a
                // new dialog in progressBar; in the reverse order the redeem dialog would stay on
                // screen with nothing to close it.
                progressBar.dismiss();
                if (response.isSuccessful()) {
                    // Any 2xx answer shows the server's text whatever its status, then reloads the
                    // balance and the full transaction list.
                    Toast.makeText(getActivity(), "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    getProfileDetails();
                    getWalletTransactions(session.getDvid(), "");
                } else {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SupportModel> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    /** A non-cancelable spinner; every answer's path dismisses it. */
    private void showProgress(String title) {
        progressBar = new ProgressDialog(getActivity());
        progressBar.setTitle(title);
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Orange window background behind the spinner, given as a hex colour.
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();
    }
}
