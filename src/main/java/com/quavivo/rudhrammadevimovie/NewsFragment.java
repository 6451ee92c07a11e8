/*
 * Shows news items in a vertical RecyclerView. onCreateView sets up the list and a tinted progress
 * bar, then starts NewsWorkerClass when Util reports a connection. The worker reports back through
 * OnSuccess, which parses the response with JsonHelperClass.parseNews and installs a
 * NewsAdapterClass, or through OnFailed. The progress bar is hidden on success, on failure and
 * when starting offline.
 */
package com.quavivo.rudhrammadevimovie;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

public class NewsFragment extends Fragment implements NewsWorkerClass.OnFinishLoadingNewsData {

    RecyclerView NewsList;
    ProgressBar pbar;
    
    /**
     * Holds the last parsed result. It is null before the first success and after a response that
     * fails to parse.
     */
    ArrayList<NewsModelClass> list;

    public NewsFragment()
    {
        
    }
    
    public static NewsFragment newInstance()
    {
        return new NewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);

        NewsList = (RecyclerView) view.findViewById(R.id.news_list);

        NewsList.setItemAnimator(new DefaultItemAnimator());
        NewsList.setLayoutManager(new LinearLayoutManager(getActivity()));


        pbar = (ProgressBar) view.findViewById(R.id.news_pbar);
        pbar.getIndeterminateDrawable().setColorFilter(getActivity().getResources().getColor(R.color.accent_color), PorterDuff.Mode.SRC_IN);

        MakeServerCall();

        return view;
    }

    private void MakeServerCall()
    {

        if (Util.isnetconnected(getActivity())) {

            // execute() receives no arguments, so this fragment passes no request details to the
            // worker.
            new NewsWorkerClass(this).execute();
        }
        else
        {
            // No worker starts, so no callback hides the progress bar.
            pbar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please check your internet connection & try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnSuccess(String output) {

        // A malformed response yields null here, and NewsAdapterClass then reports zero rows, so
        // the list shows empty without an error message.
        list = JsonHelperClass.parseNews(output);

        pbar.setVisibility(View.GONE);

        // The activity passed here is also the context NewsAdapterClass uses to start the link
        // viewer.
        NewsList.setAdapter(new NewsAdapterClass(getActivity(), list));

    }

    @Override
    public void OnFailed() {

        pbar.setVisibility(View.GONE);
        // The user may have left the screen before the request failed.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Failed to load data. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
