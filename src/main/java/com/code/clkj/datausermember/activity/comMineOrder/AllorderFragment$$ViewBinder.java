/*
 * Binds AllorderFragment's single list view: bind finds the required view with this id, casts it
 * and stores it in the fragment's field, and unbind sets that field back to null.
 */
package com.code.clkj.datausermember.activity.comMineOrder;

import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;

public class AllorderFragment$$ViewBinder<T extends com.code.clkj.datausermember.activity.comMineOrder.AllorderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the field, if the inflated layout lacks this id.
    view = finder.findRequiredView(source, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
    target.frag_exe_list_layout_rcv = finder.castView(view, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
  }

  @Override
  public void unbind(T target) {
    target.frag_exe_list_layout_rcv = null;
  }
}
