/*
 * Checks the launch path and the home tabs against AppServerStub. The launcher finishes after its
 * three-second splash and starts HomeActivity, whose first tab is checked and loads MOBILE_URL.
 * SplashActivity does the same within Waits.until's limit and records the window and screen sizes.
 * Clicking the other tabs loads SHOP_URL and MINE_URL and hides the first tab.
 */
package com.cyvoto.dhjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Waits.server();
    }

    /**
     * Finds a tab by the tag HomeActivity gives it, its button id as a string, and reads the URL
     * its web view last loaded from the shadow.
     */
    private static String loadedUrl(HomeActivity home, int tabId) {
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(tabId));
        return shadowOf(((WebViewFragment) tab).getWebView()).getLastLoadedUrl();
    }

    @Test
    public void splashEndsInHomeWithFirstTabLoadingMobileUrl() {
        ActivityController<OperationActivity> controller = Robolectric.buildActivity(OperationActivity.class).setup();
        OperationActivity operation = controller.get();
        // Advances the looper clock by the splash's wait, so its delayed start of HomeActivity
        // runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(operation.isFinishing());
        Intent next = shadowOf(operation).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(((RadioButton) home.findViewById(R.id.home_tab_sanjia)).isChecked());
        assertEquals(AppConstants.MOBILE_URL, loadedUrl(home, R.id.home_tab_sanjia));
    }

    @Test
    public void splashActivityOpensHomeAfterItsWait() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(() -> splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppConstants.windowSize.x > 0 && AppConstants.screenSize.x > 0);
    }

    @Test
    public void eachTabLoadsItsOwnUrl() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // performClick checks the radio button, which runs showTab; idling then lets the
        // asynchronous commit add the fragment.
        home.findViewById(R.id.home_tab_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConstants.SHOP_URL, loadedUrl(home, R.id.home_tab_shop));
        home.findViewById(R.id.home_tab_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConstants.MINE_URL, loadedUrl(home, R.id.home_tab_vip));
        // The first tab, added at startup, is only hidden by the switches and stays in the
        // fragment manager.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.home_tab_sanjia)).isHidden());
    }
}
