/*
 * A single lazily created instance owns the "logged in elsewhere" dialog, so isShow can report
 * whether the dialog showDialog last created is still on screen. clearUserCache wipes the stored
 * token and cached user and VIP info.
 */
package com.cyvoto.dhjk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyvoto.dhjk.DHJKLoginActivity;

public class SessionManager {
    private static SessionManager ins;
    /**
     * Holds the dialog from the most recent showDialog call; each call replaces it.
     */
    private Dialog dialog;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (null == ins) {
            ins = new SessionManager();
        }
        return ins;
    }

    // 清除用户相关缓存信息
    public void clearUserCache(Activity act) {
        // Putting a null string removes the key, and commit writes synchronously before the user
        // caches are cleared.
        SharedPreferences pref = act.getSharedPreferences("private", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("token", null);
        editor.commit();
        // 清除缓存的用户数据
        AppUtils.saveUserInfo(null, act);
        AppUtils.saveUserVipInfo(null, act);
    }

    public boolean isShow() {
        if (null != this.dialog) {
            return this.dialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Its only button opens the login
     * screen. Nothing happens when the activity is null or finishing.
     */
    public void showDialog(final Activity act) {
        if (null != act && !act.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setTitle("您的账号在其他地方登录 请重新登录");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != act) {
                                // 跳转到登录界面
                                Intent intent = new Intent(act,
                                        DHJKLoginActivity.class);
                                act.startActivity(intent);
                            }
                        }
                    });
            dialog = builder.create();
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setCancelable(false);
            this.dialog.show();
        }
    }
}
