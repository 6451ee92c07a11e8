package com.quavivo.rudhrammadevimovie;

import android.os.AsyncTask;

/**
 * Fetches the app server's news endpoint off the UI thread and reports on the UI thread.
 */
public class NewsWorkerClass extends AsyncTask<Void, Void, String> {

    public interface OnFinishLoadingNewsData {
        void OnSuccess(String output);

        void OnFailed();
    }

    OnFinishLoadingNewsData mListener;

    public NewsWorkerClass(OnFinishLoadingNewsData listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        return Util.MakeRequest(Util.SERVER_BASEURL + "news");
    }

    @Override
    protected void onPostExecute(String output) {
        // A null body means the request failed.
        if (output != null) {
            mListener.OnSuccess(output);
        } else {
            mListener.OnFailed();
        }
    }
}
