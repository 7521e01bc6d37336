/*
 * Shows content full screen in a cancelable dialog. The content can be a bitmap in a zoomable
 * image view, an HTML string, or a URL, the last two in a WebView. Each load method inflates a
 * fresh layout, wires a back control that dismisses the dialog, sets the view as content and calls
 * show() itself. Any Throwable is logged rather than thrown. Both WebView paths share
 * configureWebView, which enables zoom and JavaScript and adds a touch listener that dismisses the
 * dialog on a tap without movement.
 */
package com.cyvoto.dhjk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvoto.dhjk.R;
import com.cyvoto.dhjk.util.AppUtils;

public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        // A platform full-screen theme with no title bar; setCancelable(true) lets the back key
        // close the dialog.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(true);
    }

    /**
     * Used only with the WebView layout by loadH5 and loadURL; loadBitmap uses another layout and
     * wires its own back control.
     */
    private void setupToolbar(View view)
    {
        ImageButton imageButton=(ImageButton)view.findViewById(R.id.dialog_back_ImageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleText = (TextView)view.findViewById(R.id.dialog_back_TextView);
        titleText.setText("全屏查看");
    }

    /**
     * A null parent means the root's XML layout params are not resolved against any parent; the
     * Throwable declaration forces callers to wrap the call in their own try.
     */
    public View inflateView(int layResID) throws Throwable {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return inflater.inflate(layResID, null);
    }

    /**
     * The layout holds a ZoomImageView, so the bitmap gets pinch, double-tap and drag zoom; if
     * inflation or a lookup fails, the error is logged and the dialog is not shown.
     */
    public void loadBitmap(Bitmap bmp) {

        try {
            View view = inflateView(R.layout.atlas_dialog_imageview);

            ZoomImageView imageView = (ZoomImageView) view.findViewById(R.id.atlas_dialog_ImageView);
            imageView.setImageBitmap(bmp);

            // Looked up as an ImageView here, under the same id that setupToolbar casts to
            // ImageButton.
            ImageView goBack = (ImageView) view.findViewById(R.id.dialog_back_ImageButton);

            goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            setContentView(view);
            show();
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    public void loadH5(String text) {

        try {
            View view = inflateView(R.layout.dialog_imageview);
            WebView wv=(WebView) view.findViewById(R.id.dialog_back_webView);
            configureWebView(wv);
            setupToolbar(view);
            // With a null base URL the HTML has no origin against which relative links resolve.
            wv.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
            setContentView(view);
            if(getContext()!=null)
            {
                show();
            }
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    public void loadURL(String url)
    {
        try
        {
            View view = inflateView(R.layout.dialog_imageview);

            WebView wv=(WebView) view.findViewById(R.id.dialog_back_webView);
            configureWebView(wv);
            // Every navigation is reloaded inside this same WebView; returning true marks it as
            // handled, and an empty URL is simply dropped.
            wv.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (view != null&&AppUtils.notEmpty(url))
                        view.loadUrl(url);
                    return true;
                }
            });
            setupToolbar(view);
            wv.loadUrl(url);
            setContentView(view);
            if(getContext()!=null)
            {
                show();
            }
        }
        catch(Throwable e)
        {
            AppUtils.logException(e);
        }
    }

    private void configureWebView(WebView wv){

        WebSettings settings=wv.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // These two file-URL setters only exist above API 15, so older devices skip them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // A per-listener state machine: DOWN from IDLE gives PRESSED, any MOVE after that gives
        // MOVED, and UP dismisses only from PRESSED. So DOWN then UP closes the dialog, and DOWN,
        // MOVE, UP keeps it open. Returning false leaves every event to the WebView for scrolling
        // and zooming.
        wv.setOnTouchListener(new View.OnTouchListener() {
            public static final int STATE_IDLE=0;
            public static final int STATE_PRESSED=1;
            public static final int STATE_MOVED=2;
            public static final int STATE_CANCELLED=3;
            private int state=STATE_IDLE;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //单击（未拖动）时关闭对话框
                switch(event.getAction())
                {
                    // A DOWN that arrives while not IDLE means the last gesture never ended
                    // cleanly, so this one cannot count as a tap.
                    case MotionEvent.ACTION_DOWN:
                        if(state==STATE_IDLE)
                        {
                            state=STATE_PRESSED;
                        }
                        else
                            state=STATE_CANCELLED;
                        break;
                    // There is no distance threshold: a single MOVE event is enough to stop the
                    // tap from dismissing.
                    case MotionEvent.ACTION_MOVE:
                        if(state==STATE_PRESSED||state==STATE_MOVED)
                        {
                            state=STATE_MOVED;
                        }
                        else
                        {
                            state=STATE_CANCELLED;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a plain press dismisses on ACTION_UP, and every path resets to
                        // IDLE for the next gesture.
                        if(state==STATE_PRESSED)
                        {
                            state=STATE_IDLE;
                            FullScreenDialog.this.dismiss();
                        }
                        else if(state==STATE_MOVED)
                        {
                            state=STATE_IDLE;
                        }
                        else
                        {
                            state=STATE_IDLE;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        state=STATE_IDLE;
                        break;
                    // A second finger's ACTION_POINTER_DOWN carries a pointer index, so it matches
                    // no case and lands here, which stops a multi-touch gesture from dismissing.
                    default:

                        state=STATE_CANCELLED;
                        break;
                }

                return false;
            }
        });
    }

}
