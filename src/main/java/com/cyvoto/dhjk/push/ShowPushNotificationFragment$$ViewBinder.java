/*
 * ButterKnife binding for the push-notification fragment. bind finds the required
 * push_notification_text view in the source and casts it into the fragment's tv field. unbind sets
 * that field back to null, so the fragment stops holding the view.
 */
package com.cyvoto.dhjk.push;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvoto.dhjk.R;

public class ShowPushNotificationFragment$$ViewBinder<T extends ShowPushNotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.push_notification_text, "field 'tv'");
    target.tv = finder.castView(view, R.id.push_notification_text, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
