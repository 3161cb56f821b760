/*
 * Wires the ActMineVip screen to its layout. bind looks up six required views by id, casts each
 * one to its field type and stores it on the target. It also attaches a debounced click listener
 * to the buy text that forwards to OnViewClicked. unbind sets the same six fields to null so the
 * activity no longer holds the views. bind must run before the fields are read, and
 * findRequiredView fails with the quoted field description when an id is missing.
 */
package com.code.clkj.datausermember.activity.comMineVip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempWidgit.CyColorTextView;

public class ActMineVip$$ViewBinder<T extends ActMineVip> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_mine_vip_rcv, "field 'act_mine_vip_rcv'");
    target.act_mine_vip_rcv = finder.castView(view, R.id.act_mine_vip_rcv, "field 'act_mine_vip_rcv'");
    view = finder.findRequiredView(source, R.id.act_mine_time_text, "field 'act_mine_time_text'");
    target.act_mine_time_text = finder.castView(view, R.id.act_mine_time_text, "field 'act_mine_time_text'");
    view = finder.findRequiredView(source, R.id.mlevImage, "field 'mlevImage'");
    target.mlevImage = finder.castView(view, R.id.mlevImage, "field 'mlevImage'");
    view = finder.findRequiredView(source, R.id.act_mine_login_iv, "field 'act_mine_login_iv'");
    target.act_mine_login_iv = finder.castView(view, R.id.act_mine_login_iv, "field 'act_mine_login_iv'");
    view = finder.findRequiredView(source, R.id.act_mine_login_text, "field 'act_mine_login_text'");
    target.act_mine_login_text = finder.castView(view, R.id.act_mine_login_text, "field 'act_mine_login_text'");
    // The buy text is both a bound field and a click source, so the one view found here is cast
    // into the field and also given the listener.
    view = finder.findRequiredView(source, R.id.act_mine_vip_ok_text, "field 'act_mine_vip_ok_text' and method 'OnViewClicked'");
    target.act_mine_vip_ok_text = finder.castView(view, R.id.act_mine_vip_ok_text, "field 'act_mine_vip_ok_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.act_mine_vip_rcv = null;
    target.act_mine_time_text = null;
    target.mlevImage = null;
    target.act_mine_login_iv = null;
    target.act_mine_login_text = null;
    target.act_mine_vip_ok_text = null;
  }
}
