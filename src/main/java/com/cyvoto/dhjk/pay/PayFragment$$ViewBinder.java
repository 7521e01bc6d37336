/*
 * Connects a PayFragment to its inflated views: bind() finds five views by id and casts each into
 * the matching field, and it wires the pay button to target.pay(). unbind() clears those five
 * fields. ButterKnife.bind(this, view) in PayFragment.createContentView is what runs this binder.
 */
package com.cyvoto.dhjk.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvoto.dhjk.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class PayFragment$$ViewBinder<T extends com.cyvoto.dhjk.pay.PayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so every id used here must exist in activity_commodity_pay.
    view = finder.findRequiredView(source, R.id.product_subject, "field 'subject_TextView'");
    target.subject_TextView = (TextView) finder.castView(view, R.id.product_subject, "field 'subject_TextView'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'price_TextView'");
    target.price_TextView = (TextView) finder.castView(view, R.id.product_price, "field 'price_TextView'");
    view = finder.findRequiredView(source, R.id.product_description, "field 'description_TextView'");
    target.description_TextView = (TextView) finder.castView(view, R.id.product_description, "field 'description_TextView'");
    view = finder.findRequiredView(source, R.id.pay_type_segment, "field 'sg'");
    target.sg = (SegmentedGroup) finder.castView(view, R.id.pay_type_segment, "field 'sg'");
    view = finder.findRequiredView(source, R.id.pay_comment, "field 'commentEditText'");
    target.commentEditText = (EditText) finder.castView(view, R.id.pay_comment, "field 'commentEditText'");
    view = finder.findRequiredView(source, R.id.pay, "method 'pay'");
    // The debouncing listener drops repeat taps that arrive before the next main-thread frame, so
    // a quick double tap calls pay() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.pay();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind() stays on the pay
   * button.
   */
  @Override public void unbind(T target) {
    target.subject_TextView = null;
    target.price_TextView = null;
    target.description_TextView = null;
    target.sg = null;
    target.commentEditText = null;
  }
}
