package com.quavivo.rudhrammadevimovie;

import android.os.AsyncTask;

/**
 * GETs the given playlist URL off the UI thread and reports the body, or the failure, on the UI
 * thread.
 */
public class MusicAsynctask extends AsyncTask<String, Void, String> {

    public interface OnFinishLoadingMusicVideos {
        void OnSuccess(String output);

        void OnFail();
    }

    OnFinishLoadingMusicVideos mListener;

    public MusicAsynctask(OnFinishLoadingMusicVideos listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        return Util.MakeRequest(urls[0]);
    }

    @Override
    protected void onPostExecute(String output) {
        if (output != null) {
            mListener.OnSuccess(output);
        } else {
            mListener.OnFail();
        }
    }
}
