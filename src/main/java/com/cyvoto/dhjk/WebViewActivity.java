/*
 * NavBarActivity hosts whatever createFragment returns; here that is a new plain WebViewFragment
 * on every call.
 */
package com.cyvoto.dhjk;

import android.support.v4.app.Fragment;

/**
 * Shows the page of the intent's url extra, titled by title_activity; needBack false hides the
 * back button.
 */
public class WebViewActivity extends NavBarActivity {

    @Override
    protected Fragment createFragment() {
        return new WebViewFragment();
    }
}
