/*
 * Shows one fixed playlist in a RecyclerView. onCreateView sets up the list, the floating button
 * and a tinted progress bar, then asks MusicAsynctask for the playlist items when Util reports a
 * connection. The task answers through OnSuccess, which parses the response with
 * JsonHelperClass.ParseMusicVideos and installs a MusicAdapter, or through OnFail. The progress
 * bar is hidden on success, on failure and when starting offline. A scroll listener slides the
 * floating button out while the list moves and back in when it stops. Tapping the button opens
 * YTPlayerClass for the same playlist.
 */
package com.quavivo.rudhrammadevimovie;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class MusicFragment extends Fragment implements MusicAsynctask.OnFinishLoadingMusicVideos ,View.OnClickListener{

    RecyclerView recyclerView;
    ProgressBar pbar;

    FloatingActionButton fab;

    public MusicFragment()
    {

    }

    public static MusicFragment newInstance()
    {
        return new MusicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_music, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.music_list);

        fab = (FloatingActionButton) view.findViewById(R.id.fabicon);
        fab.setOnClickListener(this);

        // The listener object holds its own laststate, so the show and hide decisions depend on
        // the previous state change only.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.d("Y SCROLL", String.valueOf(dy));

            }

            // Leaving the idle state hides the button; a move from dragging to settling leaves the
            // hidden button as it is.
            int laststate = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.d("SCROLL STATE", String.valueOf(newState));

                // Show the button when scrolling stops, hide it while scrolling
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    YoYo.with(Techniques.SlideInUp).duration(300).interpolate(new AccelerateDecelerateInterpolator()).playOn(fab);
                }
                else if (laststate == RecyclerView.SCROLL_STATE_IDLE)
                {
                    YoYo.with(Techniques.SlideOutDown).duration(300).interpolate(new AccelerateDecelerateInterpolator()).playOn(fab);

                }
                // The state is recorded after the checks so the next call can compare with it. For
                // the sequence dragging, settling, idle, the first call hides the button, the
                // second does nothing and the third shows it.
                laststate = newState;

            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1));

        pbar = (ProgressBar) view.findViewById(R.id.musicpbar);
        // Tints the spinner's drawable with the accent colour; SRC_IN keeps the drawable's shape
        // and replaces its colour.
        pbar.getIndeterminateDrawable().setColorFilter(getActivity().getResources().getColor(R.color.accent_color), PorterDuff.Mode.SRC_IN);

        // The fetch runs from onCreateView, so each time the view is recreated the playlist is
        // requested again.
        MakeServerCall();

        return view;
    }

    private void MakeServerCall()
    {

            if (Util.isnetconnected(getActivity())) {
                // maxResults=10 limits the reply to ten items. No pageToken parameter is sent, so
                // this call always asks for the first page, whatever token the parser stored.
                new MusicAsynctask(this).execute(Util.YOUTUBE_APIURL + "playlistItems?playlistId=PL0SgTOCpK-Z6KAZbxOG-NEVK2mRnHOXK8&key=YOUR_API_KEY&part=snippet&maxResults=10");
            }
            else
            {
                // No task runs when offline, so no callback hides the progress bar.
                pbar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Please check your internet connection & try again.", Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void OnSuccess(String output) {

        Log.d("VIDEO FRAGMENT", "SUCCESS");

        // The list is null when the response cannot be parsed. MusicAdapter counts a null list as
        // zero rows, so the screen then shows an empty list.
        ArrayList<MusicModelClass> list = JsonHelperClass.ParseMusicVideos(output);

        // A new adapter replaces any earlier one on each success.
        recyclerView.setAdapter(new MusicAdapter(getActivity(), list));

        pbar.setVisibility(View.GONE);

    }

    @Override
    public void OnFail() {

        // On failure the bar is hidden and a log entry written, but the user sees no message.
        pbar.setVisibility(View.GONE);

        Log.d("VIDEO FRAGMENT", "FAILED");

    }

    @Override
    public void onClick(View view) {

        Intent intent =new Intent(getActivity(), YTPlayerClass.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
        // This extra uses the same playlist ID as the request URL in MakeServerCall, so changing
        // one means changing the other.
        intent.putExtra("playlistid", "PL0SgTOCpK-Z6KAZbxOG-NEVK2mRnHOXK8");
        getActivity().startActivity(intent);
    }

}
