/*
 * Generic list screen. createContentView inflates a shared list layout, registers it as the root
 * view, and builds an ArrayAdapter whose rows come from the subclass's getRowView. The add and get
 * methods act on that adapter, so they work only after the content view has been created.
 * onListInitialized is a hook that runs once the adapter is attached to the list.
 */
package com.cyvoto.dhjk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This is the superclass for all fragments that display list information for DHJK.
 * 
 *
 */
public abstract class DHJKListFragment<T> extends NavBarFragment {
	
	protected ArrayAdapter<T> adapter;
	protected ListView listView;
	protected TextView itemTextView;
	
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.activity_ytymlist, container, false);
		setRootView(contentView);
		// Called after setRootView, because findView searches the root view first.
		initViews();
		return contentView;
	}
	
	public void addItem(T t) {
		adapter.add(t);
	}
	
	public void addItems(Collection<T> items) {
		adapter.addAll(items);
	}
	
	public T getItem(int position) {
		return adapter.getItem(position);
	}

	protected ListView getListView() {
		return listView;
	}
	
	protected TextView getItemTextView() {
		return itemTextView;
	}
	
	protected void initViews() {
		
			listView = (ListView) findView(R.id.activity_ytym_list);
			itemTextView = (TextView) findView(R.id.itemfragment_textview);
			// Because getView is overridden, each row is built by getRowView with
			// item_simpler_row; the layout and text id passed to this constructor are not used for
			// those rows.
			adapter = new ArrayAdapter<T>(getActivity(),  R.layout.simplerow, R.id.simple_name, new ArrayList<T>()) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return getRowView(position, convertView, parent, R.layout.item_simpler_row);
				}
			};	
			listView.setAdapter(adapter);
			
			onListInitialized();
				
	}
	
	protected abstract View getRowView(int position, View convertView, ViewGroup parent, int resource);
	
	protected void onListInitialized() {
		
	}
		
}
