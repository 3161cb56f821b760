/*
 * Copies the view with id frag_exe_list_layout_rcv from the inflated layout into the fragment's
 * list field on bind, failing with the quoted field description if it is absent, and clears that
 * field again on unbind.
 */
package com.code.clkj.datausermember.activity.comMineOrder;

import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;

public class CompletedFragment$$ViewBinder<T extends CompletedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
    target.frag_exe_list_layout_rcv = finder.castView(view, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
  }

  @Override public void unbind(T target) {
    target.frag_exe_list_layout_rcv = null;
  }
}
