/*
 * Hosts a payment screen whose fragment class is named by the launching intent.
 */
package com.cyvoto.dhjk.pay;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyvoto.dhjk.NavBarActivity;
import com.cyvoto.dhjk.util.AppUtils;

public class PayActivity extends NavBarActivity {

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        String className = intent.getStringExtra("className");
        Fragment fragment = null;
        try {
            // The "className" extra must name a Fragment class with a public no-argument
            // constructor; any failure is logged and null is returned. All intent extras become
            // the fragment's arguments.
            fragment = (Fragment) Class.forName(className).newInstance();
            if (fragment != null) {
                fragment.setArguments(intent.getExtras());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return fragment;
    }
}
