/*
 * Wires the four share rows of ActShare to its single OnViewClicked handler. Each row is looked up
 * as a required view, and the clicked view is passed through, so the handler tells the rows apart
 * by view id.
 */
package com.code.clkj.datausermember.activity.comShare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActShare$$ViewBinder<T extends ActShare> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error mentioning "method 'OnViewClicked'" if the layout lacks
    // this id, so the layout must contain all four rows.
    view = finder.findRequiredView(source, R.id.more_help, "method 'OnViewClicked'");
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a double tap starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_about_us, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_clean_cache, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_update, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Nothing to release, because only click listeners were set and no fields of the target were
   * assigned.
   */
  @Override
  public void unbind(T target) {
  }
}
