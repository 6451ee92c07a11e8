package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request (the real SDK is an outside ad service): it only carries the
 * request from the builder to AdView.loadAd.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
