/*
 * Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate.manager): shows the update dialog,
 * downloads the apk over HTTP (HttpURLConnection) into the app's files directory and hands an
 * ACTION_VIEW install intent to the system; installing is the device's part.
 */
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager manager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode = Integer.MAX_VALUE;
    private String apkVersionName = "";
    private String apkSize = "";
    private String apkDescription = "";

    private AlertDialog dialog;
    private ProgressBar progressBar;
    private Button btnUpdate;

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        manager.context = context;
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The notification's icon. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Toast "当前已是最新版本" when the offered version is not newer than the installed one. */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    /** Size in MB, as shown in the dialog. */
    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Shows the update dialog, unless the offered version is not newer than the installed one.
     */
    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本！", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        showDialog();
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showDialog() {
        final boolean forced = configuration.isForcedUpgrade();
        int accent = configuration.getDialogProgressBarColor();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("发现新版本 " + apkVersionName);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
        if (!TextUtils.isEmpty(apkSize)) {
            TextView size = new TextView(context);
            size.setText("新版本大小：" + apkSize + "M");
            size.setPadding(0, pad / 2, 0, 0);
            root.addView(size);
        }
        TextView description = new TextView(context);
        description.setText(apkDescription);
        description.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(description);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        if (accent != 0) {
            progressBar.setProgressTintList(ColorStateList.valueOf(accent));
        }
        root.addView(progressBar);

        btnUpdate = new Button(context);
        btnUpdate.setText("升级");
        if (accent != 0) {
            btnUpdate.setBackgroundColor(accent);
        }
        if (configuration.getDialogButtonTextColor() != 0) {
            btnUpdate.setTextColor(configuration.getDialogButtonTextColor());
        }
        root.addView(btnUpdate);

        if (!forced) {
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setGravity(Gravity.CENTER);
            cancel.setPadding(0, pad / 2, 0, 0);
            cancel.setOnClickListener(v -> {
                clicked(OnButtonClickListener.CANCEL);
                dialog.dismiss();
            });
            root.addView(cancel);
        }

        dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setCancelable(!forced)
                .create();
        btnUpdate.setOnClickListener(v -> {
            clicked(OnButtonClickListener.UPDATE);
            if (forced) {
                btnUpdate.setEnabled(false);
                btnUpdate.setText("正在下载");
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                dialog.dismiss();
                if (configuration.isShowBgdToast()) {
                    Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                }
            }
            startDownload();
        });
        dialog.show();
    }

    private void clicked(int id) {
        if (configuration.getButtonClickListener() != null) {
            configuration.getButtonClickListener().onButtonClick(id);
        }
    }

    private void startDownload() {
        final File apk = new File(context.getFilesDir(), apkName);
        final String url = apkUrl;
        // The download runs on a bare thread owned by no component. AppUpdate instead downloads
        // from its own DownloadService.
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                long total = conn.getContentLength();
                long done = 0;
                int shown = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != shown) {
                            shown = percent;
                            handler.post(() -> onProgress(percent));
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                handler.post(() -> onDone(apk));
            } catch (IOException e) {
                LogUtil.e(TAG, "download failed: " + e);
                handler.post(this::onError);
            }
        }).start();
    }

    private void onProgress(int percent) {
        if (configuration.isForcedUpgrade()) {
            progressBar.setProgress(percent);
        }
        if (configuration.isShowNotification()) {
            notify(notification("正在下载新版本", percent + "%")
                    .setProgress(100, percent, false)
                    .setOngoing(true));
        }
    }

    private void onDone(final File apk) {
        if (configuration.isForcedUpgrade()) {
            progressBar.setProgress(100);
            btnUpdate.setEnabled(true);
            btnUpdate.setText("安装");
            btnUpdate.setOnClickListener(v -> install(apk));
        }
        if (configuration.isShowNotification()) {
            PendingIntent open = PendingIntent.getActivity(context, 0, installIntent(apk),
                    PendingIntent.FLAG_UPDATE_CURRENT
                            | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
            notify(notification("下载完成", "点击安装").setContentIntent(open).setAutoCancel(true));
        }
        if (configuration.isJumpInstallPage()) {
            install(apk);
        }
    }

    private void onError() {
        Toast.makeText(context, "新版本下载失败", Toast.LENGTH_SHORT).show();
        if (configuration.isForcedUpgrade()) {
            btnUpdate.setEnabled(true);
            btnUpdate.setText("重新下载");
        }
        if (configuration.isShowNotification()) {
            notify(notification("新版本下载失败", apkName).setAutoCancel(true));
        }
    }

    private NotificationCompat.Builder notification(String title, String text) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setOnlyAlertOnce(true);
    }

    private void notify(NotificationCompat.Builder builder) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        nm.notify(NOTIFY_ID, builder.build());
    }

    /**
     * The file goes to the installer through the app's FileProvider
     * ("<package>.fileprovider", which shares the files directory).
     */
    private Intent installIntent(File apk) {
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private void install(File apk) {
        context.startActivity(installIntent(apk));
    }
}
