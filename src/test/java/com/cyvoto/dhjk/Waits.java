/*
 * Static helpers shared by the tests. server() turns AppServerStub's checked start failure into an
 * IllegalStateException, so @Before methods need no throws clause. signIn stores a new login token
 * under token in the private preferences. until runs the main looper between checks of a
 * condition.
 */
package com.cyvoto.dhjk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cyvoto.dhjk.api.ServerApi;
import com.cyvoto.dhjk.model.StatusToken;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import stub.AppServerStub;

/**
 * Test helpers: the server stand-in, and waiting for work that other threads hand to the main
 * looper (network answers, background tasks).
 */
public final class Waits {

    private Waits() {
    }

    public static AppServerStub server() {
        try {
            return AppServerStub.start();
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }

    /**
     * Signs in through the app's own third-party login and keeps the token the stand-in issued,
     * as the app does.
     */
    public static void signIn(Context context) throws Exception {
        server();
        final String[] answer = new String[1];
        // System.nanoTime gives each call its own id, so no two sign-ins send the same one.
        ServerApi.getInstance().tpLogin(context, "wx", "open-" + System.nanoTime(), null,
                response -> answer[0] = response, error -> fail("sign-in failed: " + error));
        // The listener lambdas run on the main thread during until's idling, so the one-slot array
        // needs no lock.
        until(() -> answer[0] != null);
        String token = new Gson().fromJson(answer[0], StatusToken.class).getData().getToken();
        context.getSharedPreferences("private", 0).edit().putString("token", token).commit();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // idle runs only work that is due now; answers from other threads are posted here, so
            // each pass picks up what arrived during the last sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The 20 ms pause gives worker threads time to run; about 500 passes fit in the ten
            // seconds.
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
