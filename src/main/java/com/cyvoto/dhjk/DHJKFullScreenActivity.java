package com.cyvoto.dhjk;

import android.support.v4.app.Fragment;

/**
 * Represents an activity for DHJK with full screen.
 * 
 *
 */
public class DHJKFullScreenActivity extends VueWebViewActivity {

	@Override
	protected Fragment createFragment() {
		// Shows a WebView fragment with the action bar hidden.
		return new DHJKFullScreenFragment();
	}

}
