package com.cyvoto.dhjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvoto.dhjk.pay.PayEvent;
import com.cyvoto.dhjk.push.ShowPushNotificationActivity;
import com.cyvoto.dhjk.util.AppUtils;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Sets the component on the caller's own Intent, so that object is changed. Robolectric's
     * setup then takes the activity through create, start and resume before it is returned.
     */
    private static <T extends NavBarActivity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Every screen passed here must keep a WebViewFragment in its fragment field, or the cast
     * throws ClassCastException.
     */
    private static WebView webViewOf(NavBarActivity activity) {
        return ((WebViewFragment) activity.fragment).getWebView();
    }

    @Test
    public void webScreenLoadsItsUrlWithItsTitleAndNoBackButton() {
        VueWebViewActivity activity = start(VueWebViewActivity.class, new Intent()
                .putExtra("url", "https://portal.example/mobile/news")
                .putExtra("title_activity", "健康资讯")
                .putExtra("needBack", false));
        assertEquals("https://portal.example/mobile/news", shadowOf(webViewOf(activity)).getLastLoadedUrl());
        assertEquals("健康资讯", ((TextView) activity.findViewById(R.id.activity_nav_title)).getText().toString());
        // needBack false is expected to leave the back button INVISIBLE, not GONE, so a check for
        // GONE would fail.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.activity_nav_back).getVisibility());
        // The page talks to the app through a JavaScript interface registered under the name
        // handler.
        assertTrue(shadowOf(webViewOf(activity)).getJavascriptInterface("handler") != null);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webViewOf(activity).getSettings().getMixedContentMode());
    }

    @Test
    public void linkRulesSendOutsideLinksToOtherApps() {
        WebViewActivity activity = start(WebViewActivity.class, new Intent().putExtra("url", AppConstants.MOBILE_URL));
        WebView webView = webViewOf(activity);
        // A tel: link is handled by the app, not the WebView: the client returns true and starts
        // an ACTION_VIEW intent carrying the same URI.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:10086"), dial.getData());

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://portal.example/mobile/shop"));
        // getNextStartedActivity removes what it returns, so null here means the portal link
        // started nothing new. The client still returns true, but it loads the URL in the same
        // WebView.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://portal.example/mobile/shop", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void fileChooserAnswersThePageAndRefreshResultReloads() throws Exception {
        WebViewActivity activity = start(WebViewActivity.class, new Intent().putExtra("url", AppConstants.MOBILE_URL));
        WebView webView = webViewOf(activity);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        };
        // Returning true means the fragment keeps the callback and answers later; the no-op lambda
        // ignores that answer.
        assertTrue(chrome.onShowFileChooser(webView, uris -> { }, params));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A request started from a fragment reaches the activity with a fragment index in its
        // upper 16 bits, so only the low 16 bits hold REQUEST_FILE_CHOOSER.
        assertEquals(AppConstants.REQUEST_FILE_CHOOSER, request.requestCode & 0xffff);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        ((WebViewFragment) activity.fragment).setUploadMessages(null);

        // The page's answer; parseResult of the Uri[] form needs a real WebView, so the single-Uri
        // form of the chooser is answered here.
        final List<Uri> answers = new ArrayList<>();
        // openFileChooser with a single ValueCallback is not part of the public WebChromeClient
        // API, so it is found by reflection. setAccessible lets the call through even when the
        // client's class is not public.
        Method open = chrome.getClass().getMethod("openFileChooser", ValueCallback.class);
        open.setAccessible(true);
        open.invoke(chrome, (ValueCallback<Uri>) answers::add);
        Uri picked = Uri.parse("content://media/images/7");
        // Each openFileChooser call starts a chooser activity. Answering it with RESULT_OK is
        // expected to hand the result's data URI to the callback, and the cancel below hands it
        // null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        open.invoke(chrome, (ValueCallback<Uri>) answers::add);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(picked, answers.get(0));
        assertNull(answers.get(1));

        // A result for REQUEST_REFRESH with code 1 reloads the page; so does a paid order.
        ((WebViewFragment) activity.fragment).onActivityResult(AppConstants.REQUEST_REFRESH, 1, null);
        // Idling runs anything the result or the event posted to the main looper before the reload
        // count is read. The count adds up across the test, so the paid event takes it to 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // A successful PayEvent on the default EventBus is expected to reach the fragment and
        // reload the page.
        EventBus.getDefault().post(new PayEvent(PayEvent.STATUS_SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void expiredSessionClearsTheUserAndOpensTheLoginPage() {
        WebViewActivity activity = start(WebViewActivity.class, new Intent());
        SharedPreferences prefs = activity.getSharedPreferences("private", 0);
        // commit writes synchronously, so the values are in place before statusValuesCode reads or
        // clears them.
        prefs.edit().putString("token", "t-1").putString("userinfo", "{}").putString("userVipInfo", "{}").commit();

        // Code 7405 with its message is expected to remove the token outright but overwrite
        // userinfo and userVipInfo with empty strings. Hence null for the first and "" for the
        // others.
        AppUtils.statusValuesCode(activity, 7405, "登录已失效");
        assertNull(prefs.getString("token", null));
        assertEquals("", prefs.getString("userinfo", null));
        assertEquals("", prefs.getString("userVipInfo", null));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the dialog's positive button leads to the login screen; idling lets the work the
        // click posts start it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(DHJKLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is launched from the very intent the dialog produced, and it is
        // expected to load the login path under MOBILE_URL.
        DHJKLoginActivity loginScreen = start(DHJKLoginActivity.class, login);
        assertEquals(AppConstants.MOBILE_URL + "/login", shadowOf(webViewOf(loginScreen)).getLastLoadedUrl());
    }

    @Test
    public void pushScreenShowsTheMessageAndGoesBackToTheApp() {
        ShowPushNotificationActivity activity = start(ShowPushNotificationActivity.class,
                new Intent().setData(Uri.parse("dhjk://push?title=体检提醒&content=明天上午九点体检")));
        assertEquals("体检提醒", ((TextView) activity.findViewById(R.id.activity_nav_title)).getText().toString());
        assertEquals("明天上午九点体检", ((TextView) activity.findViewById(R.id.push_notification_text)).getText().toString());

        // Back is expected to finish the push screen and start OperationActivity in its place.
        activity.findViewById(R.id.activity_nav_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(OperationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
