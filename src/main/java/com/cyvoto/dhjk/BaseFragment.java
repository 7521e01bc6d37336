/*
 * Shared base for the app's fragments. It holds a root view for view lookups, one lazily created
 * progress dialog, and helpers that check the host activity is still usable before touching the
 * UI. Subclasses register their inflated layout with setRootView, so findView can search it before
 * the activity. showProgressDialog and dismissProgressDialog both post to the UI thread and share
 * the single progressDialog field, and onDestroy cancels that dialog. onActivityResult picks a
 * fragment from the request code's upper 16 bits, then passes the result down through that
 * fragment's children.
 */
package com.cyvoto.dhjk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvoto.dhjk.util.AppUtils;
import com.cyvoto.dhjk.util.CommonUtils;

import java.util.List;

public class BaseFragment extends Fragment implements AppConstants {

	/**
	 * Shared Volley error handler that hands errors to AppUtils with the application context, so
	 * DHJKApplication.onCreate must have set appContext first.
	 */
	public static Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			AppUtils.processVolleyError(DHJKApplication.appContext, error);
		}
	};
	
	/**
	 * Raw-typed success listener for requests whose response body is ignored.
	 */
	public static Response.Listener emptyListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// DO NOTHING!
		}		
	};
	
	private View rootView;
	/**
	 * Created on the first show and kept afterwards; cancel does not clear it, so later shows
	 * reuse the same dialog with new title and message.
	 */
	private ProgressDialog progressDialog;

	protected Context getAppContext() {
		// Only valid while the fragment is attached, since getActivity returns null otherwise; the
		// other getActivity wrappers here share this precondition.
		return getActivity().getApplicationContext();
	}

	protected Intent getActivityIntent() {
		return getActivity().getIntent();
	}	

	protected Window getActivityWindow() {
		return getActivity().getWindow();
	}

	protected boolean isActivityAlive() {
		Activity activity = getActivity();
		boolean result = (activity != null && !activity.isFinishing());
		// Activity.isDestroyed exists only from API 17, so older devices rely on the null and
		// finishing checks alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			result = result && !activity.isDestroyed();
		}
		return result;
	}
	
	public View getRootView() {
		return rootView;
	}
	
	public void gotoHomeActivity(final Activity activity, ImageButton imageButton) {
		if (imageButton != null) {
			imageButton.setImageResource(R.drawable.backhome);
			imageButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Checks the activity passed in, but starts HomeActivity from this
						// fragment's current activity.
						if (activity != null && !activity.isFinishing()) {
							Intent intent = new Intent();
							intent.setClass(activity, HomeActivity.class);
							getActivity().startActivity(intent);
						}
					}
				}
			);
		}
	}
	
	/**
	 * Dispatches a result to the nested fragment encoded in the upper bits of the request code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		FragmentManager manager = getActivity().getSupportFragmentManager();
		// The upper 16 bits carry a one-based fragment position, and zero means no nested target.
		// For example, 0x00020005 gives index 2, so the fragment at position 1 receives request
		// code 5.
		int index = requestCode >> 16;
	    if (index != 0) {
	        index--;
	        // A null fragment list or an out-of-range index drops the result silently.
	        if (manager.getFragments() != null && index >= 0 && index < manager.getFragments().size()) {
	            Fragment frag = manager.getFragments().get(index);
	            if (frag != null) {
	                dispatchActivityResult(frag, requestCode, resultCode, data);
	            }
	        }
	    }
	}
	
	@Override
	public void onDestroy() {
		// Runs before super so the dialog is cancelled while the fragment still has its activity,
		// even when that activity is finishing.
		dismissProgressDialog();
		super.onDestroy();
	}
	
	/**
	 * Enable or disable a text view.
	 */
	public void setEnabled(TextView textView, boolean enabled) {
		if (textView != null) {
			textView.setEnabled(enabled);
			if (enabled) {
				// Enabled text uses the app colour and disabled text a darker grey; clickability
				// follows the same flag.
				textView.setTextColor(getResources().getColor(R.color.appcolor));
			} else {
				textView.setTextColor(getResources().getColor(android.R.color.darker_gray));
			}
			textView.setClickable(enabled);
		}
	}

	public void setRootView(View rootView) {
		this.rootView = rootView;
	}
	
	/**
	 * configuable popup warming or confirm dialog
	 */
	public void showDialog(Activity activity, String[] buttonString, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener){
		CommonUtils.showDialog(activity, buttonString, positiveListener, negativeListener);
	}
	
	protected boolean isValidText(String text) {
		// Returns false even for non-empty text when the activity is gone, so callers skip UI
		// updates once the screen has closed.
		return isActivityAlive() && AppUtils.notEmpty(text);
	}
	
	protected Response.ErrorListener createErrorListener(final ProgressBar progressBar) {
		// Unlike the shared errorListener, this one only logs the error and hides the given
		// progress bar; a null bar is allowed.
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AppUtils.logVolleyError(error);
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
			}					
		};
	}
	
	protected void showProgress(String title, String content) {
		// Dialogs started this way can be cancelled by the user.
		showProgressDialog(title, content, true);
	}	
	
	protected void showProgressDialog(final String title, final String content, final boolean isCancelable) {	
		if (isActivityAlive()) {
			// Creation and show run on the UI thread, so this can be called from any thread while
			// the activity is alive.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (progressDialog == null && getActivity() != null) {
						// When the activity has a parent activity, the dialog is created with that
						// parent as its context.
						Activity parentActivity = getActivity().getParent();
						if (parentActivity == null) {
							progressDialog = new ProgressDialog(getActivity());
						} else {
							progressDialog = new ProgressDialog(parentActivity);
						}
					}
					if (progressDialog != null) {
						progressDialog.setTitle(title);
						progressDialog.setMessage(content);
				        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				        progressDialog.setCancelable(isCancelable);
				        // Checked again because the runnable may run after the activity has
				        // started finishing.
				        if (isActivityAlive()) {
				        	progressDialog.show();
				        }						
					}
				}
			});
		}

	}
	
	protected void dismissProgressDialog() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only a showing dialog is cancelled, and any exception from cancel is logged
					// instead of thrown.
					if (progressDialog != null && progressDialog.isShowing()) {
						try {
							progressDialog.cancel();
						} catch (Exception e) {
							AppUtils.logException(e);
						}			
					}			
				}
			});
		}	
	}
	
	protected View findView(int id) {
		View view = null;
		// Looks in the registered root view first, then in the whole activity layout; returns null
		// if neither has the id or no activity is attached.
		if (rootView != null) {
			view = rootView.findViewById(id);
		}
		if (view == null && getActivity() != null) {
			view = getActivity().findViewById(id);
		}
		return view;
	}
	
	private void dispatchActivityResult(Fragment frag, int requestCode, int resultCode, Intent data) {
	    // Each fragment receives only the lower 16 bits (5 for 0x00020005). The same result is
	    // then passed depth-first to every non-null child fragment.
	    frag.onActivityResult(requestCode & 0xffff, resultCode, data);
	    List<Fragment> childFrags = frag.getChildFragmentManager().getFragments();
	    if (childFrags != null) {
	        for (Fragment childFrag : childFrags) {
	            if (childFrag != null) {
	                dispatchActivityResult(childFrag, requestCode, resultCode, data);
	            }
	        }
	    }
	}
	
}
