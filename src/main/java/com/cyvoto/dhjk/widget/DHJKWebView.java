/*
 * A WebView that configure() sets up for the app's pages. Its client sends payment, phone and mail
 * links to other apps and loads one payment page with a Referer header. It cancels any page with
 * an SSL error, and after each load it can inject a resizing script and then notify a listener.
 * JavaScript, DOM storage and file access are on; cross-file-origin access and mixed content are
 * off. Page scripts reach the VueHandler as handler. The chrome client turns alerts into toasts,
 * logs console output and routes file pickers through the host fragment, so setHost must be called
 * before any link or picker event.
 */
package com.cyvoto.dhjk.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cyvoto.dhjk.AppConstants;
import com.cyvoto.dhjk.WebViewFragment;
import com.cyvoto.dhjk.util.AppUtils;
import com.cyvoto.dhjk.js.VueHandler;

import org.xutils.common.util.IOUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class DHJKWebView extends WebView {

  private AlertDialog dialog;
  /**
   * Fragment that starts the outside activities and receives file chooser results; it is set by
   * setHost.
   */
  private WebViewFragment host;


  /**
   * Set to true by onPageFinished and never set back, so isLoaded tells whether any page has
   * finished loading since construction.
   */
  private boolean pageLoaded;

  public DHJKWebView(Context context) {
    super(context);
  }

  /**
   * Call this once before loading content. resizeImages decides whether book.js is injected after
   * every load, and listener may be null.
   */
  public void configure(VueHandler handler, final boolean resizeImages, final PageFinishedListener listener) {
    setWebViewClient(new WebViewClient() {
      private String pendingUrl = null;
      private long loadStamp = 0;

      // The script text is decoded by window.atob, so AppUtils.getScript has to return base64. It
      // is appended to the page head through a javascript: URL. A failed read comes back as
      // IOException.
      private void injectScript(WebView webView, String resourcePath) throws IOException {
        webView.loadUrl("javascript:(function() {" +
            "var parent = document.getElementsByTagName('head').item(0);" +
            "var script = document.createElement('script');" +
            "script.type = 'text/javascript';" +
            "script.innerHTML = window.atob('" + AppUtils.getScript(webView.getContext(), resourcePath) + "');" +
            "parent.appendChild(script);" +
            "})()");
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageLoaded = true;
        if (resizeImages) {
          try {
            injectScript(view, "js/book.js");
            // ResizeImagesTables comes from book.js and receives AppConstants.screenSize.x. If the
            // script read throws, both steps are skipped, but the listener below still runs.
            view.loadUrl("javascript:setTimeout(ResizeImagesTables(" + AppConstants.screenSize.x + "), 500)");
          } catch (IOException ignore) {
          }
        }
        if (listener != null) {
          listener.onPageFinished();
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, and there is no path that proceeds.
        handler.cancel();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {

          // These schemes open in whatever app handles the URI. If none does,
          // ActivityNotFoundException is caught below and false lets the WebView try the URL
          // itself.
          if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("tel:") || url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            host.startActivity(intent);
            return true;
          }
          // Links with this prefix also leave the WebView and open in an outside app.
          if (url.startsWith("http://health.example")) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            host.startActivity(intent);
            return true;
          }
          // This payment page is loaded with an explicit Referer header rather than plain
          // navigation.
          if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
            loadWithReferer(view, url);
            return true;
          }
        } catch (Exception e) {
          return false;
        }
        // Every other URL stays inside this WebView.
        view.loadUrl(url);
        return true;
      }
    });
    WebSettings settings = getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setBlockNetworkImage(false);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setLoadsImagesAutomatically(true);
    // Plain file access is on, but pages loaded from file URLs can reach neither other files nor
    // other origins.
    settings.setAllowFileAccess(true);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setUseWideViewPort(true);
    settings.setAllowContentAccess(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The mixed content mode exists only from Lollipop on; with it, HTTP subresources are
      // blocked on HTTPS pages.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }


    // Scripts on every page that stays in this view can call the handler object's exposed methods.
    addJavascriptInterface(handler, "handler");
    setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("com.cyvoto.dhjk console", consoleMessage.message() + " -- From line "
            + consoleMessage.lineNumber() + " of "
            + consoleMessage.sourceId());
        return true;
      }

      @Override
      public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
        // The toast is posted and the alert confirmed at once, so page scripts never wait on a
        // dialog.
        DHJKWebView.this.post(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
          }
        });
        result.confirm();
        return true;
      }

      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
          // The callback is stored on the host, which passes it the REQUEST_FILE_CHOOSER result.
          // If no picker can start, the callback is cleared and false is returned so the page is
          // not left waiting.
          host.setUploadMessages(filePathCallback);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      {
          Intent intent = fileChooserParams.createIntent();
          try
          {
              host.startActivityForResult(intent, AppConstants.REQUEST_FILE_CHOOSER);
          } catch (ActivityNotFoundException e)
          {
              host.setUploadMessages(null);
              Toast.makeText(host.getActivity(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
              return false;
          }
      }
      return true;
      }

      // Single-Uri variant: it stores its callback with setUploadMessage instead of
      // setUploadMessages, and it offers images only.
      public void openFileChooser(ValueCallback<Uri> uploadMsg) {

          host.setUploadMessage(uploadMsg);

          // Specify that we want local files accessible via Content Providers
          Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.addCategory(Intent.CATEGORY_OPENABLE);
          intent.setType("image/*");

          // Start chooser activity for result

          host.startActivityForResult(Intent.createChooser(intent,
                  "File Chooser"), AppConstants.REQUEST_FILE_CHOOSER);
      }

      // Unlike the other variants, this one offers files of any type; acceptType is ignored.
      public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
          host.setUploadMessage(uploadMsg);
          Intent i = new Intent(Intent.ACTION_GET_CONTENT);
          i.addCategory(Intent.CATEGORY_OPENABLE);
          i.setType("*/*");
          host.startActivityForResult(
                  Intent.createChooser(i, "File Browser"),
                  AppConstants.REQUEST_FILE_CHOOSER);
      }

      // acceptType and capture are ignored, and only images are offered.
      public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
          host.setUploadMessage(uploadMsg);
          Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.addCategory(Intent.CATEGORY_OPENABLE);
          intent.setType("image/*");
          host.startActivityForResult(Intent.createChooser(intent, "File Chooser"), AppConstants.REQUEST_FILE_CHOOSER);
      }

    });
    // Sets the universal file-URL access flag again on API levels above 15.
    if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      getSettings().setAllowUniversalAccessFromFileURLs(false);
    }
  }

  public boolean isLoaded() {
    return pageLoaded;
  }

  public void setHost(WebViewFragment host) {
    this.host = host;
  }

  public DHJKWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DHJKWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void loadWithReferer(WebView webview, String url) {
    // On Android 4.4.3 and 4.4.4, the page is reached through a small HTML page that redirects
    // with window.location under a fixed base URL. Other releases send the Referer header with
    // loadUrl.
    if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
      String data = "<script>window.location.href=\"" + url + "\";</script>";
      webview.loadDataWithBaseURL("haodf.com", data, "text/html", "utf-8", null);
      return;
    }


    Map<String, String> map = new HashMap<String, String>();
    map.put("Referer", "https://m.haodf.com");
    webview.loadUrl(url, map);
  }

  /**
   * Downloads url on AppConstants.executor while a non-cancelable progress dialog shows. The file
   * is then offered to a PDF viewer. Every call overwrites the same temp.pdf.
   */
  private void downloadPdf(final String url) {

    final ProgressDialog dialog = new ProgressDialog(host.getActivity());
    try {
      dialog.setTitle("示例应用");
      dialog.setMessage("正在下载健康档案，请稍候");
      dialog.setIndeterminate(false);
      dialog.setCancelable(false);
      dialog.show();
      new AsyncTask<Void, Void, File>() {
        @SuppressWarnings("ResultOfMethodCallIgnored")
        @Override
        protected File doInBackground(Void... params) {
          // The mkdir result is not checked; if the directory can't be created, the
          // FileOutputStream fails and the IOException branch handles it.
          File mainDir = new File(host.getActivity().getFilesDir(), "/dhjk");

          mainDir.mkdir();
          File pdf = new File(mainDir, "temp.pdf");
          InputStream input = null;
          OutputStream output = null;
          try {
            URL u = new URL(url);
            URLConnection connection = u.openConnection();
            connection.connect();
            input = new BufferedInputStream(connection.getInputStream());

            output = new FileOutputStream(pdf);
            // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte body is
            // written as 1024, 1024 and 452.
            byte[] data = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
              output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            dialog.dismiss();
            return pdf;
          } catch (IOException e) {
            dialog.dismiss();
            // doInBackground runs off the main thread, so the toast is posted to the view.
            DHJKWebView.this.post(new Runnable() {
              @Override
              public void run() {
                Toast.makeText(host.getActivity(), "文件下载过程中出现错误，请稍后重新尝试", Toast.LENGTH_LONG).show();
              }
            });
          } finally {
            // This closes the streams left open after an error; on success they are already
            // closed.
            IOUtil.closeQuietly(input);
            IOUtil.closeQuietly(output);
          }

          // A null result tells onPostExecute the download failed, so no viewer is opened.
          return null;
        }

        @Override
        protected void onPostExecute(File pdf) {
          super.onPostExecute(pdf);
          if (pdf != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The private file is shared through the AppConstants.FILE_PROVIDER authority with a
            // read grant, because a raw path in the files directory could not be opened by another
            // app.
            intent.setDataAndType(FileProvider.getUriForFile(host.getActivity(), AppConstants.FILE_PROVIDER, pdf), "application/pdf");
            // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, "示例应用");
            try {
              host.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
              Toast.makeText(host.getActivity(), "您需要安装相应的文件阅览器，比如pdf阅览app", Toast.LENGTH_LONG).show();
            }
          }
        }
      }.executeOnExecutor(AppConstants.executor);
    } catch (RuntimeException e) {
      // If setup throws before the task starts, the dialog is dismissed first and the exception is
      // rethrown.
      dialog.dismiss();
      throw e;
    }
  }

  /**
   * Called after every finished page load, after any script injection.
   */
  public interface PageFinishedListener {
    public void onPageFinished();
  }
}
