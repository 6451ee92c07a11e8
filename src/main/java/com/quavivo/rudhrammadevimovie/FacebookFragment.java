/*
 * Shows a fixed mobile social-media page inside a WebView, with a tinted spinner that hides once
 * the page reports full progress. Links clicked in the page load in the same WebView, and the
 * Chrome client below drives the spinner.
 */
package com.quavivo.rudhrammadevimovie;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class FacebookFragment extends Fragment {
    WebView fbWebView;
    ProgressBar pbar;

    public static FacebookFragment newInstance() {
        return new FacebookFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.facebooklayout, container, false);
        pbar = (ProgressBar) v.findViewById(R.id.fbpbar);
        // Tints the indeterminate spinner with the app's accent colour.
        pbar.getIndeterminateDrawable().setColorFilter(getActivity().getResources().getColor(R.color.accent_color), PorterDuff.Mode.SRC_IN);
        fbWebView = (WebView) v.findViewById(R.id.fbwebView);
        fbWebView.getSettings().setLoadWithOverviewMode(true);
        fbWebView.getSettings().setJavaScriptEnabled(true);
        fbWebView.getSettings().setLoadsImagesAutomatically(true);
        fbWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        fbWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        fbWebView.getSettings().setSupportZoom(true);
        fbWebView.getSettings().setBuiltInZoomControls(true);
        // Calling loadUrl and returning true keeps every navigation in this WebView instead of
        // handing it to an outside browser.
        fbWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        fbWebView.setWebChromeClient(new mywebclient());
        fbWebView.loadUrl("https://m.facebook.com/GunaaTeamworks");
        return v;
    }

    /**
     * Hides the spinner when progress reaches 100. Nothing here shows it again, so later pages
     * load without it.
     */
    private class mywebclient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {

                // page is fully loaded
                pbar.setVisibility(View.GONE);

            }
        }

    }


}
