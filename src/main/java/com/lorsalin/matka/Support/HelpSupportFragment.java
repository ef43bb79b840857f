/*
 * Builds a support form from five checkboxes and a free-text box, then posts it to the server.
 * onCreateView inflates the layout and creates the Session, and view() binds the widgets and
 * installs the button handler. On each click the handler joins the checked labels and the typed
 * text into one string and passes it to supprt(). supprt() shows a blocking spinner and enqueues a
 * Retrofit call carrying the user id, device id, query and local time. Every callback path
 * dismisses the spinner and shows a toast, and the Session must exist before any click because
 * supprt() reads it.
 */
package com.lorsalin.matka.Support;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsalin.matka.R;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpSupportFragment extends Fragment {
    FragmentManager fm;
    CheckBox checkBoxSupportDifficult,checkBoxSupportFriends,checkBoxSupportFreezes,checkBoxSupportNotify,checkBoxSupportEnjoy;
    EditText editTextSupportOther;
    Button buttonSupportButton;
    Session session;
    /**
     * Recomputed on every click, each set either to a label or to an empty string, so no value
     * carries over from an earlier submit.
     */
    String help_edt,str_checkBoxSupportDifficult,str_checkBoxSupportFriends,str_checkBoxSupportFreezes,
            str_checkBoxSupportNotify,str_checkBoxSupportEnjoy;

    /**
     * Created anew on each submit and closed only by the Retrofit callback.
     */
    private ProgressDialog progressBar;
    public HelpSupportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        // Created before view() installs the click handler, since each submit reads the user and
        // device ids from it.
        session = new Session(getActivity());
        view(view);
        return view;
    }
    private void view(View view) {
        checkBoxSupportDifficult = view.findViewById(R.id.checkBoxSupportDifficult);
        checkBoxSupportFriends = view.findViewById(R.id.checkBoxSupportFriends);
        checkBoxSupportFreezes = view.findViewById(R.id.checkBoxSupportFreezes);
        checkBoxSupportNotify = view.findViewById(R.id.checkBoxSupportNotify);
        checkBoxSupportEnjoy = view.findViewById(R.id.checkBoxSupportEnjoy);
        editTextSupportOther = view.findViewById(R.id.editTextSupportOther);
        buttonSupportButton = view.findViewById(R.id.buttonSupportButton);

        buttonSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A checked box contributes its visible label and an unchecked one contributes an
                // empty string, so every separator below stays in place even when its box is
                // blank.
                if(checkBoxSupportDifficult.isChecked()){
                    str_checkBoxSupportDifficult = checkBoxSupportDifficult.getText().toString();
                }else {
                    str_checkBoxSupportDifficult = "";
                }
                if(checkBoxSupportFriends.isChecked()){
                    str_checkBoxSupportFriends = checkBoxSupportFriends.getText().toString();
                }else {
                    str_checkBoxSupportFriends = "";
                }
                if(checkBoxSupportFreezes.isChecked()){
                    str_checkBoxSupportFreezes = checkBoxSupportFreezes.getText().toString();
                }else {
                    str_checkBoxSupportFreezes = "";
                }
                if(checkBoxSupportNotify.isChecked()){
                    str_checkBoxSupportNotify = checkBoxSupportNotify.getText().toString();
                }else {
                    str_checkBoxSupportNotify = "";
                }
                if(checkBoxSupportEnjoy.isChecked()){
                    str_checkBoxSupportEnjoy = checkBoxSupportEnjoy.getText().toString();
                }else {
                    str_checkBoxSupportEnjoy = "";
                }
                // Read as typed and possibly empty, and nothing checks that any box or text was
                // given, so an all-blank form is still sent.
                help_edt = editTextSupportOther.getText().toString();
                //-----------------all States of support---------------------
                 String ass = str_checkBoxSupportDifficult+"  "+
                str_checkBoxSupportFriends+"  "+
                str_checkBoxSupportFreezes+" "+
                str_checkBoxSupportNotify+"  "+
                str_checkBoxSupportEnjoy+"\n"+
                help_edt;

                //------ insert Supprt string-------
                supprt(ass);
            }
        });

    }

    //------- sending problem to admin --------------------------
    private void supprt(String query){
        // Only the device's local wall-clock time, with no date, e.g. "14:05:09".
        String timmer = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());

        progressBar = new ProgressDialog(getActivity());
        progressBar.setTitle("Sending query data to admin...\nPlease Wait");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The window is styled before show(), giving the spinner an orange background.
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        // Back presses cannot dismiss it, so the screen stays blocked until a callback runs and a
        // second submit cannot start meanwhile.
        progressBar.setCancelable(false);
        progressBar.show();
        // The call runs asynchronously, and Retrofit on Android delivers onResponse and onFailure
        // on the main thread, so the toasts and view updates there are allowed.
        RestClientMain.getApiServices().support(
                session.getUserId(),
                session.getDvid(),
                query,
                timmer)
                .enqueue(new Callback<SupportModel>() {
                    @Override
                    public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                        // True only for HTTP 2xx; the body is then parsed into SupportModel, and
                        // its status field decides success.
                        if (response.isSuccessful()) {
                            // On status "1", the text box is cleared and the submit confirmed.
                            // The checkboxes keep their state for the next submit.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {

                                editTextSupportOther.setText("");
                                Toast.makeText(getActivity(), ""+ "Your Query Submitted successfully", Toast.LENGTH_SHORT).show();

                                progressBar.dismiss();
                            } else {
                                // Any status other than "1" shows the server's own response text.
                                Toast.makeText(getActivity(), ""+ response.body().getResponse(), Toast.LENGTH_SHORT).show();
                                progressBar.dismiss();
                            }
                        } else {
                            // For a non-2xx reply, only the HTTP reason phrase is shown.
                            Toast.makeText(getActivity(), ""+ response.message(), Toast.LENGTH_SHORT).show();
                            progressBar.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<SupportModel> call, Throwable t) {
                        // Covers network errors and unparseable bodies; the string concatenation
                        // turns a null message into the text "null" rather than throwing.
                        Toast.makeText(getActivity(), ""+ t.getMessage(), Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();


                    }
                });
    }



}
