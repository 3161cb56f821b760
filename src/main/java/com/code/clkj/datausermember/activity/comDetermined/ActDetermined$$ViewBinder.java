/*
 * Binds the ActDetermined layout to its fields. bind looks up each view by its resource ID in
 * source, casts it to the type of the matching target field and stores it. For search,
 * act_login_btn and toolbar_right_iv it also adds a click listener that forwards to
 * target.OnViewClicked. unbind clears the stored view fields so the activity no longer holds them.
 */
package com.code.clkj.datausermember.activity.comDetermined;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActDetermined$$ViewBinder<T extends ActDetermined> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an ID is absent from the layout, so every ID used here must exist
   * in the layout the activity inflates. The string argument only names the field or method in
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'OnViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // DebouncingOnClickListener drops further clicks until the main thread handles its next post,
    // so a quick double tap on search runs OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The submit button shares OnViewClicked with search; that method tells them apart by the
    // clicked view's ID.
    view = finder.findRequiredView(source, R.id.act_login_btn, "field 'act_login_btn' and method 'OnViewClicked'");
    target.act_login_btn = finder.castView(view, R.id.act_login_btn, "field 'act_login_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The remaining lookups fill display fields only, and none of them gets a listener.
    view = finder.findRequiredView(source, R.id.oreder_face, "field 'oreder_face'");
    target.oreder_face = finder.castView(view, R.id.oreder_face, "field 'oreder_face'");
    view = finder.findRequiredView(source, R.id.museNickName, "field 'museNickName'");
    target.museNickName = finder.castView(view, R.id.museNickName, "field 'museNickName'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.totalOrder, "field 'totalOrder'");
    target.totalOrder = finder.castView(view, R.id.totalOrder, "field 'totalOrder'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.baozhengjin, "field 'baozhengjin'");
    target.baozhengjin = finder.castView(view, R.id.baozhengjin, "field 'baozhengjin'");
    view = finder.findRequiredView(source, R.id.predictTime, "field 'predictTime'");
    target.predictTime = finder.castView(view, R.id.predictTime, "field 'predictTime'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'type_tv'");
    target.type_tv = finder.castView(view, R.id.type_tv, "field 'type_tv'");
    view = finder.findRequiredView(source, R.id.shangmenadress, "field 'shangmenadress'");
    target.shangmenadress = finder.castView(view, R.id.shangmenadress, "field 'shangmenadress'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.mordDetaileAddress_et, "field 'mordDetaileAddress_et'");
    target.mordDetaileAddress_et = finder.castView(view, R.id.mordDetaileAddress_et, "field 'mordDetaileAddress_et'");
    // Only a listener is set here; the view is not kept in a field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fourteen fields set in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.act_login_btn = null;
    target.oreder_face = null;
    target.museNickName = null;
    target.score = null;
    target.totalOrder = null;
    target.distance = null;
    target.baozhengjin = null;
    target.predictTime = null;
    target.beizhu = null;
    target.type_tv = null;
    target.shangmenadress = null;
    target.star = null;
    target.mordDetaileAddress_et = null;
  }
}
