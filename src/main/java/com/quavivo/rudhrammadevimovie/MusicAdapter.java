/*
 * Binds MusicModelClass items into RecyclerView rows built from video_childlayout and held by
 * Video_ViewHolder. The thumbnail is loaded through the ImageLoader singleton, and the title and
 * date are set as text. A null list is treated as zero rows.
 */
package com.quavivo.rudhrammadevimovie;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<Video_ViewHolder> {

    Context mContext;
    ArrayList<MusicModelClass> list;

    CardView cardview;


    public MusicAdapter(Context context, ArrayList<MusicModelClass> inputlist) {
        mContext = context;
        list = inputlist;


    }

    @Override
    public Video_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_childlayout, parent, false);

        // The holder also receives the adapter's context, not the parent's.
        return new Video_ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(Video_ViewHolder holder, final int position) {

        ImageLoader.getInstance().displayImage(list.get(position).getVideo_Image(), holder.VideoThumbnail, Util.GetDisplayOptions());

        // The video ID is kept as the thumbnail view's tag. This tag is the only link this adapter
        // leaves from a row's view back to its video.
        holder.VideoThumbnail.setTag(list.get(position).getVideo_ID());

        holder.VideoTitle.setText(list.get(position).getVideo_Title());

        holder.VideoPubDate.setText(list.get(position).getVideo_PubDate());

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }
}
