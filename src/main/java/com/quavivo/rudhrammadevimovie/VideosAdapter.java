/*
 * Shows a growing list of video entries in a RecyclerView and fetches the next page when the last
 * row is bound. Binding the last position starts a background request with the stored next-page
 * token and shows the loading layout. The OnSuccess and OnFail callbacks hide that layout and
 * clear the in-flight flag, and on success they append the parsed entries. The IsLoading flag
 * stops repeated binds of the last row from starting a second request.
 */
package com.quavivo.rudhrammadevimovie;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<Video_ViewHolder> implements VideosAsynctask.OnFinishLoadingVideos {
	Context mContext;
	ArrayList<VideoModelClass> list;
	RelativeLayout lazylayout;
	CardView cardview;
	/**
	 * Set in MakeServerCall and cleared only by OnSuccess or OnFail.
	 */
	boolean IsLoading=false;
	public VideosAdapter(Context c, ArrayList<VideoModelClass> datalist, RelativeLayout layout) {
		mContext = c;
		list = datalist;
		this.lazylayout=layout;

	}

	@Override
	public Video_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_childlayout, parent, false);
		return new Video_ViewHolder(view, mContext);
	}

	@Override
	public void onBindViewHolder(Video_ViewHolder holder, int position) {
		// Reaching the last item triggers loading of the next page
		if (position == getItemCount()-1) {
			// When offline, a toast is shown instead of sending a request.
			if (Util.isnetconnected(mContext)) {
				MakeServerCall();
			} else {
				Toast.makeText(mContext, "Please check your internet connection & try again.", Toast.LENGTH_SHORT).show();
			}
		}
		ImageLoader.getInstance().displayImage(list.get(position).getVideo_Image(), holder.VideoThumbnail, Util.GetDisplayOptions());
		holder.VideoThumbnail.setTag(list.get(position).getVideo_ID());
		holder.VideoTitle.setText(list.get(position).getVideo_Title());
		holder.VideoPubDate.setText(list.get(position).getVideo_PubDate());
	}

	@Override
	public int getItemCount() {
		// A null list reports zero rows, so nothing is bound.
		return list != null ? list.size() : 0;
	}

	private void MakeServerCall() {
		if(!IsLoading){
			IsLoading=true;
			// A null token means there is no further page to request.
			if(Util.YOUTUBE_NEXTPAGETOKEN!=null){
				lazylayout.setVisibility(RelativeLayout.VISIBLE);

				// This adapter is passed as the callback, so the task's result comes back through
				// OnSuccess or OnFail.
				new VideosAsynctask(null, true, this).execute(Util.YOUTUBE_BASEURL + "&pageToken=" + Util.YOUTUBE_NEXTPAGETOKEN);
			}
		}

	}

	@Override
	public void OnSuccess(String data) {
		ArrayList<VideoModelClass> mlist = JsonHelperClass.ParseVideos(data);
		for(VideoModelClass obj:mlist){
			list.add(obj);
		}
		lazylayout.setVisibility(RelativeLayout.GONE);
		IsLoading=false;
		// Rebinds every row, including the new last row, which can trigger the next page.
		notifyDataSetChanged();
	}

	@Override
	public void OnFail() {
		IsLoading=false;
		lazylayout.setVisibility(RelativeLayout.GONE);
		Toast.makeText(mContext,"Failed to load", Toast.LENGTH_SHORT).show();
	}
}
