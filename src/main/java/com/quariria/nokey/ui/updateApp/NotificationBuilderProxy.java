/*
 * Wraps two notification builders behind one chainable API, so callers can set title, text,
 * progress, defaults and content intent without checking which builder exists. Each setter and
 * build() uses the NotificationCompat builder when it is non-null and falls back to the platform
 * Notification.Builder otherwise, so the compat builder wins when both are set. Builders are given
 * at construction or swapped later through the setters, then calls are chained and finished with
 * build().
 */
package com.quariria.nokey.ui.updateApp;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationBuilderProxy {
    private Notification.Builder builder;
    private NotificationCompat.Builder builderCompat;

    /**
     * Either argument may be null, but with builderCompat null every call goes to builder, so at
     * least one must be given.
     */
    public NotificationBuilderProxy(NotificationCompat.Builder builderCompat,
                                    Notification.Builder builder) {
        this.builderCompat = builderCompat;
        this.builder = builder;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public Notification build() {
        return builderCompat != null ? builderCompat.build() : builder.build();
    }

    public NotificationBuilderProxy setContentIntent(PendingIntent intent) {
        if (builderCompat != null) {
            builderCompat.setContentIntent(intent);
        } else {
            builder.setContentIntent(intent);
        }

        return this;
    }

    public NotificationBuilderProxy setContentText(CharSequence text) {
        if (builderCompat != null) {
            builderCompat.setContentText(text);
        } else {
            builder.setContentText(text);
        }

        return this;
    }

    public NotificationBuilderProxy setContentTitle(CharSequence title) {
        if (builderCompat != null) {
            builderCompat.setContentTitle(title);
        } else {
            builder.setContentTitle(title);
        }

        return this;
    }

    public NotificationBuilderProxy setDefaults(int defaults) {
        if (builderCompat != null) {
            builderCompat.setDefaults(defaults);
        } else {
            builder.setDefaults(defaults);
        }

        return this;
    }

    public NotificationBuilderProxy setProgress(int max, int progress, boolean indeterminate) {
        if (builderCompat != null) {
            builderCompat.setProgress(max, progress, indeterminate);
        } else {
            builder.setProgress(max, progress, indeterminate);
        }

        return this;
    }

    public Notification.Builder getBuilder() {
        return builder;
    }

    public NotificationCompat.Builder getBuilderCompat() {
        return builderCompat;
    }

    /**
     * True exactly when the compat builder is set, which is also when every setter and build() is
     * routed to it.
     */
    public boolean isVerionO() {
        return builderCompat != null;
    }

    /**
     * Swapping a builder affects only later calls; settings already applied to the old builder are
     * not carried over.
     */
    public void setBuilder(Notification.Builder builder) {
        this.builder = builder;
    }

    public void setBuilderCompat(NotificationCompat.Builder builderCompat) {
        this.builderCompat = builderCompat;
    }
}
