/*
 * Connects an ActHome to its layout through ButterKnife: bind looks each view up by resource id in
 * source, stores five of them in the target's fields and gives seven views a debouncing click
 * listener that forwards to the target's single OnViewClicked. bind must run before any of those
 * fields are read, and unbind afterwards nulls only the five fields, leaving the click listeners
 * on the views.
 */
package com.code.clkj.datausermember.activity.comHome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

/**
 * Typed on T so any subclass of ActHome can be bound by the same code.
 */
public class ActHome$$ViewBinder<T extends ActHome> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup; each lookup must succeed before the next
   * binding runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method that needed it, so the error points at the binding.
    view = finder.findRequiredView(source, R.id.yuyue_1, "field 'yuyue_1' and method 'OnViewClicked'");
    target.yuyue_1 = finder.castView(view, R.id.yuyue_1, "field 'yuyue_1'");
    // The debouncing listener drops rapid repeat taps so a double tap does not call OnViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbindividual, "field 'rbindividual' and method 'OnViewClicked'");
    target.rbindividual = finder.castView(view, R.id.rbindividual, "field 'rbindividual'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbunit, "field 'rbunit' and method 'OnViewClicked'");
    target.rbunit = finder.castView(view, R.id.rbunit, "field 'rbunit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    // The list and the booking layout are only stored; they get no click listener here.
    view = finder.findRequiredView(source, R.id.related_recyclerview, "field 'related_recyclerview'");
    target.related_recyclerview = finder.castView(view, R.id.related_recyclerview, "field 'related_recyclerview'");
    view = finder.findRequiredView(source, R.id.yuyue_ly, "field 'yuyue_ly'");
    target.yuyue_ly = finder.castView(view, R.id.yuyue_ly, "field 'yuyue_ly'");
    // These four views only get a click listener and are never stored on the target.
    view = finder.findRequiredView(source, R.id.toolbar_mess_layuot, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yuyue, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_mess_iv, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the five fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.yuyue_1 = null;
    target.rbindividual = null;
    target.rbunit = null;
    target.related_recyclerview = null;
    target.yuyue_ly = null;
  }
}
