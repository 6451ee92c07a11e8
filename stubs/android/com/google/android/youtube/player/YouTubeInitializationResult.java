package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the YouTube Android Player API's failure reasons: the service (the YouTube app) is
 * missing, which the user can mend by installing it, or the developer key is empty.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING,
    DEVELOPER_KEY_INVALID;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        final Intent install = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + YouTubePlayerView.YOUTUBE_PACKAGE));
        return new AlertDialog.Builder(activity)
                .setMessage("This video needs the YouTube app. Install it?")
                .setPositiveButton("Install", (dialog, which) -> activity.startActivityForResult(install, requestCode))
                .setNegativeButton("Cancel", null)
                .create();
    }
}
