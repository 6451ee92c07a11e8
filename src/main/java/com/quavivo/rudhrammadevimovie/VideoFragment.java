/*
 * Builds the video list in onCreateView, then starts one VideosAsynctask only when a network is
 * connected, with this fragment as its listener. The task calls back on the UI thread: OnSuccess
 * parses the body with JsonHelperClass.ParseVideos and installs a new VideosAdapter, and OnFail
 * shows a toast only while the fragment is attached. The views are held in fields because the
 * callbacks arrive after onCreateView has returned.
 */
package com.quavivo.rudhrammadevimovie;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Lists the first page of the videos playlist; the adapter loads the next pages as the list
 * reaches its end.
 */
public class VideoFragment extends Fragment implements VideosAsynctask.OnFinishLoadingVideos {

    RecyclerView recyclerView;
    ProgressBar pbar;
    RelativeLayout lazylayout;

    public static VideoFragment newInstance()
    {
        return new VideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a 1 dp gap below each row but the last, rounded to pixels by SpacingItemDecoration:
        // at density 3.0 this is 3 px, and at 1.5 Math.round gives 2 px.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1));

        lazylayout = (RelativeLayout) view.findViewById(R.id.video_lazylayout);

        pbar = (ProgressBar) view.findViewById(R.id.video_pbar);
        // SRC_IN keeps the spinner's shape and paints it in accent_color.
        pbar.getIndeterminateDrawable().setColorFilter(getActivity().getResources().getColor(R.color.accent_color), PorterDuff.Mode.SRC_IN);

        if (Util.isnetconnected(getActivity())) {
            // false marks a first page, so the task's onPreExecute clears
            // Util.YOUTUBE_NEXTPAGETOKEN before the GET. The task shows pbar while the request
            // runs and hides it again when it ends.
            new VideosAsynctask(pbar, false, this).execute(Util.YOUTUBE_BASEURL);
        } else {
            // No task runs, so none hides the progress bar.
            pbar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please check your internet connection & try again.", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public void OnSuccess(String data) {
        // Each success builds a fresh adapter from the parsed body, replacing any earlier one;
        // lazylayout is passed on so the adapter can show it while it fetches more.
        recyclerView.setAdapter(new VideosAdapter(getActivity(), JsonHelperClass.ParseVideos(data), lazylayout));
    }

    @Override
    public void OnFail() {
        // The user may have left the screen before the request failed.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Failed to load", Toast.LENGTH_SHORT).show();
        }
    }
}
