/*
 * Wires the views of an ActNearby layout into the activity's fields and sends clicks to its
 * OnViewClicked handler. bind looks up each id in source through the Finder, casts the view and
 * stores it in the matching field. For t1_next, act_login_btn and toolbar_right_iv it also
 * installs a click listener that passes the clicked view to target.OnViewClicked. unbind sets the
 * ten view fields back to null; it leaves the click listeners on the views.
 */
package com.code.clkj.datausermember.activity.comNearby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.widget.RatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rey.material.widget.Button;

public class ActNearby$$ViewBinder<T extends ActNearby> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure message, so a layout without one of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.oreder_face, "field 'oreder_face'");
    target.oreder_face = finder.castView(view, R.id.oreder_face, "field 'oreder_face'");
    view = finder.findRequiredView(source, R.id.wiremanName, "field 'wiremanName'");
    target.wiremanName = finder.castView(view, R.id.wiremanName, "field 'wiremanName'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.distace, "field 'distace'");
    target.distace = finder.castView(view, R.id.distace, "field 'distace'");
    view = finder.findRequiredView(source, R.id.t1_next, "field 't1_next' and method 'OnViewClicked'");
    target.t1_next = finder.castView(view, R.id.t1_next, "field 't1_next'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap runs OnViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ly_sroce, "field 'ly_sroce'");
    target.ly_sroce = finder.castView(view, R.id.ly_sroce, "field 'ly_sroce'");
    view = finder.findRequiredView(source, R.id.act_login_btn, "field 'act_login_btn' and method 'OnViewClicked'");
    target.act_login_btn = finder.castView(view, R.id.act_login_btn, "field 'act_login_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // toolbar_right_iv gets only a listener and no field, so OnViewClicked must tell the three
    // views apart by getId.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind assigned; the target must not touch these views again until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.oreder_face = null;
    target.wiremanName = null;
    target.star = null;
    target.score = null;
    target.orderNumber = null;
    target.distace = null;
    target.t1_next = null;
    target.mRecyclerView = null;
    target.ly_sroce = null;
    target.act_login_btn = null;
  }
}
