/*
 * Base activity that puts a single fragment, built by the subclass's createFragment, into the
 * window's content area, tagged with the activity's class name.
 */
package com.cyvoto.dhjk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

abstract public class NavBarActivity extends DHJKActivity implements AppConstants {

    protected Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        String fragmentName = this.getClass().getName();
        // After recreation, the existing fragment is found by this tag, so a second copy is not
        // added.
        fragment = fm.findFragmentByTag(fragmentName);
        if (fragment == null) {
            FragmentTransaction ft = fm.beginTransaction();
            fragment = createFragment();
            ft.add(android.R.id.content, fragment, fragmentName);
            ft.commit();
        }
    }

    abstract protected Fragment createFragment();
}
