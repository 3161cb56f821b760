/*
 * Connects an ActOrderDetail instance to its inflated layout. bind looks up twenty views by
 * resource id, casts each one to the type of its matching field and stores it there. It also gives
 * five of those views a click listener that forwards to the activity's OnViewClicked, and unbind
 * later clears all twenty fields. The ids, the field names and the activity's @Bind/@OnClick
 * annotations must stay in step. The fields and OnViewClicked are assigned and called directly,
 * which only compiles while they stay non-private and in this package.
 */
package com.code.clkj.datausermember.activity.comOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

/**
 * Typed on T, so one binder serves ActOrderDetail and any subclass of it. Under the
 * ButterKnife.ViewBinder contract, bind runs once the layout is set and unbind runs when the views
 * are to be released.
 */
public class ActOrderDetail$$ViewBinder<T extends com.code.clkj.datausermember.activity.comOrder.ActOrderDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id. A missing
    // view therefore shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.star, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.star, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.main_person, "field 'main_person' and method 'OnViewClicked'");
    target.main_person = finder.castView(view, R.id.main_person, "field 'main_person'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap calls OnViewClicked once. The clicked view is passed on
    // so that OnViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oreder_face, "field 'oreder_face'");
    target.oreder_face = finder.castView(view, R.id.oreder_face, "field 'oreder_face'");
    view = finder.findRequiredView(source, R.id.act_order_detail_status_text, "field 'act_order_detail_status_text' and method 'OnViewClicked'");
    // The status text forwards clicks like the other four views. What happens next depends only on
    // whether OnViewClicked has a case for this id.
    target.act_order_detail_status_text = finder.castView(view, R.id.act_order_detail_status_text, "field 'act_order_detail_status_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_order_detail_time_tv, "field 'act_order_detail_time_tv'");
    target.act_order_detail_time_tv = finder.castView(view, R.id.act_order_detail_time_tv, "field 'act_order_detail_time_tv'");
    view = finder.findRequiredView(source, R.id.act_order_detail_time_text, "field 'act_order_detail_time_text'");
    target.act_order_detail_time_text = finder.castView(view, R.id.act_order_detail_time_text, "field 'act_order_detail_time_text'");
    view = finder.findRequiredView(source, R.id.act_order_detail_btn, "field 'act_order_detail_btn' and method 'OnViewClicked'");
    target.act_order_detail_btn = finder.castView(view, R.id.act_order_detail_btn, "field 'act_order_detail_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fenshu, "field 'fenshu'");
    target.fenshu = finder.castView(view, R.id.fenshu, "field 'fenshu'");
    view = finder.findRequiredView(source, R.id.totalnumber, "field 'totalnumber'");
    target.totalnumber = finder.castView(view, R.id.totalnumber, "field 'totalnumber'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.juli, "field 'juli'");
    target.juli = finder.castView(view, R.id.juli, "field 'juli'");
    view = finder.findRequiredView(source, R.id.dizhi, "field 'dizhi'");
    target.dizhi = finder.castView(view, R.id.dizhi, "field 'dizhi'");
    view = finder.findRequiredView(source, R.id.xiaobao, "field 'xiaobao'");
    target.xiaobao = finder.castView(view, R.id.xiaobao, "field 'xiaobao'");
    view = finder.findRequiredView(source, R.id.call, "field 'call'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'type_tv'");
    target.type_tv = finder.castView(view, R.id.type_tv, "field 'type_tv'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.muber, "field 'muber'");
    target.muber = finder.castView(view, R.id.muber, "field 'muber'");
    view = finder.findRequiredView(source, R.id.call_phone, "field 'call_phone' and method 'OnViewClicked'");
    target.call_phone = finder.castView(view, R.id.call_phone, "field 'call_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diangong_name, "field 'diangong_name'");
    target.diangong_name = finder.castView(view, R.id.diangong_name, "field 'diangong_name'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the activity stops holding the views. The click
    // listeners stay attached to the views themselves.
    target.mRatingBar = null;
    target.main_person = null;
    target.oreder_face = null;
    target.act_order_detail_status_text = null;
    target.act_order_detail_time_tv = null;
    target.act_order_detail_time_text = null;
    target.act_order_detail_btn = null;
    target.fenshu = null;
    target.totalnumber = null;
    target.back = null;
    target.juli = null;
    target.dizhi = null;
    target.xiaobao = null;
    target.call = null;
    target.type_tv = null;
    target.beizhu = null;
    target.time = null;
    target.muber = null;
    target.call_phone = null;
    target.diangong_name = null;
  }
}
