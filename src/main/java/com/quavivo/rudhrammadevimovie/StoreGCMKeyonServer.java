package com.quavivo.rudhrammadevimovie;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Sends the device id and the GCM registration id to the app server off the UI thread, then lets
 * the splash screen go on whether the server took them or not.
 */
public class StoreGCMKeyonServer extends AsyncTask<String, Void, String> {

    OnFinishAsyncTask mSplash;
    SharedPreferences sp;

    public StoreGCMKeyonServer(OnFinishAsyncTask splash, SharedPreferences prefs) {
        mSplash = splash;
        sp = prefs;
    }

    @Override
    protected String doInBackground(String... regids) {
        return Util.MakeRequest(Util.SERVER_BASEURL + "register", "device_id", sp.getString("device_id", ""), "gcm_key", regids[0]);
    }

    @Override
    protected void onPostExecute(String output) {
        Log.d("GCM REGISTER", output != null ? output : "failed to reach the server");
        mSplash.OnFinishTask();
    }
}
