/*
 * Adds a token parameter to a URL and splits a URL's query into a key/value map; the query is also
 * looked for after "?" inside the fragment.
 */
package com.cyvoto.dhjk.util;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class UrlParams {
    /**
     * "/p?a=1" becomes "/p?a=1&token=T", and "/p" becomes "/p?token=T"; the token is appended as
     * given.
     */
    public static String appendToken(String url, String token) {
        URI uri = URI.create(url);
        String query = uri.getQuery();
        if (null != query && !"".equals(query)) {
            return url + "&" + "token=" + token;
        } else {
            return url + "?" + "token=" + token;
        }
    }

    /**
     * For "/#/page?id=5" the query comes from the fragment, giving {id=5}. Pieces without exactly
     * one "=" are dropped, so "a=1&b&c=" gives {a=1}, and a repeated key keeps its last value.
     * Returns null when neither part holds a query.
     */
    public static Map<String, String> extractParams(String url) {
        URI uri = URI.create(url);
        String query = uri.getQuery();
        if (null == query) {
            // 参数可能位于 fragment 中的 "?" 之后
            String fragment = uri.getFragment();
            if (null != fragment && fragment.contains("?")) {
                query = fragment.substring(fragment.indexOf("?") + 1,
                        fragment.length());
            }
        }
        if (null != query) {
            String[] params = query.split("&");
            Map<String, String> map = new HashMap<String, String>();
            for (String param : params) {
                if (param.split("=").length == 2)
                    map.put(param.split("=")[0], param.split("=")[1]);
            }
            return map;
        }
        return null;
    }
}
