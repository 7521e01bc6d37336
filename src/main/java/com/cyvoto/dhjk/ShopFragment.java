/*
 * Shop tab: a WebViewFragment that hides the action bar and loads SHOP_URL instead of reading a
 * URL from the intent.
 */
package com.cyvoto.dhjk;

import android.app.Activity;
import android.content.Context;

public class ShopFragment extends WebViewFragment {

    private Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    protected void loadInitialUrl() {
        hideActionBar();
        webView.loadUrl(AppConstants.SHOP_URL);
    }

    @Override
    protected int getActionBarLayout() {
        return R.layout.action_bar_main_search;
    }

    @Override
    protected String getTitleText() {
        return "健康商城";
    }
}
