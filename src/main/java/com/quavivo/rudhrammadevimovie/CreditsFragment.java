/*
 * Inflates the fragment_credits layout and holds no state of its own.
 */
package com.quavivo.rudhrammadevimovie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the credits text.
 */
public class CreditsFragment extends Fragment {

    public static CreditsFragment newInstance()
    {
        return new CreditsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_credits, container, false);
    }
}
