/*
 * Robolectric tests of the commodity payment screen. setUp signs in, opens PayActivity with
 * CommodityPayFragment and a product's ids, and waits until the price has been filled in. Each
 * test then fakes WeChat's reply by launching WXPayEntryActivity with the extras WeChat sends.
 * Waits.server marks the fragment's order paid or leaves it unpaid. The tests check that the
 * screen finishes with RESULT_OK and the order id, shows the timeout toast, or asks for a payment
 * method.
 */
package com.cyvoto.dhjk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.cyvoto.dhjk.R;
import com.cyvoto.dhjk.Waits;
import com.cyvoto.dhjk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private Context context;
    private PayActivity activity;
    private PayFragment fragment;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Waits.signIn(context);
        Intent intent = new Intent(context, PayActivity.class)
                .putExtra("className", CommodityPayFragment.class.getName())
                .putExtra("title_activity", "月度会员")
                .putExtra("commodityId", "vip-month")
                .putExtra("priceId", "p1")
                .putExtra("referenceId", "ref-1");
        activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The fragment is expected under PayActivity's class name as its tag; a null here means it
        // was added under another tag.
        fragment = (PayFragment) activity.getSupportFragmentManager().findFragmentByTag(PayActivity.class.getName());
        final TextView price = activity.findViewById(R.id.product_price);
        // Blocks until the price text is non-empty, so each test starts with the product details
        // on screen.
        Waits.until(() -> price.getText().length() > 0);
    }

    private String orderId() {
        // Reads the private order field by name, so renaming that field breaks these tests at run
        // time, not at compile time.
        Order order = ReflectionHelpers.getField(fragment, "order");
        return order.getOrderId();
    }

    /**
     * WeChat's answer to a payment, sent the way WeChat sends it, to the app's entry screen.
     */
    private void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // The response goes into the extras through the SDK's own toBundle, so the entry screen
        // reads back the same fields WeChat would send.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The checksum extra is built from the same content, SDK version and package as the other
        // _mmessage extras, so the four must change together.
        Intent sent = new Intent(context, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, sdkVersion, "com.tencent.mm"));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
        // The entry screen is expected to finish as soon as it has passed the response on.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void paidOrderIsConfirmedAndReturnsItsId() throws Exception {
        assertEquals("月度会员", ((TextView) activity.findViewById(R.id.product_subject)).getText().toString());
        assertEquals("12.5 元", ((TextView) activity.findViewById(R.id.product_price)).getText().toString());
        assertEquals("三甲一卡通会员服务，一个月", ((TextView) activity.findViewById(R.id.product_description)).getText().toString());
        String orderId = orderId();
        // The order is marked paid on the server before WeChat answers, so the confirmation that
        // follows finds it paid.
        Waits.server().markPaid(orderId);

        // PayEvent.STATUS_SUCCESS is sent as WeChat's errCode, so the test relies on the two
        // having the same value for success.
        wechatAnswers(PayEvent.STATUS_SUCCESS);
        Waits.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(orderId, shadowOf(activity).getResultIntent().getStringExtra("orderId"));
    }

    @Test
    public void unpaidOrderShowsTheTimeoutToastAndALaterConfirmationStillWorks() throws Exception {
        wechatAnswers(PayEvent.STATUS_SUCCESS);
        // With the order still unpaid, a success answer from WeChat is expected to end in this
        // toast and leave the screen open.
        Waits.until(() -> ShadowToast.showedToast("连接超时，购买出现问题，您可以在我→我要吐槽 向客服反馈"));
        assertTrue(!activity.isFinishing());

        Waits.server().markPaid(orderId());
        // A second success answer, after the order is marked paid, still confirms it, so one
        // failed check does not end the payment.
        wechatAnswers(PayEvent.STATUS_SUCCESS);
        Waits.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void payingWithoutAMethodAsksForOne() {
        activity.findViewById(R.id.pay).performClick();
        // ButterKnife's debounced click is enabled again by a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请选择付款方式"));
        // No WeChat package is installed under Robolectric, so choosing WeChat shows this toast.
        activity.findViewById(R.id.pay_type_wechat).performClick();
        assertTrue(ShadowToast.showedToast("您没有安装微信"));
    }
}
