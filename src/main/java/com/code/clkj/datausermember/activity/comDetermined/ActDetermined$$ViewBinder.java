package com.code.clkj.datausermember.activity.comDetermined;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.widget.RatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rey.material.widget.Button;

public class ActDetermined$$ViewBinder<T extends ActDetermined> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the ID, so every bound view must exist in the
    // screen's layout.
    view = (View) finder.findRequiredView(source, R.id.search, "field 'search' and method 'OnViewClicked'");
    target.search = (LinearLayout) finder.castView(view, R.id.search, "field 'search'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which limits double submits from act_login_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.act_login_btn, "field 'act_login_btn' and method 'OnViewClicked'");
    target.act_login_btn = (Button) finder.castView(view, R.id.act_login_btn, "field 'act_login_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.oreder_face, "field 'oreder_face'");
    target.oreder_face = (SimpleDraweeView) finder.castView(view, R.id.oreder_face, "field 'oreder_face'");
    view = (View) finder.findRequiredView(source, R.id.museNickName, "field 'museNickName'");
    target.museNickName = (TextView) finder.castView(view, R.id.museNickName, "field 'museNickName'");
    view = (View) finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = (TextView) finder.castView(view, R.id.score, "field 'score'");
    view = (View) finder.findRequiredView(source, R.id.totalOrder, "field 'totalOrder'");
    target.totalOrder = (TextView) finder.castView(view, R.id.totalOrder, "field 'totalOrder'");
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    view = (View) finder.findRequiredView(source, R.id.baozhengjin, "field 'baozhengjin'");
    target.baozhengjin = (TextView) finder.castView(view, R.id.baozhengjin, "field 'baozhengjin'");
    view = (View) finder.findRequiredView(source, R.id.predictTime, "field 'predictTime'");
    target.predictTime = (TextView) finder.castView(view, R.id.predictTime, "field 'predictTime'");
    view = (View) finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = (EditText) finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = (View) finder.findRequiredView(source, R.id.type_tv, "field 'type_tv'");
    target.type_tv = (TextView) finder.castView(view, R.id.type_tv, "field 'type_tv'");
    view = (View) finder.findRequiredView(source, R.id.shangmenadress, "field 'shangmenadress'");
    target.shangmenadress = (TextView) finder.castView(view, R.id.shangmenadress, "field 'shangmenadress'");
    view = (View) finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = (RatingBar) finder.castView(view, R.id.star, "field 'star'");
    view = (View) finder.findRequiredView(source, R.id.mordDetaileAddress_et, "field 'mordDetaileAddress_et'");
    target.mordDetaileAddress_et = (TextView) finder.castView(view, R.id.mordDetaileAddress_et, "field 'mordDetaileAddress_et'");
    // toolbar_right_iv only gets a click listener; ActDetermined has no field for it.
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_iv, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound view field so the activity drops its view references; toolbar_right_iv has
   * no field to clear.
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
