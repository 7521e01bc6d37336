/*
 * After the base class's initial load, loads the mobile site's /login page when the activity has
 * no intent or its intent carries no url extra.
 */
package com.cyvoto.dhjk;

import android.content.Intent;

/**
 * Login page: the intent's url, or the mobile site's login page when the intent names none.
 */
public class DHJKLoginFragment extends WebViewFragment {

	@Override
	protected void loadInitialUrl() {
		super.loadInitialUrl();
		Intent intent = getActivityIntent();
		if (intent == null || intent.getStringExtra(AppConstants.KEY_URL) == null) {
			webView.loadUrl(AppConstants.MOBILE_URL + "/login");
		}
	}
}
