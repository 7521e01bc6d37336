/*
 * Checks a remote version file, offers an update dialog when the server's version code is higher
 * than the installed one, then downloads the APK into the cache directory and hands it to the
 * system installer. The APK is handed over only if its signature matches the installed package.
 * needUpdate fills the shared static fields latestVerCode, latestVerName and apkUrl.
 * doNewVersionUpdate and doDownloadApk then read those fields, so a check has to complete before
 * the dialog text or the download is meaningful. checkVersion ties these steps together on
 * AppConstants.executor, and the shared progressDialog links doDownloadApk to its background task.
 */
package com.cyvoto.dhjk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.cyvoto.dhjk.AppConstants;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class AppUpdater {
    /**
     * Replaced by the "apk_appchina" field on every successful parse in needUpdate; doDownloadApk
     * downloads from whatever value this holds at that moment.
     */
    public static String apkUrl = "cyvoto.dhjk.apk";
    public static final String SAVE_APK_NAME = "dhjk_save.apk";
    public static final String PACKAGE_NAME = "com.cyvoto.dhjk";
    public static final String VERSION_INFO_FILE_NAME = "update.ver";
    /**
     * Stays -1 until a version file parses, and is set back to -1 when parsing fails.
     */
    public static int latestVerCode = -1;
    /**
     * Installed version code, read by needUpdate for the comparison against latestVerCode.
     */
    private static int currentVerCode = -1;
    /**
     * Shown in the update dialog text; reset to empty when the version file cannot be parsed.
     */
    public static String latestVerName = "";
    /**
     * Static so the download task's callbacks reach the dialog that doDownloadApk created; each
     * download call replaces it.
     */
    private static ProgressDialog progressDialog;

    /**
     * Skips the toast when there is no live activity, and posts to the UI thread so it can be
     * called from any thread.
     */
    private static void showUpToDateToast(final Activity act) {
        if (null != act && !act.isFinishing()) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(act, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * needUpdate runs in the background, and the result is handled on the main thread. A non-null
     * result is the release notes of a newer version and leads to the update dialog. Confirming
     * runs a storage/install permission check before doDownloadApk. When no newer version is
     * found, either the toast is shown or onNotUpdated is called, depending on showLatestToast.
     */
    public static void checkVersion(final Fragment fragment, final DialogInterface.OnClickListener onNotUpdated, final boolean showLatestToast) throws Exception {
        final Activity act = fragment.getActivity();
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String[] params) {
                return AppUpdater.needUpdate(act);
            }

            @Override
            protected void onPostExecute(String result) {
                // Non-null only when the remote verCode exceeded the installed one; network or
                // parse failures also arrive here as null.
                if (result != null) {
                    if (null != act && !act.isFinishing()) {
                        // 有新版本可以更新
                        Dialog dialog = AppUpdater.doNewVersionUpdate(act, result,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 权限校验
                                        AppUtils.permissionJudge(fragment, AppConstants.REQUEST_STORAGE_PERMISSION,
                                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                                        "android.permission.INSTALL_PACKAGES",
                                                        "android.permission.WRITE_SETTINGS"},
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        doDownloadApk(act);
                                                    }
                                                });
                                    }
                                }, onNotUpdated
                        );
                        // Not cancelable, so the user has to choose update, later, or never
                        // remind.
                        dialog.setCancelable(false);
                        try {
                            // The activity can finish between the earlier check and this call; any
                            // failure from show is logged instead of crashing the callback.
                            if (!act.isFinishing()) {
                                dialog.show();
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                        // Returning here keeps the no-update path below from also running once the
                        // dialog is up.
                        return;
                    }
                }
                if (showLatestToast) showUpToDateToast(act);
                else {
                    // Reached for no update, failed check or a finished activity; the listener
                    // receives a null dialog and 0 as the button.
                    if (null != onNotUpdated) onNotUpdated.onClick(null, 0);
                }
            }
        }.executeOnExecutor(AppConstants.executor);
    }

    /**
     * Must run on the UI thread because it builds and shows a modal ProgressDialog. The background
     * task streams apkUrl into the cache file, and onPostExecute opens the verified file with the
     * installer through a FileProvider URI.
     */
    public static void doDownloadApk(final Activity act) {
        progressDialog = new ProgressDialog(act);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The numbers shown are kilobytes, because onProgressUpdate converts both values through
        // AppUtils.bytesIntKb before setting them.
        progressDialog.setProgressNumberFormat("%1d Kb/%2d Kb");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        new AsyncTask<String, Long, Exception>() {
            @Override
            protected void onPostExecute(Exception e) {
                // A null result means the download and signature check passed; otherwise the
                // exception's message is toasted.
                if (null != progressDialog) {
                    if (null != act) {
                        progressDialog.cancel();
                        if (e == null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            File apk = new File(StorageUtils.cachePath, SAVE_APK_NAME);
                            if (apk.exists()) {
                                // A content URI with a read grant lets the package installer open
                                // a file in this app's private cache.
                                intent.setDataAndType(FileProvider.getUriForFile(act, AppConstants.FILE_PROVIDER, apk), "application/vnd.android.package-archive");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                act.startActivity(intent);
                            }
                        } else Toast.makeText(act, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            protected void onProgressUpdate(Long... values) {
                // values[0] is the bytes copied so far and values[1] is the body's declared
                // length; both are narrowed to int before conversion.
                progressDialog.setMax(AppUtils.bytesIntKb(values[1].intValue()));
                progressDialog.setProgress(AppUtils.bytesIntKb(
                        values[0].intValue()));
            }

            @Override
            protected Exception doInBackground(String[] params) {
                FileOutputStream output = null;
                InputStream input = null;
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url(apkUrl).build();
                    Response response = client.newCall(request).execute();
                    // On any other status the body is closed and input stays null, so the copy and
                    // the signature check are skipped and the task returns null.
                    if (response.code() == 200) {
                        input = response.body().byteStream();
                    } else {
                        response.body().close();
                    }
                    if (input != null) {
                        File apk = new File(StorageUtils.cachePath, SAVE_APK_NAME);
                        try {
                            // FileOutputStream would truncate an existing file anyway, so a failed
                            // delete is ignored.
                            if (apk.exists()) apk.delete();
                        } catch (Exception e) {
                            // 不做任何处理
                        }
                        output = new FileOutputStream(apk);
                        byte[] buf = new byte[1024 * 4];
                        long count = 0;
                        long total = response.body().contentLength();
                        // Publishing (0, total) before the first read sets the bar's maximum
                        // before any data arrives.
                        publishProgress(new Long[]{count, total});
                        int len = 0;
                        while ((len = input.read(buf)) != -1) {
                            output.write(buf, 0, len);
                            count += len;
                            publishProgress(new Long[]{count, total});
                        }
                    }
                    if (output != null) {
                        output.flush();
                        output.close();
                        File apk = new File(StorageUtils.cachePath, SAVE_APK_NAME);
                        // Runs after the stream is flushed and closed so the whole archive is on
                        // disk. A mismatch deletes the file and returns an exception whose message
                        // is then toasted.
                        if (!isSignedLikeInstalledApp(act, apk)) {
                            apk.delete();
                            return new Exception("安装包签名校验失败");
                        }
                    }
                } catch (Exception e) {
                    // Returned rather than thrown so onPostExecute can close the dialog and show
                    // the message.
                    AppUtils.logException(e);
                    return e;
                } finally {
                    try {
                        // These run even after the explicit close above, and closing an already
                        // closed stream has no effect.
                        if (null != output) output.close();
                        if (null != input) input.close();
                    } catch (IOException e) {
                        AppUtils.logException(e);
                    }
                }
                return null;
            }
        }.executeOnExecutor(AppConstants.executor);
    }

    /**
     * Reads the archive's package info and the installed PACKAGE_NAME's info, both with
     * signatures. It returns true only when the archive declares PACKAGE_NAME, carries at least
     * one signature, and its signature array equals the installed one element by element. A null
     * context, a missing file or a missing installed package gives false.
     */
    private static boolean isSignedLikeInstalledApp(Context context, File apk) {
        if (null == context || !apk.exists()) return false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(PACKAGE_NAME, PackageManager.GET_SIGNATURES);
            if (null == archive || !PACKAGE_NAME.equals(archive.packageName)) return false;
            return null != archive.signatures && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds the message from the installed version name, latestVerName and the release notes, and
     * returns the dialog unshown for the caller to show. The neutral button turns automatic
     * updates off through AppUtils.setAutoUpdate.
     */
    public static Dialog doNewVersionUpdate(final Context context, String verNewContent, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onDeny) {
        String verName = getVerName(context);
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本:");
        sb.append(verName);
        sb.append(", 发现新版本:");
        sb.append(latestVerName);
        sb.append("。").append("更新内容：\n");
        sb.append(verNewContent);
        sb.append("\n\n").append("是否更新?");

        return new AlertDialog.Builder(context)
                .setTitle("软件更新")
                .setMessage(sb.toString())
                .setPositiveButton("更新", onConfirm)
                .setNegativeButton("暂不更新", onDeny)
                .setNeutralButton("不再提示", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.setAutoUpdate(context, false);
                    }
                })
                .create();
    }

    /**
     * Returns -1 for a null context or when the package is not found, so any parsed remote code of
     * 0 or more counts as newer in that case.
     */
    public static int getVerCode(Context context) {
        int verCode = -1;
        try {
            if (null != context) {
                verCode = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0).versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("cyvoto.dhjk", e.getMessage());
        }
        return verCode;
    }


    /**
     * Returns an empty string when the package is not found.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("cyvoto.dhjk", e.getMessage());
        }
        return verName;
    }


    /**
     * Blocking network call, so it must run off the main thread. As a side effect it sets the
     * latest fields, apkUrl and currentVerCode even when no update is due. It returns the
     * verNewContent field only when the remote code is higher than the installed one. For example,
     * remote 12 against installed 11 returns the notes, while remote 11 returns null.
     */
    public static String needUpdate(Context context) {
        try {
            String json = fetchVersionInfo();
            try {
                latestVerCode = AppUtils.parseJsonInt(json, "verCode");
                latestVerName = AppUtils.parseJsonString(json, "verName");
                apkUrl = AppUtils.parseJsonString(json, "apk_appchina");
                currentVerCode = AppUpdater.getVerCode(context);
                if (latestVerCode > currentVerCode) {
                    json = AppUtils.parseJsonString(json, "verNewContent");
                } else {
                    json = null;
                }
            } catch (Exception e) {
                // A parse failure yields null and clears the latest version fields.
                json = null;
                latestVerCode = -1;
                latestVerName = "";
            }
            return json;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Fetches the version file from the fixed update host and reads the body as UTF-8, appending
     * each line with a trailing newline. A non-200 status closes the body and returns an empty
     * string, which then fails JSON parsing in needUpdate. Network exceptions propagate to the
     * caller.
     */
    private static String fetchVersionInfo() throws Exception {
        StringBuilder sb = new StringBuilder();
        InputStream input = null;
        BufferedReader reader = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("https://updates.example/update/app/" + VERSION_INFO_FILE_NAME)
                    .addHeader("Content-Type", "application/json")
                    .build();
            Response response = client.newCall(request).execute();
            if (response.code() == 200) {
                input = response.body().byteStream();
                reader = new BufferedReader(new InputStreamReader(input, "UTF-8"), 256);
                String line;
                while (null != (line = reader.readLine())) {
                    sb.append(line + "\n");
                }
                reader.close();
            } else {
                response.body().close();
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (null != input) {
                input.close();
            }
        }
        return sb.toString();
    }
}
