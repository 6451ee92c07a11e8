package com.quavivo.rudhrammadevimovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The video row's views; a thumbnail click opens the player on the video id the adapter put in
 * the thumbnail's tag.
 */
public class Video_ViewHolder extends News_ViewHolder {

    Context mContext;

    public Video_ViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(mContext, YTPlayerClass.class);
        intent.putExtra("videoid", (String) view.getTag());
        mContext.startActivity(intent);
    }
}
