package com.quavivo.rudhrammadevimovie;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Shared helpers: app preferences, connectivity, server addresses and plain HTTP requests.
 */
public class Util {

    /**
     * The app server's base address, overridable with the "server.url" system property.
     */
    public static final String SERVER_BASEURL = System.getProperty("server.url", "http://localhost:8080/");

    /**
     * The YouTube Data API's base address, overridable with the "youtube.url" system property.
     */
    public static final String YOUTUBE_APIURL = System.getProperty("youtube.url", "https://www.googleapis.com/youtube/v3/");

    /**
     * First page of the videos playlist; a next page is asked for by appending "&pageToken=".
     */
    public static String YOUTUBE_BASEURL = YOUTUBE_APIURL + "playlistItems?playlistId=YOUR_VIDEOS_PLAYLIST_ID&key=YOUR_API_KEY&part=snippet&maxResults=10";

    /**
     * Token of the page after the last one parsed, or null when there is none.
     */
    public static String YOUTUBE_NEXTPAGETOKEN;

    public static SharedPreferences GetAppPreferences(Context context)
    {
        return context.getSharedPreferences("rudhramadevi_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isnetconnected(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean IsAppInstalled(Context context, String packagename)
    {
        try {
            context.getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static DisplayImageOptions GetDisplayOptions()
    {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * GETs the URL, or POSTs the given name and value pairs as a form when there are any, and
     * returns the body, or null when the request fails or the status is not 200. Call it off the
     * UI thread.
     */
    public static String MakeRequest(String url, String... formfields)
    {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (formfields.length > 0) {
                StringBuilder form = new StringBuilder();
                for (int i = 0; i < formfields.length; i += 2) {
                    form.append(i == 0 ? "" : "&").append(formfields[i]).append('=').append(URLEncoder.encode(formfields[i + 1], "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("HTTP", connection.getResponseCode() + " for " + url);
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
