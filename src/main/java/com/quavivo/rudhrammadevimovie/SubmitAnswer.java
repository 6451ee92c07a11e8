package com.quavivo.rudhrammadevimovie;

import android.os.AsyncTask;

/**
 * Posts a contest answer off the UI thread. execute takes the option letter, device_id, gcm_key,
 * contact number and contest_id, in that order; the server's reply, or the failure, comes back on
 * the UI thread.
 */
public class SubmitAnswer extends AsyncTask<String, Void, String> {

    public interface OnFinishSubmitAnswer {
        void OnSubmitSubmit(String data);

        void OnFailSubmit();
    }

    OnFinishSubmitAnswer mListener;

    public SubmitAnswer(OnFinishSubmitAnswer listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        return Util.MakeRequest(Util.SERVER_BASEURL + "contest/answer", "answer", params[0], "device_id", params[1],
                "gcm_key", params[2], "contact_no", params[3], "contest_id", params[4]);
    }

    @Override
    protected void onPostExecute(String data) {
        if (data != null) {
            mListener.OnSubmitSubmit(data);
        } else {
            mListener.OnFailSubmit();
        }
    }
}
