package app.debug.logging;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app's logging set-up library, which no package registry serves: it keeps the
 * debug flag and logs through android.util.Log.
 */
public class LoggerConfig {

    private static String tag = "dhjk";
    private static boolean debug;

    public static void init(Context context) {
        tag = context.getPackageName();
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
        Log.d(tag, "debug logging " + (enabled ? "on" : "off"));
    }
}
