/*
 * Calls ServerApi and HttpRequester against AppServerStub. The shared listeners collect each
 * answer or error in two lists, and answer() polls the main looper until one arrives, failing on
 * any error. The tests cover the splash image kept on a first launch and opened on the next, a
 * login token changing a later pushAlias result, the version check's headers and answer, and a 404
 * reaching the error listener.
 */
package com.cyvoto.dhjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvoto.dhjk.api.ServerApi;
import com.cyvoto.dhjk.http.HttpRequester;
import com.cyvoto.dhjk.model.CommonVO;
import com.cyvoto.dhjk.model.StatusToken;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private final List<String> answers = new ArrayList<>();
    private final List<VolleyError> errors = new ArrayList<>();
    /**
     * Volley delivers on the main thread, which Waits.until runs, so the lists are only touched
     * there.
     */
    private final Response.Listener<String> listener = answers::add;
    private final Response.ErrorListener errorListener = errors::add;
    private Context context;

    @Before
    public void setUp() {
        Waits.server();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes the oldest answer; the tests wait after every call, so it belongs to the call just
     * made.
     */
    private String answer() throws Exception {
        Waits.until(() -> !answers.isEmpty() || !errors.isEmpty());
        assertTrue("no error expected: " + errors, errors.isEmpty());
        return answers.remove(0);
    }

    @Test
    public void splashConfigurationIsShownOnTheNextLaunchAndItsTapOpensTheActionUrl() throws Exception {
        OperationActivity first = Robolectric.buildActivity(OperationActivity.class).setup().get();
        // The first launch saves the splash image as files/splash_image; waiting for that file
        // makes the second launch find it.
        final File kept = new File(first.getFilesDir(), "splash_image");
        Waits.until(kept::exists);

        OperationActivity next = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ViewGroup content = next.findViewById(android.R.id.content);
        // The splash view is the last child added to the content frame, and the image is its first
        // child.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        // The expected 120-pixel width ties the bitmap shown to the image the first launch kept.
        assertEquals(120, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        image.performClick();
        Intent opened = shadowOf(next).getNextStartedActivity();
        assertEquals(VueWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://portal.example/mobile/news", opened.getStringExtra("url"));
        assertTrue(opened.getBooleanExtra("needBack", false));
    }

    @Test
    public void postWithJsonBodyIssuesTokenThatSignsLaterRequests() throws Exception {
        ServerApi api = ServerApi.getInstance();
        api.pushAlias(context, "user-1", listener, errorListener);
        // Without a token pushAlias answers 7405; after the login stores a token, the same call
        // answers 7000.
        assertEquals(7405, new Gson().fromJson(answer(), CommonVO.class).getCode());

        api.tpLogin(context, "qq", "qq-1", "union-1", listener, errorListener);
        StatusToken login = new Gson().fromJson(answer(), StatusToken.class);
        assertEquals(7000, login.getStatusCode());
        assertNotNull(login.getData().getToken());
        // commit writes the token before the next request reads it from the preferences.
        context.getSharedPreferences("private", 0).edit().putString("token", login.getData().getToken()).commit();

        api.pushAlias(context, "user-1", listener, errorListener);
        assertEquals(7000, new Gson().fromJson(answer(), CommonVO.class).getCode());
    }

    @Test
    public void getSendsTheTokenHeaders() throws Exception {
        ServerApi.getInstance().getAppHasUpdate(context, listener, errorListener);
        // Gson reads a JSON object in data as a Map, and JSON booleans as Boolean.
        Map<?, ?> data = (Map<?, ?>) new Gson().fromJson(answer(), CommonVO.class).getData();
        assertEquals("1.1.0", data.get("verName"));
        // The stand-in compares the X-Version header (the app's 1.0.0) with its version.
        assertEquals(Boolean.TRUE, data.get("needUpdate"));

        ServerApi.getInstance().getMaintain(context, listener, errorListener);
        // The maintain answer is a bare JSON object, not a CommonVO, so it is read as a Map.
        assertEquals(Boolean.FALSE, new Gson().fromJson(answer(), Map.class).get("maintain"));
    }

    @Test
    public void failedRequestReachesTheErrorListener() throws Exception {
        // Calls HttpRequester directly on a path the server doesn't serve; null params and headers
        // leave the url and headers as given.
        HttpRequester.getInstance(context).get("https://app-server.example/api/none", null, null, listener, errorListener);
        Waits.until(() -> !errors.isEmpty());
        // Volley keeps the HTTP status on the error's networkResponse.
        assertEquals(404, errors.get(0).networkResponse.statusCode);
        assertTrue(answers.isEmpty());
    }
}
