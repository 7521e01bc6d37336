/*
 * Starts another activity from the given one and then plays the same right-slide enter and
 * left-slide exit animations. The overloads differ only in what they put in the Intent: an int,
 * Serializable or String goes under the "flag" extra, a Bundle is merged into the extras, and a
 * Parcelable goes under "data". The ForResult forms pass a request code so the result returns to
 * the calling activity's onActivityResult. Every method does nothing when activity is null.
 */
package com.cyvoto.dhjk.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.cyvoto.dhjk.R;

import java.io.Serializable;

/**
 * <b>ActivityNavigator(activity导航)</b>
 */

public class ActivityNavigator {

    public static void startActivity(Activity activity, Class<?> cls) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
            // overridePendingTransition is called right after startActivity so the slide pair
            // applies to this transition.
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            // The started activity's result comes back to this activity's onActivityResult with
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivity(Activity activity, Class<?> cls, int flag) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            // The int goes under "flag". The Serializable and String overloads use the same key
            // with other types, so the target must read the type the caller actually sent.
            intent.putExtra("flag", flag);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int flag, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("flag", flag);
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivity(Activity activity, Class<?> cls, Serializable serializable) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            // Same "flag" key as the int and String forms, stored as a Serializable extra.
            intent.putExtra("flag", serializable);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Serializable serializable, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("flag", serializable);
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivity(Activity activity, Class<?> cls, String str) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("flag", str);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, String str, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("flag", str);
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            // Copies every entry of the bundle into the intent's extras under the bundle's own
            // keys.
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivity(Activity activity, Class<?> cls, Parcelable parcelable) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            // Only this overload uses the "data" key.
            intent.putExtra("data", parcelable);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int flag, Bundle bundle, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            // The int is set first and the bundle is merged after it, so a "flag" entry inside the
            // bundle replaces this value.
            intent.putExtra("flag", flag);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.right_slide_enter_anim, R.anim.left_slide_exit_anim);
        }
    }
}
