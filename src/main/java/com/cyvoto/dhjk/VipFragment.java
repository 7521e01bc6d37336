/*
 * Member tab: a WebViewFragment that hides the action bar, uses the VIP action-bar layout and
 * loads MINE_URL rather than a URL from the intent.
 */
package com.cyvoto.dhjk;

import android.app.Activity;
import android.content.Context;

public class VipFragment extends WebViewFragment {

    private Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    protected void loadInitialUrl() {
        hideActionBar();
        webView.loadUrl(AppConstants.MINE_URL);
    }

    @Override
    protected int getActionBarLayout() {
        return R.layout.action_bar_vip;
    }

    @Override
    protected String getTitleText() {
        return "会员中心";
    }
}
