/*
 * Empty subclass of the JPush message receiver, so all of its behaviour is inherited.
 */
package com.cyvoto.dhjk.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class DHJKMessageReceiver extends JPushMessageReceiver {

}
