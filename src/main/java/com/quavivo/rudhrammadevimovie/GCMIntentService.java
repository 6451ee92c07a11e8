/*
 * Handles cloud-messaging intents that GCMBroadcastReceiver hands to an IntentService worker
 * thread. Send-error and deleted types are only logged. A regular message becomes a notification,
 * with a downloaded thumbnail as the large icon when the intent carries "vthumbnail". A tap opens
 * YouTube for the "youtube" push type and Content_Activity with option 5 otherwise. Handling ends
 * with completeWakefulIntent, which releases the receiver's wake lock.
 */
package com.quavivo.rudhrammadevimovie;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class GCMIntentService  extends IntentService
{
    public static final String TAG = "GCMINTENTSERVICE";
    /**
     * Every notification uses this id, so each new one replaces the one shown before.
     */
    public static final int NOTIFICATION_ID = 1;

    public  NotificationCompat.Builder mnotificationbuilder;
    public NotificationManager mnotificationmanager;

    Intent mintent;
    public GCMIntentService()
    {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

       GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

       // The getMessageType() intent parameter must be the intent you received in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

       if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
          Log.d(TAG,messageType);
       }
        else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {

           Log.d(TAG,messageType);

      }
       else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {


           // Kept in a field because ImageAsync's onPostExecute reads this intent.
           mintent=intent;
           if(intent.hasExtra("vthumbnail"))
           {
                   // This already runs on the service's worker thread, so ImageAsync's steps run
                   // here in turn: the notification is posted before the wake lock is released,
                   // and the next message can't replace mintent first.
                   ImageAsync imageAsync = new ImageAsync();
                   imageAsync.onPostExecute(imageAsync.doInBackground(intent.getStringExtra("vthumbnail")));
           }
           else
           CreatePushNotification(intent, null);

      }

        // Pairs with startWakefulService in GCMBroadcastReceiver.
        GCMBroadcastReceiver.completeWakefulIntent(intent);

    }

    public void CreatePushNotification(Intent intent,Bitmap bitmap)
    {

        Log.d("GCM INTENT",intent.toString());
        mnotificationmanager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // A message without "push_type" produces no notification.
        if(intent.hasExtra("push_type")) {
            Log.d("PUSH_TYPE",intent.getExtras().getString("push_type"));
            Intent openintent;
            if(intent.getExtras().getString("push_type").equalsIgnoreCase("youtube"))
            {
                // Opens the installed YouTube app with the "push_vid" extra; otherwise it opens
                // the web watch page with the "vvideo_id" extra.
                if(Util.IsAppInstalled(this,"com.google.android.youtube"))
                openintent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + intent.getExtras().getString("push_vid")));
                else
                openintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + intent.getExtras().getString("vvideo_id")));
            }
            else {
                openintent = new Intent(this, Content_Activity.class);
                openintent.putExtra("selectedopt", 5);
                // CLEAR_TASK only takes effect together with NEW_TASK, and it clears the task so
                // that Content_Activity starts as its root.
                openintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            // FLAG_UPDATE_CURRENT gives an existing matching PendingIntent the extras of
            // openintent.
            PendingIntent contentintent=PendingIntent.getActivity(this,0,openintent,PendingIntent.FLAG_UPDATE_CURRENT);

            mnotificationbuilder = new NotificationCompat.Builder(this)
                    .setSubText("Rudhrama Devi")
                    .setContentText(intent.getExtras().getString("push_content").toString())
                    .setContentTitle(intent.getExtras().getString("push_title"))
                    .setSmallIcon(R.drawable.ic_sword)
                    .setColor(getResources().getColor(R.color.splash_primarydark))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(intent.getExtras().getString("push_title"))
                            .bigText(intent.getExtras().getString("push_content").toString()))
                    .setAutoCancel(true)
                    .setContentIntent(contentintent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_SOUND);

           if(bitmap !=null)
           {
               mnotificationbuilder.setLargeIcon(bitmap);
           }
           else
           {
               // With no thumbnail, the launcher icon is used as the large icon.
               mnotificationbuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
           }
            mnotificationmanager.notify(NOTIFICATION_ID, mnotificationbuilder.build());
        }
    }

    /**
     * Downloads the thumbnail and scales it to 175×150 px regardless of aspect ratio. On an I/O
     * error, or data that is no image, the notification uses the launcher icon instead.
     */
    class ImageAsync extends AsyncTask<String,Void,Boolean>
    {
        /**
         * Written by doInBackground and read by onPostExecute; here both run on the same thread,
         * in that order.
         */
        Bitmap Mybitmap;
        InputStream input;
        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // strings[0] is the "vthumbnail" address. A malformed one throws
                // MalformedURLException, which is an IOException, so the result is false.
                URL url=new URL(strings[0]);
                URLConnection connection=url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input=connection.getInputStream();
                Mybitmap= BitmapFactory.decodeStream(input);
                input.close();
                if (Mybitmap == null) return false;
                // The last argument turns on filtering while scaling.
                Mybitmap=Bitmap.createScaledBitmap(Mybitmap,175,150,true);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if(aBoolean)
            {
                CreatePushNotification(mintent,Mybitmap);
            }
            else
                CreatePushNotification(mintent,null);
        }
    }
}
