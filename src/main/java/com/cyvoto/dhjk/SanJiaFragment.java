/*
 * Home tab web page: it hides the action bar and loads MOBILE_URL. On creation it requests storage
 * permission under REQUEST_REFRESH and moves the disk cache's download folder into
 * StorageUtils.downloadPath. When permission is granted, the result handler creates the data
 * directory, and under REQUEST_STORAGE_PERMISSION it also starts the APK download through
 * AppUpdater.
 */
package com.cyvoto.dhjk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.cyvoto.dhjk.util.AppUpdater;
import com.cyvoto.dhjk.util.AppUtils;
import com.cyvoto.dhjk.util.StorageUtils;

import java.io.File;

public class SanJiaFragment extends WebViewFragment {

    /**
     * Set in onAttach, which runs before onActivityCreated reads it for the cache directory.
     */
    private Context context;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.permissionJudge(this, AppConstants.REQUEST_REFRESH, null);

        // Files in the disk cache's download folder are copied to the shared download path, and
        // then the folder is removed.
        File cacheDir = StorageUtils.getDiskCacheDir(context, "download");
        if (cacheDir.exists()) {
            StorageUtils.copyFolder(cacheDir.getPath(), StorageUtils.downloadPath);
            cacheDir.delete();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result can arrive after the activity has gone, and nothing runs in that case.
        if (isActivityAlive()) {
            FragmentActivity activity = getActivity();
            switch (requestCode) {
                case AppConstants.REQUEST_REFRESH:
                    // Only the first permission is checked.
                    if (permissions.length > 0 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // dataDirCreated prevents storage from being set up a second time.
                            if (!StorageUtils.dataDirCreated(activity)) {
                                StorageUtils.initSDCard(activity);
                            }
                        }
                    }
                    break;
                case AppConstants.REQUEST_STORAGE_PERMISSION:
                    if (permissions.length > 0 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            if (!StorageUtils.dataDirCreated(activity)) {
                                StorageUtils.initSDCard(activity);
                            }
                            // This runs only when permission is granted, so a denial under this
                            // code leaves the download unstarted.
                            AppUpdater.doDownloadApk(activity);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void loadInitialUrl() {
        hideActionBar();
        webView.loadUrl(AppConstants.MOBILE_URL);
    }

    @Override
    protected int getActionBarLayout() {
        return R.layout.action_bar_main_search;
    }

    @Override
    protected String getTitleText() {
        return "三甲一卡通";
    }
}
