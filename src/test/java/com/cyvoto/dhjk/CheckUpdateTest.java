/*
 * Drives CheckUpdateActivity against AppServerStub, which offers version 1.1.0 while the app is
 * 1.0.0. Each test starts the server and opens the screen with isNeedUpdate set. The tests then
 * check the version text and the auto-update toggle stored in the private preferences, the update
 * dialog and its notes, the toast for an up-to-date app, and the download path up to the package
 * signature check. Answers come back through the main looper, so Waits.until runs it until the
 * expected dialog or toast appears.
 */
package com.cyvoto.dhjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cyvoto.dhjk.util.AppUpdater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {

    private CheckUpdateActivity activity;

    @Before
    public void setUp() {
        Waits.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckUpdateActivity.class)
                .putExtra("isNeedUpdate", true);
        activity = Robolectric.buildActivity(CheckUpdateActivity.class, intent).setup().get();
    }

    /**
     * Clicking check sends the version request. The dialog appears only after the answer has been
     * handled on the main looper, so this polls until it exists.
     */
    private AlertDialog checkAndWaitForDialog() throws Exception {
        activity.findViewById(R.id.check_update_Button).performClick();
        Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void screenShowsVersionHintAndStoresTheToggle() {
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.versions_textview)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_needUpdate_TextView).getVisibility());
        ToggleButton toggle = activity.findViewById(R.id.setting_update_ToggleButton);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The toggle is stored under autoupdate in the preferences file "private" and read with a
        // default of true, so false proves the click was saved.
        SharedPreferences prefs = activity.getSharedPreferences("private", 0);
        assertFalse(prefs.getBoolean("autoupdate", true));
    }

    @Test
    public void newerVersionOffersTheUpdateWithItsNotes() throws Exception {
        AlertDialog dialog = checkAndWaitForDialog();
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("当前版本:1.0.0, 发现新版本:1.1.0"));
        assertTrue(message, message.contains("1. 新增健康档案"));
        // The test expects the neutral button to turn auto-update off.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the click's posted work before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("private", 0).getBoolean("autoupdate", true));
    }

    @Test
    public void sameVersionSaysItIsTheNewest() throws Exception {
        // Sets the installed versionCode to 2, for which the test expects the 当前已是最新版本 toast and
        // no dialog.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(AppUpdater.PACKAGE_NAME).versionCode = 2;
        activity.findViewById(R.id.check_update_Button).performClick();
        Waits.until(() -> ShadowToast.showedToast("当前已是最新版本"));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadAsksForStorageThenReachesTheSignatureCheck() throws Exception {
        AlertDialog dialog = checkAndWaitForDialog();
        // The positive button starts the download, which first asks for storage permission.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The user allows it: the system answers the request.
        int[] granted = new int[request.requestedPermissions.length];
        // A zero-filled result array means every permission was granted, since PERMISSION_GRANTED
        // is 0.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // The stand-in serves an unsigned package, which the check refuses and deletes.
        Waits.until(() -> ShadowToast.showedToast("安装包签名校验失败"));
    }
}
