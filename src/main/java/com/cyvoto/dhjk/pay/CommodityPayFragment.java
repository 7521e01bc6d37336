/*
 * On creation, asks PayFragment's getOrderInfo for an order, passing the title and the price,
 * reference and commodity ids from the fragment arguments. The title also serves as the payment
 * body text.
 */
package com.cyvoto.dhjk.pay;

import android.os.Bundle;

import com.cyvoto.dhjk.AppConstants;

/**
 * Payment screen of one commodity. PayActivity hands on its intent's extras: the title
 * (title_activity), commodityId, priceId and referenceId, from which the order is asked for.
 */
public class CommodityPayFragment extends PayFragment {

    public static final String KEY_COMMODITY_ID = "commodityId";
    public static final String KEY_PRICE_ID = "priceId";
    public static final String KEY_REFERENCE_ID = "referenceId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments become an empty Bundle, so each id is passed on as null and nothing
        // fails here.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        getOrderInfo(getTitleText(), args.getString(KEY_PRICE_ID), args.getString(KEY_REFERENCE_ID),
                args.getString(KEY_COMMODITY_ID));
    }

    @Override
    public String getPayBody() {
        return getTitleText();
    }

    @Override
    protected String getTitleText() {
        Bundle args = getArguments();
        String title = args != null ? args.getString(AppConstants.KEY_TITLE_ACTIVITY) : null;
        // With no title argument, 确认支付 is used.
        return title != null ? title : "确认支付";
    }
}
