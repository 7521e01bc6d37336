/*
 * Puts the push-notification screen inside the navigation-bar activity frame. Each createFragment
 * call returns a new fragment.
 */
package com.cyvoto.dhjk.push;

import android.support.v4.app.Fragment;

import com.cyvoto.dhjk.NavBarActivity;

public class ShowPushNotificationActivity extends NavBarActivity {
  @Override
  protected Fragment createFragment() {
    return new ShowPushNotificationFragment();
  }
}
