/*
 * Generated ButterKnife binder for MessageFragement: bind looks up the required act_list_rcv view
 * and casts it into the fragment's field, failing if the view is missing; unbind sets the field
 * back to null.
 */
package com.code.clkj.datausermember.activity.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;

public class MessageFragement$$ViewBinder<T extends MessageFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_list_rcv, "field 'act_list_rcv'");
    target.act_list_rcv = finder.castView(view, R.id.act_list_rcv, "field 'act_list_rcv'");
  }

  @Override
  public void unbind(T target) {
    target.act_list_rcv = null;
  }
}
