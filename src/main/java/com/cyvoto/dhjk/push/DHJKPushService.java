/*
 * Empty subclass of the JPush common service, so all of its behaviour is inherited.
 */
package com.cyvoto.dhjk.push;

import cn.jpush.android.service.JCommonService;

public class DHJKPushService extends JCommonService{

}
