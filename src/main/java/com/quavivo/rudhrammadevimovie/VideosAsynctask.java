package com.quavivo.rudhrammadevimovie;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

/**
 * GETs a page of the videos playlist off the UI thread and reports the body, or the failure, on
 * the UI thread.
 */
public class VideosAsynctask extends AsyncTask<String, Void, String> {

    public interface OnFinishLoadingVideos {
        void OnSuccess(String data);

        void OnFail();
    }

    ProgressBar mProgressBar;
    boolean IsNextPage;
    OnFinishLoadingVideos mListener;

    /**
     * @param progressBar shown while the request runs, or null for none
     * @param isnextpage  false for a first page, which starts paging anew: the token of an
     *                    earlier list is dropped before the request
     */
    public VideosAsynctask(ProgressBar progressBar, boolean isnextpage, OnFinishLoadingVideos listener) {
        mProgressBar = progressBar;
        IsNextPage = isnextpage;
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (!IsNextPage) {
            Util.YOUTUBE_NEXTPAGETOKEN = null;
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        return Util.MakeRequest(urls[0]);
    }

    @Override
    protected void onPostExecute(String data) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (data != null) {
            mListener.OnSuccess(data);
        } else {
            mListener.OnFail();
        }
    }
}
