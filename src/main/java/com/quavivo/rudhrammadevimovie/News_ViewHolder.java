/*
 * Caches a news row's thumbnail, title and date views from video_childlayout. It registers itself
 * as the thumbnail's click listener, but NewsAdapterClass replaces that listener at bind time.
 */
package com.quavivo.rudhrammadevimovie;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class News_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    TextView VideoTitle, VideoPubDate;

    ImageView VideoThumbnail;

    public News_ViewHolder(View itemView) {
        super(itemView);

        VideoThumbnail = (ImageView) itemView.findViewById(R.id.video_thumbnail);
        VideoThumbnail.setOnClickListener(this);

        VideoTitle = (TextView) itemView.findViewById(R.id.video_title);
        VideoPubDate = (TextView) itemView.findViewById(R.id.video_pubdate);

    }

    @Override
    public void onClick(View view) {

    }
}
