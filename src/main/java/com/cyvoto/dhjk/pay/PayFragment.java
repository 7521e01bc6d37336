/*
 * Base screen for buying one item. getOrderInfo asks the server to create an order, fills the
 * title, price and description views, and keeps an OrderInfo. Picking Alipay or WeChat in the
 * segmented group creates a PaymentMethod, and the pay button hands the order to it. A successful
 * PayEvent then starts PayThread, which sends the order id over a socket and waits for "ok",
 * guarded by a one-minute TimeoutTask on a shared Timer. Both paths post to handler, which shows a
 * timeout toast or returns RESULT_OK with the order id and finishes the activity.
 */
package com.cyvoto.dhjk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvoto.dhjk.NavBarFragment;
import com.cyvoto.dhjk.R;
import com.cyvoto.dhjk.api.ServerApi;
import com.cyvoto.dhjk.model.OrdersModel;
import com.cyvoto.dhjk.socket.SocketClient;
import com.cyvoto.dhjk.util.AppUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses supply only getPayBody(), whose text becomes the order body.
 */
public abstract class PayFragment extends NavBarFragment {

    @Bind(R.id.product_subject)
    TextView subject_TextView;     // 商品标题

    @Bind(R.id.product_price)
    TextView price_TextView; // 商品价格

    @Bind(R.id.product_description)
    TextView description_TextView; // 商品说明

    @Bind(R.id.pay_comment)
    EditText commentEditText;

    /**
     * Shared between PayThread, which opens and closes it, and the handler's timeout path, which
     * closes it so that a blocked read stops.
     */
    private SocketChannel socket;
    /**
     * Stays at its default 0, the value of TYPE_ALIPAY, until a method is picked. It is not reset
     * when WeChat is picked without WeChat installed.
     */
    private int payType;
    private TimeoutTask timeoutTask;
    /**
     * Null means no usable method is selected, and pay() then stops with a toast.
     */
    private PaymentMethod paymentMethod = null;

    /**
     * Becomes the Order body in getOrderInfo, while the server's description goes into
     * termsOfService.
     */
    public abstract String getPayBody();

    @Bind(R.id.pay_type_segment)
    SegmentedGroup sg; //选择支付方式

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (sg != null) {
            sg.setTintColor(getResources().getColor(R.color.appcolor),
                    getResources().getColor(R.color.white));
            sg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Clearing the method first means that picking WeChat without the app
                    // installed leaves no payment method, so pay() asks the user to choose again.
                    paymentMethod = null;
                    switch (checkedId) {
                        case R.id.pay_type_ali:
                            payType = PayManager.TYPE_ALIPAY;
                            paymentMethod = PayManager.getInstance().createPay(PayManager.TYPE_ALIPAY, getActivity());
                            break;
                        case R.id.pay_type_wechat:
                            if (AppUtils.isHasWx(getActivity())) {
                                payType = PayManager.TYPE_WECHAT;
                                paymentMethod = PayManager.getInstance().createPay(PayManager.TYPE_WECHAT, getActivity());
                            } else {
                                Toast.makeText(getActivity(), "您没有安装微信", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            if (paymentMethod != null) {
                                paymentMethod.check();
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the span in which PayEvents reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops any pending timeout once the fragment is gone; a cancelled
        // Timer rejects later schedule calls.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Only a success event with an order already built shows a progress dialog and starts
     * PayThread; cancel and error events change nothing here.
     */
    public void onEventMainThread(PayEvent event) {
        switch (event.getStatus()) {
            case PayEvent.STATUS_SUCCESS:
                if (order != null) {
                    showProgressDialog("购买中", "请稍后", false);
                    new PayThread(order.getOrderId()).start();
                }
                break;
            case PayEvent.STATUS_CANCELLED:
                break;
            case PayEvent.STATUS_ERROR:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // payType picks which callback drops the progress dialog shown by pay(): Alipay on pause,
        // WeChat on stop.
        if (payType == PayManager.TYPE_ALIPAY) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (payType == PayManager.TYPE_WECHAT) {
            dismissProgressDialog();
        }
    }

    /**
     * One Timer shared by every PayThread of this fragment; its background thread lives until
     * onDestroy cancels it.
     */
    Timer timer = new Timer();

    /**
     * Delivers message 0, the handler's timeout path. It then cancels itself, so the task runs
     * only once; the shared timer stays for the next confirmation.
     */
    class TimeoutTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
            if (timer != null) {
                try {
                    // This cancel() is the TimerTask's own, not the Timer's; purge() then drops
                    // the cancelled task from the timer's queue.
                    cancel();
                    timer.purge();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }
    }

    class PayThread extends Thread {

        /**
         * Each thread owns one Message, which its finally block sends once.
         */
        Message message = new Message();
        public String orderId;
        private String response;

        public PayThread(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void run() {

            try {
                // Storing the channel in the shared field lets the timeout path close this same
                // channel.
                socket = SocketChannel.open();
                InetSocketAddress address = new InetSocketAddress("server.example", 10000);
                socket.connect(address);
                if (timer != null) {
                    // Any earlier timeout is cancelled, so only the newest confirmation can fire
                    // one.
                    if (timeoutTask != null) {
                        timeoutTask.cancel();
                    }
                    timeoutTask = new TimeoutTask();
                    {//1分钟无响应则超时退出
                        // The first run comes after 1000 * 60 = 60000 ms. The 1 ms period never
                        // repeats because run() cancels the task.
                        timer.schedule(timeoutTask, 1000 * 60, 1);
                    }
                }

                SocketClient.sendData(socket, orderId);
                response = SocketClient.receiveData(socket);

                AppUtils.logEMessage(response + "dada");
            } catch (Exception e) {
                AppUtils.logException(e);
            } finally {
                // The pending timeout is cancelled whatever the outcome, so a reply inside the
                // minute does not also fire message 0.
                if (timer != null && timeoutTask != null) {
                    try {
                        timeoutTask.cancel();
                        timer.purge();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
                // Only the exact reply "ok" yields message 1; any other text, for example "OK",
                // yields 0.
                if (AppUtils.notEmpty(response) && response.equals("ok")) {
                    message.what = 1;
                } else {
                    message.what = 0;
                }
                handler.sendMessage(message);
                try {
                    socket.close();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }
    }

    /**
     * Handles messages on the thread that created the fragment. The progress dialog is always
     * dismissed; the rest runs only if isActivityAlive(). 0 closes the socket and shows the timeout
     * toast. 1 returns RESULT_OK with the order id and finishes the activity.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            dismissProgressDialog();
            if (isActivityAlive()) {
                switch (msg.what) {
                    case 0:
                        try {
                            socket.close();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                        Toast.makeText(getActivity(), "连接超时，购买出现问题，您可以在我→我要吐槽 向客服反馈", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Intent intent = new Intent();
                        // With no order the result is still RESULT_OK, just without the "orderId"
                        // extra.
                        if (order != null) {
                            intent.putExtra("orderId", order.getOrderId());
                        }
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                        break;
                }
            }
        }
    };

    /**
     * Null until getOrderInfo succeeds; pay() and the success event both do nothing without it.
     */
    private Order order;

    /**
     * priceId, referenceId and commodityId go to ServerApi.pay, and title is used only as the
     * progress text. The reply is parsed into OrdersModel with Gson; only status code 7000 fills
     * the views and builds the order, and other codes go to AppUtils.statusValuesCode with the
     * server message.
     */
    public void getOrderInfo(String title, String priceId, String referenceId, String commodityId) {
        showProgress(title, "正在生成订单信息，请稍等。。。");
        ServerApi.getInstance().pay(getActivity(), commodityId, referenceId, priceId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (isValidText(response)) {
                        OrdersModel ordersModel = new Gson().fromJson(response, OrdersModel.class);
                        if (ordersModel.getStatusCode() == 7000) {

                            String orderId = ordersModel.getData().getOrderId();
                            String name = ordersModel.getData().getName();
                            String description = ordersModel.getData().getDescription();
                            // The number becomes text through Double.toString: 12.5 gives "12.5",
                            // and 30 gives "30.0", which the view shows as "30.0 元".
                            String price = Double.toString(ordersModel.getData().getPrice());
                            // This local shadows the commodityId parameter, so the order keeps the
                            // value from the server's reply.
                            String commodityId = ordersModel.getData().getCommodityId();

                            if (description_TextView != null) {
                                description_TextView.setText(description);
                            }
                            if (subject_TextView != null) {
                                subject_TextView.setText(name);
                            }
                            if (price_TextView != null) {
                                price_TextView.setText(price + " 元");
                            }

                            // The comment starts empty, and pay() fills it from the comment box.
                            order = new OrderInfo(orderId, commodityId, name, getPayBody(), description, price, "");
                        } else {
                            AppUtils.statusValuesCode(getActivity(), ordersModel.getStatusCode(), ordersModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                } finally {
                    // Dismissing in finally clears the dialog even when parsing throws or the
                    // status code is not 7000.
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                if (isActivityAlive()) {
                    Toast.makeText(getActivity(), "生成订单失败，请重试", Toast.LENGTH_LONG).show();
                }
                // The toast needs a live activity, but the error reaches AppUtils either way.
                AppUtils.processVolleyError(getContext(), error);
            }
        });
    }

    @OnClick(R.id.pay)
    public void pay() {
        if (paymentMethod == null) {
            Toast.makeText(getContext(), "请选择付款方式", Toast.LENGTH_LONG).show();
            return;
        }
        if (commentEditText != null) {
            String comment = commentEditText.getText().toString();
            if (comment == null) {
                comment = "";
            }
            if (order != null) {
                order.setComment(comment);
            }
        }

        if (paymentMethod != null && order != null) {
            showProgressDialog("打开支付工具中", "请稍后", false);
            paymentMethod.pay(order);
        }
    }

    @Override
    protected void onActionBarReady() {
        hideToolButton();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_commodity_pay, null);
        setRootView(view);
        // Binding right after inflation fills the @Bind fields and the pay click handler through
        // PayFragment$$ViewBinder; until then those fields are null, which is why other methods
        // check them.
        ButterKnife.bind(this, view);
        return view;
    }
}
