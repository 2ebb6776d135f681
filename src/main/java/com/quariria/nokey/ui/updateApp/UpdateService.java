/*
 * Downloads an app package over HTTP on a worker thread into the download directory and reports
 * progress through a notification and one static listener. Builder stores the listener and starts
 * the service with the URL and name as extras; onStartCommand checks them, sets up the
 * notification and spawns the thread. The worker posts every callback to the main thread through
 * mainHandler. The volatile downloading flag, shared with onDestroy, rejects a second start and
 * aborts a running copy, and each run ends by stopping the service.
 */
package com.quariria.nokey.ui.updateApp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.quariria.nokey.utils.DownloadDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用安装包下载服务
 * 把安装包下载到下载目录下的 appName + ".apk"，下载进度显示在通知栏并回调给 UpdateProgressListener
 */
public class UpdateService extends Service {

    /**
     * Intent extra keys written by Builder.build and read back by onStartCommand.
     */
    private static final String EXTRA_DOWNLOAD_URL = "downloadUrl";
    private static final String EXTRA_APP_NAME = "appName";
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 0x6a11;

    /**
     * Static so Builder.build can set it before a service instance exists; there is one listener
     * at a time, replaced by each build call and cleared in onDestroy.
     */
    private static UpdateProgressListener updateProgressListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean downloading = false;
    private NotificationManager notificationManager;
    private NotificationBuilderProxy notificationBuilder;

    public static void stopUpdateService(Context context) {
        context.stopService(new Intent(context, UpdateService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a download runs is dropped, so one service instance runs one download
        // thread; START_NOT_STICKY keeps the system from restarting the service after it is
        // killed.
        if (intent == null || downloading) {
            return START_NOT_STICKY;
        }
        String downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        String appName = intent.getStringExtra(EXTRA_APP_NAME);
        // A missing or empty URL or a missing name stops the service before any notification or
        // thread is created.
        if (downloadUrl == null || downloadUrl.isEmpty() || appName == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Set before the thread starts so a start command arriving meanwhile is rejected.
        downloading = true;
        initNotification(appName);
        File file = new File(DownloadDirs.getDownloadDir(this), appName + ".apk");
        new Thread(() -> download(downloadUrl, file)).start();
        return START_NOT_STICKY;
    }

    private void initNotification(String appName) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builderCompat = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon);
        notificationBuilder = new NotificationBuilderProxy(builderCompat, null);
        notificationBuilder.setContentTitle(appName).setProgress(100, 0, false);
    }

    private void download(String downloadUrl, File file) {
        postStart();
        HttpURLConnection connection = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.connect();
            // getContentLength gives -1 when the server sends no length, and then the file is
            // written without any progress callbacks.
            long total = connection.getContentLength();
            long loaded = 0;
            int lastProgress = -1;
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    // onDestroy clears this flag on the main thread; the worker sees it at the
                    // next chunk and throws, so the catch deletes the partial file and reports an
                    // error.
                    if (!downloading) {
                        throw new IllegalStateException("download stopped");
                    }
                    output.write(buffer, 0, read);
                    loaded += read;
                    if (total > 0) {
                        // Multiplying in long avoids overflow. For a 2,000,000-byte file the first
                        // 8192-byte chunk gives 819200 / 2000000 = 0, which differs from the
                        // initial -1 and is posted; later chunks post only when the whole percent
                        // changes, so at most 101 posts.
                        int progress = (int) (loaded * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            postProgress(progress);
                        }
                    }
                }
            }
            postSuccess();
        } catch (Exception e) {
            // Any failure, including a stop request, removes the partly written file.
            if (file.exists()) {
                file.delete();
            }
            postError();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            downloading = false;
            // stopSelf is queued after the success or error post on the same main-thread handler,
            // so the listener gets its final callback before onDestroy sets it to null.
            mainHandler.post(this::stopSelf);
        }
    }

    private void postStart() {
        mainHandler.post(() -> {
            if (updateProgressListener != null) {
                updateProgressListener.start();
            }
        });
    }

    private void postProgress(int progress) {
        mainHandler.post(() -> {
            notificationBuilder.setContentText(progress + "%").setProgress(100, progress, false);
            notify(notificationBuilder.build());
            if (updateProgressListener != null) {
                updateProgressListener.update(progress);
            }
        });
    }

    private void postSuccess() {
        mainHandler.post(() -> {
            // The progress notification is removed on success and on error alike.
            notificationManager.cancel(NOTIFICATION_ID);
            if (updateProgressListener != null) {
                updateProgressListener.success();
            }
        });
    }

    private void postError() {
        mainHandler.post(() -> {
            notificationManager.cancel(NOTIFICATION_ID);
            if (updateProgressListener != null) {
                updateProgressListener.error();
            }
        });
    }

    private void notify(Notification notification) {
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        downloading = false;
        updateProgressListener = null;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        super.onDestroy();
    }

    public static final class Builder {
        private final String downloadUrl;
        private String appName = "";

        private Builder(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public static Builder create(String downloadUrl) {
            return new Builder(downloadUrl);
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder build(Context context, UpdateProgressListener listener) {
            // The listener is stored before startService, so it is in place when the worker posts
            // its first callback.
            updateProgressListener = listener;
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra(EXTRA_DOWNLOAD_URL, downloadUrl);
            intent.putExtra(EXTRA_APP_NAME, appName);
            context.startService(intent);
            return this;
        }
    }
}
