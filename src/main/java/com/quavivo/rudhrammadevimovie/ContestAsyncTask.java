package com.quavivo.rudhrammadevimovie;

import android.os.AsyncTask;

/**
 * Fetches the app server's contest endpoint off the UI thread and reports on the UI thread.
 */
public class ContestAsyncTask extends AsyncTask<Void, Void, String> {

    public interface OnFinishContestAsync {
        void OnSuccess(String output);

        void OnFailure();
    }

    OnFinishContestAsync mListener;

    public ContestAsyncTask(OnFinishContestAsync listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        return Util.MakeRequest(Util.SERVER_BASEURL + "contest");
    }

    @Override
    protected void onPostExecute(String output) {
        // A null body means the request failed.
        if (output != null) {
            mListener.OnSuccess(output);
        } else {
            mListener.OnFailure();
        }
    }
}
