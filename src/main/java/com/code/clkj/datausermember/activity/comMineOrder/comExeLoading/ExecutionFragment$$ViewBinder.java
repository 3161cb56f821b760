/*
 * Connects ExecutionFragment's list field to the view with id frag_exe_list_layout_rcv. bind looks
 * that view up in source, fails if it is absent, and casts it to the field's type; unbind sets the
 * field back to null.
 */
package com.code.clkj.datausermember.activity.comMineOrder.comExeLoading;

import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;

public class ExecutionFragment$$ViewBinder<T extends ExecutionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
    target.frag_exe_list_layout_rcv = finder.castView(view, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
  }

  @Override public void unbind(T target) {
    target.frag_exe_list_layout_rcv = null;
  }
}
