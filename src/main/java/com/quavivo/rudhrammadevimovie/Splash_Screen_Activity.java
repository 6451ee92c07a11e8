/*
 * Launcher activity that writes the device's ANDROID_ID under "device_id" in the app preferences
 * and then hands itself, as context and listener, to GCMAsyncTask along with those preferences.
 * Nothing else happens until OnFinishTask is called back, which opens Home_Activity.
 */
package com.quavivo.rudhrammadevimovie;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher screen: saves the device id, registers for push messages, then opens the home menu.
 */
public class Splash_Screen_Activity extends AppCompatActivity implements OnFinishAsyncTask {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences prefs = Util.GetAppPreferences(this);
        // commit writes synchronously, so device_id is stored before the registration task starts;
        // StoreGCMKeyonServer reads device_id from the preferences it is given.
        prefs.edit().putString("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).commit();
        new GCMAsyncTask(this, this, prefs).execute();
    }

    @Override
    public void OnFinishTask() {
        startActivity(new Intent(this, Home_Activity.class));
        // Finishing removes the splash from the back stack, so Back from the home screen does not
        // come here again.
        finish();
    }
}
