/*
 * Shows one push message with its title. createContentView inflates the layout and binds tv.
 * onActivityCreated then fills the title and text from the title and content query parameters of
 * the launching intent's URI. If either parameter is missing, it uses the shared AppConstants.push
 * message instead and clears it, so that message is shown once. When this screen is the task root,
 * backToActivity starts OperationActivity before leaving, so going back still lands inside the
 * app.
 */
package com.cyvoto.dhjk.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvoto.dhjk.AppConstants;
import com.cyvoto.dhjk.NavBarFragment;
import com.cyvoto.dhjk.OperationActivity;
import com.cyvoto.dhjk.R;

public class ShowPushNotificationFragment extends NavBarFragment {

  @Bind(R.id.push_notification_text)
	TextView tv;

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.activity_show_notification, container, false);
    ButterKnife.bind(this, v);
    setRootView(v);
    return v;
  }

  @Override
  public void backToActivity() {
    Activity activity = getActivity();
    // getActivity can be null once the fragment is detached, which is why it is checked first.
    if (activity != null && activity.isTaskRoot()) {
      startActivity(new Intent(activity, OperationActivity.class));
    }
	super.backToActivity();
  }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

	      super.onActivityCreated(savedInstanceState);

	      Intent intent = getActivityIntent();
          Uri urlData = intent.getData();
          String title = urlData.getQueryParameter("title");
          String text = urlData.getQueryParameter("content");
          // Both parameters are needed; a URI carrying only a title falls through to the shared
          // message.
          if(title != null && text != null) {
              this.setTitle(title);
              // tv stays null when the binding found nothing, so setting the text is skipped.
              if (tv != null) {
                  tv.setText(text);
              }
          } else {
              this.setTitle(AppConstants.push.getTitle());
              if (tv != null) {
                  tv.setText(AppConstants.push.getDescription());
              }
              AppConstants.push.clearMessage();
          }

	}

	@Override
	protected String getTitleText() {
		return "推送消息";
	}
}
