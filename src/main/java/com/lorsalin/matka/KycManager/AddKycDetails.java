/*
 * Collects one payout method for KYC, either bank details or a 10-character wallet number, and
 * submits it to the server. The session's KYC type, stored before this screen opens, decides in
 * onCreate which layout shows and which hints appear. The confirm handler reads the same type
 * again to choose the checks and the type code it sends. Only when every check for that type
 * passes does addKycDetails run. It shows a blocking spinner, calls kyc_manager with the session's
 * user and device ids, and closes the screen when the server answers with status "1".
 */
package com.lorsalin.matka.KycManager;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsalin.matka.KycManager.KycModel.KycManagerModel;
import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddKycDetails extends AppCompatActivity {
    /**
     * Only one of these two containers is meant to be visible: bank_info for type "3",
     * other_account_lay for types "1", "4" and "5". Any other type leaves both as the layout
     * declares them.
     */
    LinearLayout bank_info,other_account_lay;
    EditText acc_ifsc,account_holder_name,account_number,confirm_account_number,other_account_info,confirm_other_number;
    /**
     * Copies of the field texts, refreshed at the start of every confirm click before any check
     * reads them.
     */
    String str_acc_ifsc,str_account_holder_name,str_account_number,str_confirm_account_number,str_other_account_info,str_confirm_other_number;
    Button btn_confirm;
    /**
     * Created anew for each submission and dismissed on every response or failure path of that
     * call.
     */
    private ProgressDialog progressBar;
    Session session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kyc_details);
        session=new Session(AddKycDetails.this);
        bank_info=findViewById(R.id.bank_info);
        other_account_lay=findViewById(R.id.other_account_lay);
        acc_ifsc=findViewById(R.id.ifsc);
        account_holder_name=findViewById(R.id.account_holder_name);
        account_number=findViewById(R.id.account_number);
        confirm_account_number=findViewById(R.id.confirm_account_number);
        other_account_info=findViewById(R.id.other_account_info);
        confirm_other_number=findViewById(R.id.confirm_other_number);
        btn_confirm=findViewById(R.id.confirm);
        // The type is read from the session, not from the Intent, so it must be stored before this
        // activity starts; KycFragment stores "3" for its bank row.
        if (session.getKycType().equalsIgnoreCase("3"))
        {
            other_account_lay.setVisibility(View.GONE);
            bank_info.setVisibility(View.VISIBLE);

        }
        // Wallet types share one number field and its confirm field, and only the hints differ;
        // for example, type "4" shows the PhonePay hints.
        if (session.getKycType().equalsIgnoreCase("1")||session.getKycType().equalsIgnoreCase("4")||session.getKycType().equalsIgnoreCase("5"))
        {
            other_account_lay.setVisibility(View.VISIBLE);
            bank_info.setVisibility(View.GONE);
            if(session.getKycType().equalsIgnoreCase("1"))
            {
                other_account_info.setHint("Enter PayTm Number");
                confirm_other_number.setHint("Confirm PayTm Number");
            }
            if (session.getKycType().equalsIgnoreCase("4"))
            {
                other_account_info.setHint("Enter PhonePay Number");
                confirm_other_number.setHint("Confirm PhonePay Number");
            }
            if (session.getKycType().equalsIgnoreCase("5"))
            {
                other_account_info.setHint("Enter GooglePay Number");
                confirm_other_number.setHint("Confirm GooglePay Number");
            }

        }
        acc_ifsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires this watcher again, but that second pass finds the text
                // already upper case and skips the branch, so it stops after one extra call.
                // Moving the selection to the end keeps the cursor after the typed character.
                String str = s.toString();
                if (!str.equals(str.toUpperCase())) {
                    str = str.toUpperCase();
                    acc_ifsc.setText(str);
                    acc_ifsc.setSelection(acc_ifsc.length());
                }

            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six texts are read for every type, though each branch checks only the fields
                // of its own layout.
                str_account_holder_name=account_holder_name.getText().toString();
                str_account_number=account_number.getText().toString();
                str_acc_ifsc=acc_ifsc.getText().toString();
                str_confirm_account_number=confirm_account_number.getText().toString();
                str_other_account_info=other_account_info.getText().toString();
                str_confirm_other_number=confirm_other_number.getText().toString();
                if (session.getKycType().equalsIgnoreCase("3"))
                {
                    // Checks run in order and stop at the first failure, marking only that field,
                    // so the user must press confirm again after correcting it.
                    if (str_account_holder_name.isEmpty())
                    {
                        account_holder_name.setError("Please give valid name as well in bank account");
                    }
                    else if (str_account_number.isEmpty())
                    {
                        account_number.setError("Please write your account valid account number");
                    }
                    else if (str_acc_ifsc.isEmpty())
                    {
                        acc_ifsc.setError("Please write your account valid IFSC  Code");
                    }
                    else if (str_acc_ifsc.length()!=11)
                    {
                        acc_ifsc.setError("Please write your account valid IFSC  Code");
                    }
                    else if (!str_account_number.equals(str_confirm_account_number))
                    {
                        confirm_account_number.setError("Please check again entered account number Not Match");
                    }
                    else {
                        // The bank form submits its session type "3". The wallet field is sent empty.
                        addKycDetails("3",str_account_holder_name,str_account_number,str_acc_ifsc,"");
                    }

                }
                else if (session.getKycType().equalsIgnoreCase("1"))
                {
                    if (str_account_holder_name.isEmpty())
                    {
                        account_holder_name.setError("Please give valid name as well in bank account");
                    }

                    else if (str_other_account_info.length()!=10)
                    {
                        other_account_info.setError("Please write your Valid PayTm Number");
                    }
                    else if (!str_other_account_info.equals(str_confirm_other_number))
                    {
                        confirm_other_number.setError("Please check again entered PayTm number Not Match");
                    }
                    else {
                        // After the match check the confirm text equals the entered number, so
                        // sending it is the same as sending str_other_account_info. For example,
                        // name "A" with "9876543210" in both fields calls
                        // addKycDetails("1","A","","","9876543210").
                        addKycDetails("1",str_account_holder_name,"","",str_confirm_other_number);
                    }

                }
                // The type strings exclude each other, so this separate if acts only when the type
                // is "4" and the earlier branches did nothing.
                if (session.getKycType().equalsIgnoreCase("4"))
                {
                    if (str_account_holder_name.isEmpty())
                    {
                        account_holder_name.setError("Please give valid name as well in bank account");
                    }

                    else if (str_other_account_info.length()!=10)
                    {
                        other_account_info.setError("Please write your Valid PhonePay Number");
                    }
                    else if (!str_other_account_info.equals(str_confirm_other_number))
                    {
                        confirm_other_number.setError("Please check again entered PhonePay number Not Match");
                    }
                    else {
                        addKycDetails("4",str_account_holder_name,"","",str_confirm_other_number);
                    }

                }
                if (session.getKycType().equalsIgnoreCase("5"))
                {
                    if (str_account_holder_name.isEmpty())
                    {
                        account_holder_name.setError("Please give valid name as well in bank account");
                    }

                    else if (str_other_account_info.length()!=10)
                    {
                        other_account_info.setError("Please write your Valid GooglePay Number");
                    }
                    else if (!str_other_account_info.equals(str_confirm_other_number))
                    {
                        confirm_other_number.setError("Please check again entered GooglePay number Not Match");
                    }
                    else {
                        addKycDetails("5",str_account_holder_name,"","",str_confirm_other_number);
                    }

                }
            }
        });
    }
    /**
     * Sends one KYC entry. The bank branch fills cardnumber and ifsc, the wallet branches fill
     * only upiptmgp, and every caller passes the account type and holder name.
     */
    private void addKycDetails(String acccounttype,String holdername,String cardnumber,String ifsc,String upiptmgp)
    {
        progressBar = new ProgressDialog(AddKycDetails.this);
        progressBar.setTitle("Getting your Game Type details\n" +
                "Please wait...");

        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));


        // Non-cancelable, so the user cannot submit again while the request is pending; each
        // callback path below dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();
        RestClientMain.getApiServices().kyc_manager(session.getUserId(),session.getDvid(),acccounttype,holdername,cardnumber,ifsc,upiptmgp).enqueue(new Callback<KycManagerModel>() {
            @Override
            public void onResponse(Call<KycManagerModel> call, Response<KycManagerModel> response) {
                if (response.isSuccessful()){
                    // Status "1" counts as success: the server's message is shown and the activity
                    // finishes, which returns to KycFragment, whose onResume then reloads the
                    // list. Any other status keeps the filled form open and shows the server's
                    // message.
                    if(response.body().getStatus().equalsIgnoreCase("1"))
                    {
                        progressBar.dismiss();
                       Toast.makeText(AddKycDetails.this, ""+response.body().getResponse(), Toast.LENGTH_SHORT).show();
                        finish();

                    }
                    else {
                        progressBar.dismiss();
                        Toast.makeText(AddKycDetails.this, ""+response.body().getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    progressBar.dismiss();
                    // For an HTTP error the response's status message is shown; the ""+ prefix
                    // turns a null message into the text "null".
                    Toast.makeText(AddKycDetails.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<KycManagerModel> call, Throwable t) {
                // On a network or parsing failure the spinner closes and the throwable's message
                // is shown, leaving the form filled for another try.
                progressBar.dismiss();
                Toast.makeText(AddKycDetails.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
