/*
 * Forwards each received cloud-messaging intent to GCMIntentService and holds a wake lock through
 * startWakefulService until the service calls completeWakefulIntent. It reports RESULT_OK to the
 * broadcast sender.
 */
package com.quavivo.rudhrammadevimovie;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ComponentName compname=new ComponentName(context.getPackageName(),GCMIntentService.class.getName());
        startWakefulService(context,intent.setComponent(compname));
        setResultCode(Activity.RESULT_OK);
    }

}
