/*
 * Shows the current contest question with four choices and sends the user's answer with a contact
 * number. onCreateView binds the views, prefills a saved number and starts ContestAsyncTask;
 * OnSuccess parses the reply into the output map and reveals the form, or shows the no-contest
 * text when parsing gives null. The radio listener and text watcher keep SelectedOption and
 * Contactno current, and the submit button sends both with the device id, GCM key and contest id
 * through SubmitAnswer behind a blocking dialog. A reply with status 200 saves the number and
 * replaces the form with the server message.
 */
package com.quavivo.rudhrammadevimovie;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ContestFragment extends Fragment implements ContestAsyncTask.OnFinishContestAsync
        ,RadioGroup.OnCheckedChangeListener
        ,TextWatcher
        ,SubmitAnswer.OnFinishSubmitAnswer{

    TextView QuestionTV,NoContestTv;
    RadioButton opt1,opt2,opt3,opt4;
    ProgressBar pbar;
    RadioGroup radioGroup;
    /**
     * Empty until a radio button is checked, then one of "A" to "D".
     */
    String SelectedOption="";
    /**
     * Mirrors the contact field's full text on each edit.
     */
    String Contactno="";
    EditText ContactET;
    Button Submitbtn;
    Dialog submitdialog;
    SharedPreferences prefs;
    /**
     * Parsed contest fields keyed by names such as "contest_id" and "contest_question"; null until
     * OnSuccess runs.
     */
    HashMap<String,String> output;

   public static ContestFragment newInstance()
   {
       return new ContestFragment();
   }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contest,container,false);
        prefs = Util.GetAppPreferences(getActivity());
        pbar = (ProgressBar)view.findViewById(R.id.contest_pbar);
        pbar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#d4ac67"), PorterDuff.Mode.SRC_IN );
        ContactET = (EditText)view.findViewById(R.id.contactnum_et);
        if(!prefs.getString("contest_usercontactno","").equalsIgnoreCase("")) {
            ContactET.setText(prefs.getString("contest_usercontactno", ""));
            // The text watcher is not attached yet, so keep the prefilled number in sync here
            Contactno = prefs.getString("contest_usercontactno", "");
        }


        // Built once per fragment instance, so a recreated view reuses the existing dialog.
        if(submitdialog==null) {
            submitdialog = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog);
            submitdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            submitdialog.setContentView(R.layout.submit_dialog);
            ProgressBar pbar = (ProgressBar) submitdialog.findViewById(R.id.submit_dialog_pbar);
            pbar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#d4ac67"), PorterDuff.Mode.SRC_IN);
            // The dialog cannot be cancelled, so it stays up until OnSubmitSubmit or OnFailSubmit
            // dismisses it.
            submitdialog.setCancelable(false);
        }

        ContactET.addTextChangedListener(this);
        NoContestTv = (TextView)view.findViewById(R.id.nocontest);
        QuestionTV = (TextView)view.findViewById(R.id.contest_questiontv);
        opt1 = (RadioButton)view.findViewById(R.id.contest_opt1);
        opt2 = (RadioButton)view.findViewById(R.id.contest_opt2);
        opt3 = (RadioButton)view.findViewById(R.id.contest_opt3);
        opt4 = (RadioButton)view.findViewById(R.id.contest_opt4);
        radioGroup = (RadioGroup)view.findViewById(R.id.contest_optgroup);
        radioGroup.setOnCheckedChangeListener(this);
        Submitbtn = (Button)view.findViewById(R.id.contest_submit);

        Submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks only the character count, so "12345" (5 characters) is rejected and any
                // 10 characters pass.
                if(SelectedOption.equalsIgnoreCase("")||Contactno.length()!=10)
                {
                    Toast.makeText(getActivity(),"Please select an option and enter a valid phone number.",Toast.LENGTH_SHORT).show();
                }
                else {
                    if (Util.isnetconnected(getActivity())) {
                        submitdialog.show();
                        // Arguments go in order: answer letter, device id, GCM key, contact number
                        // and contest id, with "" for preference values not yet stored.
                        new SubmitAnswer(ContestFragment.this).execute(SelectedOption, prefs.getString("device_id", ""), prefs.getString("gcm_key", ""), Contactno, output.get("contest_id"));
                    } else {
                        Toast.makeText(getActivity(), "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Runs last because OnSuccess writes into the views bound above.
        ServerCall();


        return view;
    }

    public void ServerCall()
    {
        if(Util.isnetconnected(getActivity()))
        {
            // The spinner stays visible until OnSuccess or OnFailure hides it.
            new ContestAsyncTask(this).execute();
            pbar.setVisibility(View.VISIBLE);
        }
        else
        {
            pbar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please check yout internet connection and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnSuccess(String Data) {
        Log.d("data",Data);
        // The question, options, number field and button are only made visible here when parsing
        // gives a contest; a null result shows the no-contest text.
        output = JsonHelperClass.ParseContest(Data);

        if(output!=null){
            QuestionTV.setText(output.get("contest_question"));
            QuestionTV.setVisibility(View.VISIBLE);
            opt1.setText(output.get("contest_option1"));
            opt2.setText(output.get("contest_option2"));
            opt3.setText(output.get("contest_option3"));
            opt4.setText(output.get("contest_option4"));
            radioGroup.setVisibility(View.VISIBLE);
            Submitbtn.setVisibility(View.VISIBLE);
            ContactET.setVisibility(View.VISIBLE);
        }
        else
        {
            NoContestTv.setVisibility(View.VISIBLE);
        }
        pbar.setVisibility(View.GONE);
    }

    @Override
    public void OnFailure() {
        pbar.setVisibility(View.GONE);
        // The user may have left the screen before the request failed.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Failed to fetch data. Please try again after some time.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the four options leaves SelectedOption as it was.
        switch(checkedId) {
            case R.id.contest_opt1:
                SelectedOption="A";
                break;
            case R.id.contest_opt2:
                SelectedOption="B";
                break;
            case R.id.contest_opt3:
                SelectedOption="C";
                break;
            case R.id.contest_opt4:
                SelectedOption="D";
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the whole new text, so Contactno always equals the field's current contents.
        Contactno = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void OnSubmitSubmit(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing "status" or "message" key throws JSONException, which is caught below,
            // leaving the form as it was.
            int status = jsonObject.getInt("status");
            String message = jsonObject.getString("message");
            if(status==200)
            {
                // The accepted number is prefilled the next time.
                prefs.edit().putString("contest_usercontactno", Contactno).commit();
                QuestionTV.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
                ContactET.setVisibility(View.GONE);
                Submitbtn.setVisibility(View.GONE);
                NoContestTv.setText(message);
                NoContestTv.setVisibility(View.VISIBLE);
            }
            else
            {
                // Any status other than 200 keeps the form visible so the user can change the
                // answer and submit again.
                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try/catch so the blocking dialog closes even when the reply is not
        // valid JSON.
        submitdialog.dismiss();
    }

    @Override
    public void OnFailSubmit() {
        // Called when SubmitAnswer reports failure; the form and entered values stay as they were
        // for a retry.
        submitdialog.dismiss();
        Toast.makeText(getActivity(), "Failed to submit your answer. Please try again after some time.", Toast.LENGTH_SHORT).show();
    }
}
