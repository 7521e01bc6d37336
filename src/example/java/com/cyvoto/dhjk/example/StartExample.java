/*
 * Boots the app's launcher under Robolectric with AppServerStub answering its requests, advances
 * the clock past the splash and opens the activity the splash started. It then prints the checked
 * home tab and the URL its web view last loaded, and draws the window into a PNG. main runs the
 * test from a plain command line and turns the result into the exit status. The steps must run in
 * order, since each uses the intent or view the step before produced.
 */
package com.cyvoto.dhjk.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyvoto.dhjk.HomeActivity;
import com.cyvoto.dhjk.OperationActivity;
import com.cyvoto.dhjk.R;
import com.cyvoto.dhjk.WebViewFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stub.AppServerStub;

/**
 * The start: boots the app through its manifest under Robolectric (DHJKApplication, then the
 * launcher OperationActivity), lets the splash run out, prints what is on screen and saves a
 * screenshot. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    /**
     * Runs the test class without a build tool; every failure's stack trace goes to stderr, and
     * the exit code is 0 only when all tests passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartExample.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The server must be up before setup, so that the launcher's requests get answers.
        AppServerStub.start();
        OperationActivity operation = Robolectric.buildActivity(OperationActivity.class).setup().get();
        System.out.println("launcher: " + operation.getClass().getSimpleName() + " shows the splash");
        // Advances the main looper's clock three seconds so the splash's delayed work runs and
        // starts the next activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(operation).getNextStartedActivity();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // showTab's fragment commit is asynchronous, so the looper must run before the tab's
        // fragment can be found by its tag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.home_tabs);
        RadioButton selected = (RadioButton) home.findViewById(tabs.getCheckedRadioButtonId());
        // HomeActivity tags each tab's fragment with its radio button id as a string, so the
        // checked id finds the visible fragment.
        WebViewFragment tab = (WebViewFragment) home.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(tabs.getCheckedRadioButtonId()));
        System.out.println("activity: " + home.getClass().getSimpleName());
        System.out.println("selected tab: " + selected.getText());
        System.out.println("tab loads: " + shadowOf(tab.getWebView()).getLastLoadedUrl());

        // The bitmap takes the decor view's laid-out size, which follows the w360dp-h640dp-xhdpi
        // qualifiers (xhdpi is two pixels per dp).
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property start.screenshot chooses the output path; without it the PNG goes to
        // start.png in the working directory.
        String screenshot = System.getProperty("start.screenshot", "start.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + screenshot);
    }
}
