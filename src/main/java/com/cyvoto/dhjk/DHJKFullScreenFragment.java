/*
 * Web view fragment that hides the action bar once its activity is created.
 */
package com.cyvoto.dhjk;

import android.os.Bundle;

public class DHJKFullScreenFragment extends WebViewFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// hide the action bar
		hideActionBar();
	}
	
}
