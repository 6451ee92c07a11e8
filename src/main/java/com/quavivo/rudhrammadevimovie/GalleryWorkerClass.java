package com.quavivo.rudhrammadevimovie;

import android.os.AsyncTask;

/**
 * Fetches the app server's gallery endpoint off the UI thread and reports on the UI thread.
 */
public class GalleryWorkerClass extends AsyncTask<Void, Void, String> {

    public interface OnFinishLoadingGalleryData {
        void OnSuccess(String output);

        void OnFailed();
    }

    OnFinishLoadingGalleryData mListener;

    public GalleryWorkerClass(OnFinishLoadingGalleryData listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        return Util.MakeRequest(Util.SERVER_BASEURL + "gallery");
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
