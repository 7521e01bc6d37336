/*
 * Version-info screen that shows the installed version name, an optional needs-update label, a
 * toggle for automatic updates and a button that starts a version check. createContentView
 * inflates the layout and binds the fields, so onActivityCreated can then read the intent flag and
 * wire the toggle. A permission result carrying REQUEST_STORAGE_PERMISSION is handled here: on
 * grant it prepares storage and downloads the APK, and on denial it shows a permission dialog.
 */
package com.cyvoto.dhjk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvoto.dhjk.util.AppUpdater;
import com.cyvoto.dhjk.util.AppUtils;
import com.cyvoto.dhjk.util.StorageUtils;

/**
 * 版本信息-提供检查更新功能
 *
 */
public class CheckUpdateFragment extends NavBarFragment {

    @Bind(R.id.setting_update_ToggleButton) ToggleButton update_ToggleButton;
    @Bind(R.id.versions_textview) TextView version_TextView;
    @Bind(R.id.check_needUpdate_TextView) TextView needUpdate_TextView;

    /**
     * check new version for this app
     */
    private void checkVersionSafely() {
        try {
            // Any exception from the version check is logged, so a failed check cannot crash the
            // screen.
            AppUpdater.checkVersion(this, null, true);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's root does not get layout parameters from a
        // container.
        View contentView = inflater.inflate(R.layout.activity_check_update, null, false);
        setRootView(contentView);
        // Binding happens after setRootView, so the injected fields and findView see the same
        // layout.
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @OnClick(R.id.check_update_Button)
    public void checkUpdate(){
        checkVersionSafely();
    }

    public void initView() {
        // A missing extra defaults to false, which hides the label.
        boolean isNeedUpdate = getActivityIntent().getBooleanExtra("isNeedUpdate", false);
        if(isNeedUpdate) {
            needUpdate_TextView.setVisibility(View.VISIBLE);
        } else {
            needUpdate_TextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTitleText() {
        try {
            return getResources().getString(R.string.title_activity_check_update);
        } catch (Exception e) {
            // Fallback title used when the resource lookup throws, for example if the fragment is
            // not attached.
            return "版本信息";
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // The stored setting is applied before the listener is attached, so this initial
        // setChecked does not write the setting back.
        update_ToggleButton.setChecked(AppUtils.isAutoUpdate(getActivity()));
        update_ToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppUtils.setAutoUpdate(getActivity(), isChecked);
            }
        });
        version_TextView.setText(AppUpdater.getVerName(getActivity()));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isActivityAlive()) {
            FragmentActivity activity = getActivity();
            // Only the first permission and its matching grant result are examined.
            if (requestCode == REQUEST_STORAGE_PERMISSION && permissions.length > 0) {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The app data directory is created if it is missing before the download
                        // starts.
                        if (!StorageUtils.dataDirCreated(activity)) {
                            StorageUtils.initSDCard(activity);
                        }
                        AppUpdater.doDownloadApk(activity);
                    } else {
                        AppUtils.permissionDialog(getActivity(), getActivity().getString(R.string.update_permission_toast));
                    }

                }
            }
        }
    }
}
