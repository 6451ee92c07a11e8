/*
 * Gets a cloud-messaging registration id in the background, reusing one saved under "gcm_key" in
 * the given preferences and otherwise registering with a growing delay between failed tries. For a
 * non-empty id, onPostExecute saves it with the app version code and a time one week ahead, then
 * passes it to StoreGCMKeyonServer. With no id, it calls OnFinishTask on the splash screen
 * instead.
 */
package com.quavivo.rudhrammadevimovie;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class GCMAsyncTask extends AsyncTask<String,String,String> {

    GoogleCloudMessaging gcm;
    ArrayList<String> gcmdata;

    String msg;
    String regid;
    Random random=new Random();
    Context context;
    SharedPreferences sp;
    Splash_Screen_Activity GCMCtx;

    /**
     * Read once in the constructor; an empty value means no id has been saved yet.
     */
    String stored_regid="";

    public GCMAsyncTask(Context ctx,Splash_Screen_Activity GcmCtx,SharedPreferences Prefs)
    {
        this.context=ctx;
        this.sp=Prefs;
        stored_regid=sp.getString("gcm_key","");
        this.GCMCtx=GcmCtx;
    }

    @Override
    protected String doInBackground(String... params) {
        String msg = "";
        // The first delay is 1000 to 1999 ms and doubles after each failed try, for example 1500,
        // 3000, 6000 ms.
        long backoff = random.nextInt(1000) + 1000;
        // Four attempts (i = 0 to 3); only the first three failures sleep before the next try.
        for (int i = 0; i <= 3; i++)
        {
            try
            {
                // A saved id skips registration and goes straight to onPostExecute.
                if (stored_regid != "") return stored_regid;
                GCMREGISTER();
                gcmdata=new ArrayList<>();
                gcmdata.add(0,msg);
                gcmdata.add(1,regid);
                break;
            }
            catch (IOException e)
            {
                // Keeps the latest error text for the log line below.
                msg = "ERROR" + e.getMessage();

                if (i != 3)
                {
                    try
                    {
                        Log.d("GCMSYNC", "Thread Sleeping for " + backoff + "ms");

                        Log.d("GCMASYNC",msg);

                        Thread.sleep(backoff);
                        backoff *= 2;
                    }
                    catch (InterruptedException e1) {
                        Log.d("GCMSYNC",
                                "Thread interrupted: abort remaining retries!");
                        // Restores the interrupt flag; the null result makes onPostExecute take
                        // the no-id path.
                        Thread.currentThread().interrupt();
                        return null;
                    }
                }
                else Log.d("GCMAYSNC","Unable to save at the server side.");

            }
        }
        // After four failures regid is still null, which onPostExecute treats as no id.
        return regid;
    }

    @Override
    protected void onPostExecute(String rid) {
        super.onPostExecute(rid);
        if(rid == null || rid.equals(""))
        {
            Log.d("GCMASYNCTASK","do not do anything as GCM servers didnot return any registration id dure to any error");
           GCMCtx.OnFinishTask();
        }
        else
        {
            SharedPreferences.Editor edit=sp.edit();
            edit.putString("gcm_key",rid);
            try {
                // If the package lookup throws, commit is skipped, so none of these edits is
                // saved, including the id.
                PackageInfo  packageinfo=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                int  appversion=packageinfo.versionCode;
                edit.putInt("GCM_APP_VERSION",appversion);
                long expirationtime= System.currentTimeMillis() + DateUtils.WEEK_IN_MILLIS;
                edit.putLong("GCM_EXPIRATION_TIME_ONSERVER",expirationtime);
                edit.commit();
            }catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The server step runs even when saving the preferences failed.
            new StoreGCMKeyonServer(GCMCtx,sp).execute(rid);
        }
    }

    /**
     * Each attempt registers again, so a retry after a failed attempt can still get an id.
     */
    private void GCMREGISTER() throws IOException {
        // Created on first use and then reused for the remaining attempts of this task.
        if (gcm == null) {
            gcm = GoogleCloudMessaging.getInstance(context);
        }
        regid = gcm.register("YOUR_GCM_SENDER_ID");
    }
}
