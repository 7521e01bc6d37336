/*
 * Adds nothing to WebViewActivity and only gives it a separate class name.
 */
package com.cyvoto.dhjk;

public class VueWebViewActivity extends WebViewActivity {

}
