/*
 * Binds CheckUpdateFragment's three view fields to views found by id in the given source, and
 * routes clicks on the check-update button to target.checkUpdate. findRequiredView fails with the
 * quoted field or method description when an id is missing. The debouncing listener ignores rapid
 * repeat clicks. unbind nulls the fields but leaves the click listener in place.
 */
package com.cyvoto.dhjk;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CheckUpdateFragment$$ViewBinder<T extends CheckUpdateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.update_ToggleButton = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.setting_update_ToggleButton, "field 'update_ToggleButton'"), R.id.setting_update_ToggleButton, "field 'update_ToggleButton'");
        target.version_TextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.versions_textview, "field 'version_TextView'"), R.id.versions_textview, "field 'version_TextView'");
        target.needUpdate_TextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.check_needUpdate_TextView, "field 'needUpdate_TextView'"), R.id.check_needUpdate_TextView, "field 'needUpdate_TextView'");
        ((View) finder.findRequiredView(source, R.id.check_update_Button, "method 'checkUpdate'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.checkUpdate();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind the fragment's view fields are null, so the fragment must not touch them
        // again until the next bind.
        target.update_ToggleButton = null;
        target.version_TextView = null;
        target.needUpdate_TextView = null;
    }
}
