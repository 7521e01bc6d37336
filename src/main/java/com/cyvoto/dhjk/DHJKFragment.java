package com.cyvoto.dhjk;

/**
 * Represents the base for all core fragments for this application.
 */
public class DHJKFragment extends BaseFragment {

	/**
	 * Fragments without an action bar of their own have nothing to hide.
	 */
	public void hideActionBar() {
	}
}
