/*
 * Supplies a CheckUpdateFragment as the screen content of this navigation-bar activity.
 */
package com.cyvoto.dhjk;

import android.support.v4.app.Fragment;

/**
 * 版本信息
 *
 */
public class CheckUpdateActivity extends NavBarActivity {
    @Override
    protected Fragment createFragment() {
        return new CheckUpdateFragment();
    }
}
