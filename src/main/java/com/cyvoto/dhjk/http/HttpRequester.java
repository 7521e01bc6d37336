/*
 * A lazily created singleton wraps one Volley RequestQueue built on the application context, so
 * every caller shares the queue and no activity is held by it. get and post both append the params
 * as query parameters and enqueue a TextRequest. TextRequest moves Content-Type out of the headers
 * to serve as Volley's body type, decodes the response bytes in the charset the headers name
 * (UTF-8 when none is named) and hands the text to the listener on the main thread. Network and
 * HTTP failures go to the error listener.
 */
package com.cyvoto.dhjk.http;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's HTTP requests through one Volley queue on the application context. The answer's
 * text goes to the listener, read in the charset the server declares; any failure goes to the
 * error listener.
 */
public class HttpRequester {

    private static final String CONTENT_TYPE = "Content-Type";

    /**
     * Set once, under the class lock, in getInstance; the Context passed on any later call is
     * ignored.
     */
    private static HttpRequester instance;

    private final RequestQueue queue;

    private HttpRequester(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    /**
     * synchronized keeps two threads from building two queues on the first call.
     */
    public static synchronized HttpRequester getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequester(context.getApplicationContext());
        }
        return instance;
    }

    public void get(String url, Map<String, String> params, Map<String, String> headers,
                    Response.Listener<String> listener, Response.ErrorListener errorListener) {
        queue.add(new TextRequest(Request.Method.GET, withParams(url, params), headers, null, listener, errorListener));
    }

    /**
     * body is sent as given, with the Content-Type that the headers name.
     */
    public void post(String url, Map<String, String> params, Map<String, String> headers, byte[] body,
                     Response.Listener<String> listener, Response.ErrorListener errorListener) {
        queue.add(new TextRequest(Request.Method.POST, withParams(url, params), headers, body, listener, errorListener));
    }

    private static String withParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    private static class TextRequest extends Request<String> {
        /**
         * A copy, so removing Content-Type below leaves the caller's map unchanged.
         */
        private final Map<String, String> headers = new HashMap<>();
        private final String contentType;
        private final byte[] body;
        private final Response.Listener<String> listener;

        TextRequest(int method, String url, Map<String, String> headers, byte[] body,
                    Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            if (headers != null) {
                this.headers.putAll(headers);
            }
            // Volley sends the body's type itself, so it is kept apart from the other headers.
            String type = this.headers.remove(CONTENT_TYPE);
            // With no Content-Type given, Volley's default body type is kept.
            this.contentType = type != null ? type : super.getBodyContentType();
            this.body = body;
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return contentType;
        }

        @Override
        public byte[] getBody() {
            // Null for a GET, and for a POST sent without a body.
            return body;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String text;
            try {
                // A "text/plain; charset=GBK" response is read as GBK; a response with no charset
                // parameter is read as UTF-8.
                text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Reached only when the named charset isn't supported; the platform default
                // charset is used instead.
                text = new String(response.data);
            }
            return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(String response) {
            // With a null listener the answer is dropped; errors still reach the error listener.
            if (listener != null) {
                listener.onResponse(response);
            }
        }
    }
}
