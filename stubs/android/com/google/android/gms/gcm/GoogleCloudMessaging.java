package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging (play-services-gcm, a push service that can't be had here).
 * register hands out a fresh registration id, or fails while tests ask it to; getMessageType reads
 * a received intent as GCM does.
 */
public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static GoogleCloudMessaging instance;

    /** How many coming register calls fail, as they do with no network. Only tests set it. */
    public static int failures;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds.length == 0) {
            throw new IllegalArgumentException("No sender id given");
        }
        if (failures > 0) {
            failures--;
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return "stub-" + UUID.randomUUID();
    }

    /**
     * A received GCM intent names its type in "message_type"; a data message carries none.
     */
    public String getMessageType(Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            return null;
        }
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
