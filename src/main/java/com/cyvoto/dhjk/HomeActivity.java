/*
 * Hosts three tabs in a RadioGroup and swaps their web fragments in one container. Checking a
 * button runs showTab, which adds the chosen tab's fragment the first time, shows it on later
 * picks, and hides every other tab already added. Fragments are tagged with their button's id as a
 * string, which is how later switches find them again.
 */
package com.cyvoto.dhjk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

/**
 * Home screen: a bar of three tabs, 三甲一卡通, 健康商城 and 会员中心, each a web page of its own. A
 * tab's fragment is made the first time it is picked and kept while the others are shown.
 */
public class HomeActivity extends DHJKActivity {

    /**
     * showTab walks all three ids on every switch, so a tab missing here would never be hidden.
     */
    private static final int[] TAB_IDS = {R.id.home_tab_sanjia, R.id.home_tab_shop, R.id.home_tab_vip};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.home_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        // Only a fresh start checks the first tab, which fires the listener and adds its fragment;
        // after recreation the fragment manager brings the tagged fragments back itself.
        if (savedInstanceState == null) {
            tabs.check(R.id.home_tab_sanjia);
        }
    }

    private void showTab(int tabId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int id : TAB_IDS) {
            Fragment fragment = fm.findFragmentByTag(String.valueOf(id));
            if (id == tabId) {
                if (fragment == null) {
                    ft.add(R.id.home_content, createTab(id), String.valueOf(id));
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // commit is asynchronous: the fragment can't be found by its tag until the main looper
        // runs the transaction.
        ft.commit();
    }

    private Fragment createTab(int tabId) {
        if (tabId == R.id.home_tab_shop) {
            return new ShopFragment();
        }
        if (tabId == R.id.home_tab_vip) {
            return new VipFragment();
        }
        // Any id other than shop or vip, including an unknown one, yields SanJiaFragment.
        return new SanJiaFragment();
    }
}
