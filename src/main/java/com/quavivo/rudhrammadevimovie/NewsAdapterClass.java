/*
 * Binds NewsModelClass items into RecyclerView rows, reusing the video row layout through
 * News_ViewHolder. The thumbnail is loaded with the ImageLoader singleton, and the title and date
 * are set as text. Tapping a thumbnail passes that item's link to DisplayDialog, which asks the
 * system to open it with an ACTION_VIEW intent. A null list is treated as zero rows.
 */
package com.quavivo.rudhrammadevimovie;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NewsAdapterClass extends RecyclerView.Adapter<News_ViewHolder> {

    Context mContext;
    ArrayList<NewsModelClass> list;

    CardView cardview;
    Dialog dialog;
    RelativeLayout lazylayout;
    WebView webview;
    FrameLayout dialogparent;
    ProgressBar dialogprogbar;

    boolean IsLoading = false;

    public NewsAdapterClass(Context context, ArrayList<NewsModelClass> inputlist) {
        mContext = context;
        list = inputlist;

    }

    @Override
    public News_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_childlayout, parent, false);

        return new News_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(News_ViewHolder holder, final int position) {

        ImageLoader.getInstance().displayImage(list.get(position).GetNewsImage(), holder.VideoThumbnail, Util.GetDisplayOptions());
        // A view keeps only one click listener, so this replaces the listener News_ViewHolder
        // registered in its constructor. Tapping a news thumbnail therefore runs this code only.
        holder.VideoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound, and it is used to look up
                // the link at tap time.
                DisplayDialog(list.get(position).GetNewsLink());
                Log.d("NEWS LINK", list.get(position).GetNewsLink());
            }
        });
        holder.VideoTitle.setText(list.get(position).GetNewsTitle());
        holder.VideoPubDate.setText(list.get(position).GetNewsDate());

    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    // Opens the news link in an external viewer
    public void DisplayDialog(String url)
    {
        // No FLAG_ACTIVITY_NEW_TASK is set, so mContext must be an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        try {
            // The catch turns a missing handler for the link into a short toast instead of an
            // uncaught exception.
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "No app can open this link.", Toast.LENGTH_SHORT).show();
        }
    }



}
