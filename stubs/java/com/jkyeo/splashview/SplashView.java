package com.jkyeo.splashview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the splash view library, which no package registry serves. It does that
 * library's work: it shows the kept splash image (or the default one) over the activity for the
 * given seconds and then reports the dismissal; a tap on the image reports the kept action URL;
 * updateSplashData downloads a new image and keeps it, with its action URL, for the next launch.
 */
public class SplashView extends FrameLayout {

    /**
     * Told when the splash goes away and when its image is tapped.
     */
    public interface OnSplashViewActionListener {
        void onSplashViewDismiss(boolean initiativeDismiss);

        void onSplashImageClick(String actionUrl);
    }

    private static final String TAG = "SplashView";
    private static final String PREFS_NAME = "splash_view";
    private static final String KEY_ACTION_URL = "action_url";
    private static final String IMAGE_FILE_NAME = "splash_image";

    private final Activity activity;
    private final OnSplashViewActionListener listener;
    private String actionUrl;

    private SplashView(Activity activity, int defaultImageRes, OnSplashViewActionListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap kept = BitmapFactory.decodeFile(imageFile(activity).getPath());
        if (kept != null) {
            imageView.setImageBitmap(kept);
            actionUrl = prefs(activity).getString(KEY_ACTION_URL, null);
        } else {
            imageView.setImageResource(defaultImageRes);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SplashView.this.listener != null) {
                    SplashView.this.listener.onSplashImageClick(actionUrl);
                }
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Lays the splash over the activity's content for durationSeconds. Once the activity is
     * finishing (a tap led elsewhere), the splash no longer reports its end.
     */
    public static void showSplashView(final Activity activity, int durationSeconds, int defaultImageRes, OnSplashViewActionListener listener) {
        final SplashView view = new SplashView(activity, defaultImageRes, listener);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.dismiss(false);
            }
        }, durationSeconds * 1000L);
    }

    private void dismiss(boolean initiativeDismiss) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null && !activity.isFinishing()) {
            listener.onSplashViewDismiss(initiativeDismiss);
        }
    }

    /**
     * Downloads imageUrl in the background and keeps it with actionUrl for the next launch; the
     * kept image stays as it was when the download fails.
     */
    public static void updateSplashData(Activity activity, final String imageUrl, final String actionUrl) {
        final Context context = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = imageFile(context);
                File part = new File(target.getPath() + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("cannot keep " + target);
                    }
                    prefs(context).edit().putString(KEY_ACTION_URL, actionUrl).commit();
                } catch (Exception e) {
                    part.delete();
                    Log.w(TAG, "splash image not updated: " + e);
                }
            }
        }).start();
    }

    private static File imageFile(Context context) {
        return new File(context.getFilesDir(), IMAGE_FILE_NAME);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
