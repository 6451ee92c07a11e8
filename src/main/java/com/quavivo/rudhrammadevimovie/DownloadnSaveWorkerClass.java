/*
 * Downloads one image off the UI thread and saves it as a JPEG in a fixed folder on external
 * storage. When it finishes, it reports to the GalleryFragment passed in. doInBackground only
 * fetches and decodes the image. onPostExecute runs on the UI thread, writes the file, and calls
 * exactly one of OnSuccessImageDownload or OnFailedImageDownload.
 */
package com.quavivo.rudhrammadevimovie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadnSaveWorkerClass extends AsyncTask<String, Void, Bitmap> {
    /**
     * Source address for the download; the saved file takes its name from the text after the last
     * slash.
     */
    String imageurl;

    public interface OnFinishDownloadingImage {
        void OnSuccessImageDownload();

        void OnFailedImageDownload();
    }

    GalleryFragment mContext;

    public DownloadnSaveWorkerClass(GalleryFragment context, String url) {
        mContext = context;
        imageurl = url;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {

        // The varargs are ignored, and the address given to the constructor is used instead.
        try {
            URL url = new URL(imageurl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            // decodeStream returns null for data it can't decode, and onPostExecute reports that
            // as a failure.
            Bitmap mybmp = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return mybmp;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/Rudhrama Devi/Gallery");
            if(!myDir.exists())
            {
                myDir.mkdirs();

            }
           // For example, ".../gallery/pic1.jpg" gives "pic1.jpg"; an address with no slash gives
           // -1 here, so the whole address becomes the name.
           int lastoccurence=imageurl.lastIndexOf('/');
            String fname = imageurl.substring(lastoccurence+1);
            File file = new File(myDir, fname);

            // An existing file with the same name is replaced.
            if (file.exists()) file.delete();
            try {
                FileOutputStream out = new FileOutputStream(file);
                // The image is re-encoded at quality 90 whatever its source format, so the saved
                // bytes differ from the downloaded ones.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                mContext.OnSuccessImageDownload();
            } catch (Exception e) {
                e.printStackTrace();
                mContext.OnFailedImageDownload();
            }

        } else {
            mContext.OnFailedImageDownload();
        }
    }
}
