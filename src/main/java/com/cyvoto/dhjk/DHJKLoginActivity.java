package com.cyvoto.dhjk;

import android.support.v4.app.Fragment;

/**
 * Represents a login activity for DHJK.
 * 
 *
 */
public class DHJKLoginActivity extends VueWebViewActivity {

	@Override
	protected Fragment createFragment() {
		// Login screen. This activity shows a DHJKLoginFragment.
		return new DHJKLoginFragment();
	}

}
