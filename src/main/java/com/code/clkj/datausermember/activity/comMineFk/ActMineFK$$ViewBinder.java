/*
 * Attaches the feedback screen's views to an ActMineFK instance. bind looks up the content and
 * contact inputs, assigns them to the target's fields, and puts a debounced click listener on the
 * submit button that forwards to OnViewClicked. unbind clears the two field references.
 */
package com.code.clkj.datausermember.activity.comMineFk;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActMineFK$$ViewBinder<T extends com.code.clkj.datausermember.activity.comMineFk.ActMineFK> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.comtenxt, "field 'comtenxt'");
    target.comtenxt = finder.castView(view, R.id.comtenxt, "field 'comtenxt'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.bottom_btn, "method 'OnViewClicked'");
    // DebouncingOnClickListener drops repeat clicks that come right after one another, so one
    // quick double tap sends a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the button view.
    target.comtenxt = null;
    target.phone = null;
  }
}
