/*
 * Shows one web page in a DHJKWebView under the NavBar action bar. createContentView inflates the
 * layout that holds the web view. onActivityCreated then registers a VueHandler with EventBus and
 * configures the web view with it, and only after that loads the first URL, which by default comes
 * from the host's intent. onActivityResult answers any pending file-chooser callbacks and turns a
 * REQUEST_REFRESH result into a page refresh.
 */
package com.cyvoto.dhjk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvoto.dhjk.js.VueHandler;
import com.cyvoto.dhjk.widget.DHJKWebView;

import de.greenrobot.event.EventBus;

public class WebViewFragment extends NavBarFragment {

    protected DHJKWebView webView;
    protected VueHandler vueHandler;
    /**
     * Pending file-chooser callbacks in single-URI and multi-URI form; each one is answered once
     * and then cleared.
     */
    protected ValueCallback<Uri> uploadMessage;
    protected ValueCallback<Uri[]> uploadMessages;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View convertView = inflater.inflate(R.layout.activity_use, null);
        webView = (DHJKWebView) convertView.findViewById(R.id.useWebView);
        webView.setHost(this);
        setRootView(convertView);
        return convertView;
    }

    public WebView getWebView() {
        return this.webView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initVueHandler();
        loadInitialUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == AppConstants.REQUEST_FILE_CHOOSER) {
            // A cancelled chooser or a missing intent gives null, which tells the page that no
            // file was picked.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }

            if (uploadMessages != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // parseResult needs Lollipop; on earlier systems this callback is cleared
                    // without an answer.
                    uploadMessages.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                }
                uploadMessages = null;
            }
        }

        if(requestCode == AppConstants.REQUEST_REFRESH) {
            // Result code 1 forces a full reload; any other code lets a loaded page refresh itself
            // through its own script.
            if(resultCode == 1) {
                refreshPage(true);
            } else {
                refreshPage(false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initVueHandler, so EventBus no longer holds this
        // fragment's handler.
        if(vueHandler != null) EventBus.getDefault().unregister(vueHandler);
    }

    protected void initVueHandler() {
        vueHandler = new VueHandler(webView, this);
        EventBus.getDefault().register(vueHandler);
        webView.configure(vueHandler, false, null);
    }

    @Override
    protected String getTitleText() {
        return "";
    }


    protected void loadInitialUrl() {
        Intent intent = getActivityIntent();
        if (intent != null) {
            String title = intent.getStringExtra(AppConstants.KEY_TITLE_ACTIVITY);
            if (title != null) setTitle(title);

            // A missing extra defaults to true, so the back button shows unless the caller passes
            // false.
            boolean needBack = intent.getBooleanExtra(AppConstants.KEY_NEED_BACK, true);

            if (!needBack) hideBackButton();

            String url = intent.getStringExtra(AppConstants.KEY_URL);
            if (webView != null && url != null) {
                webView.loadUrl(url);
            }
        }
    }

    public void refreshPage(final boolean forceReload) {
        // Posted to the web view, so the work runs on its UI thread whatever thread calls
        // refreshPage.
        webView.post(new Runnable() {

            @Override
            public void run() {
                // On KitKat or later, with the page loaded and forceReload false, the page's
                // refreshPage() script is called. An older system, an unloaded page or a forced
                // refresh reloads the page instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && webView.isLoaded() && !forceReload) {
                    webView.evaluateJavascript("javascript:refreshPage()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // ignore
                        }
                    });
                } else {
                    webView.reload();
                }
            }
        });
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public void setUploadMessages(ValueCallback<Uri[]> uploadMessages) {
        this.uploadMessages = uploadMessages;
    }
}
