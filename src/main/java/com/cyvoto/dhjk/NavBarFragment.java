/*
 * Base fragment that places a custom view in the host's support action bar before it builds the
 * page content. onAttach takes the action bar and switches it to custom-view mode. onCreateView
 * inflates the getActionBarLayout layout into that bar, wires the back button to finish the
 * activity and fills in the title, and only then asks the subclass for its content view.
 * Subclasses supply the title and content, may swap the layout and may hook onActionBarReady.
 * refreshUI repeats the whole action-bar setup.
 */
package com.cyvoto.dhjk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

abstract public class NavBarFragment extends DHJKFragment {

    /**
     * This is null when the host has no support action bar; initActionBarView then skips all setup
     * and hideActionBar does nothing.
     */
    private ActionBar actionBar;

    public void backToActivity() {
        if (isActivityAlive()) getActivity().finish();
    }

    protected void initActionBarView() {
        if (isActivityAlive()) {
            Context context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            if (inflater != null) {
                int actionBarLayout = getActionBarLayout();
                View customView = inflater.inflate(actionBarLayout, null, false);
                if (actionBar != null) {
                    actionBar.show();
                    actionBar.setCustomView(customView);

                    // get rid of the default contentInsetStart
                    Toolbar parent = (Toolbar) customView.getParent();
                    parent.setContentInsetsAbsolute(0, 0);

                    // These run only once the custom view is in place, and each one does nothing
                    // when its view is not found.
                    setupBackButton();
                    setupTitle();
                    onActionBarReady();
                }
            }
        }
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void setupBackButton() {
        View view = findView(R.id.activity_nav_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backToActivity();
                }
            });
        }
    }

    @Override
    public void hideActionBar() {
        if (actionBar != null) actionBar.hide();
    }

    protected void onActionBarReady() {

    }

    protected ImageButton getToolButton() {
        return (ImageButton) findView(R.id.activity_nav_tool);
    }

    abstract protected String getTitleText();

    protected void setupTitle() {
        TextView titleText = (TextView) findView(R.id.activity_nav_title);
        if (titleText != null) titleText.setText(getTitleText());
    }

    protected int getActionBarLayout() {
        return R.layout.actionbar;
    }

    protected void hideBackButton() {
        View action_bar_back = findView(R.id.activity_nav_back);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (action_bar_back != null) action_bar_back.setVisibility(View.INVISIBLE);
    }

    protected void hideToolButton() {
        View action_bar_tool = findView(R.id.activity_nav_tool);
        if (action_bar_tool != null) action_bar_tool.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained instance survives configuration changes, which lets NavBarActivity's tag
        // lookup find it again instead of building a new one.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This cast means the fragment can only live in an AppCompatActivity. The three settings
        // hide the home icon and the default title so that only the custom view shows.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initActionBarView();
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made on this fragment, so views from the destroyed
        // layout are not held.
        ButterKnife.unbind(this);
    }

    protected void refreshActionBar() {
        initActionBarView();
    }

    public void refreshUI() {
        refreshActionBar();
    }

    public void setTitle(String title) {
        TextView titleText = (TextView) findView(R.id.activity_nav_title);
        if (titleText != null) titleText.setText(title);
    }
}
