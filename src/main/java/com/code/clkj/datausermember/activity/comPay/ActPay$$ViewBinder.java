/*
 * Connects ActPay's view fields and click handler to its layout. bind looks up each required view
 * by resource id in the given source, casts it to the field's type and assigns it on the target.
 * For five of those views it also installs a click listener that forwards to OnViewClicked. unbind
 * sets the same nineteen fields back to null. bind must run before the activity touches any of
 * these fields, and after unbind they can no longer be used.
 */
package com.code.clkj.datausermember.activity.comPay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.rey.material.widget.Button;

/**
 * T is ActPay or a subclass, so the binder can assign its package-private fields directly.
 */
public class ActPay$$ViewBinder<T extends com.code.clkj.datausermember.activity.comPay.ActPay> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent, and the quoted description names the field
   * and method that needed it. A layout missing any of these ids therefore fails here instead of
   * leaving a null field to break later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each castView and setOnClickListener acts on the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.act_pay_alipay, "field 'act_pay_alipay'");
    target.act_pay_alipay = finder.castView(view, R.id.act_pay_alipay, "field 'act_pay_alipay'");
    view = finder.findRequiredView(source, R.id.act_pay_wechat, "field 'act_pay_wechat'");
    target.act_pay_wechat = finder.castView(view, R.id.act_pay_wechat, "field 'act_pay_wechat'");
    view = finder.findRequiredView(source, R.id.act_pay_bank, "field 'act_pay_bank'");
    target.act_pay_bank = finder.castView(view, R.id.act_pay_bank, "field 'act_pay_bank'");
    view = finder.findRequiredView(source, R.id.act_pay_zhifubao_image, "field 'act_pay_zhifubao_image'");
    target.act_pay_zhifubao_image = finder.castView(view, R.id.act_pay_zhifubao_image, "field 'act_pay_zhifubao_image'");
    // The description names both the field and OnViewClicked because this view is needed for both,
    // and the listener below is attached to this same view.
    view = finder.findRequiredView(source, R.id.act_pay_zhifubao_frame, "field 'act_pay_zhifubao_frame' and method 'OnViewClicked'");
    target.act_pay_zhifubao_frame = finder.castView(view, R.id.act_pay_zhifubao_frame, "field 'act_pay_zhifubao_frame'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables them, so a
    // quick double tap reaches OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_weixin_image, "field 'act_pay_weixin_image'");
    target.act_pay_weixin_image = finder.castView(view, R.id.act_pay_weixin_image, "field 'act_pay_weixin_image'");
    // This view is stored under mActPayWeixinFrame rather than a name matching its id; the
    // description strings always use the field name.
    view = finder.findRequiredView(source, R.id.act_pay_weixin_frame, "field 'mActPayWeixinFrame' and method 'OnViewClicked'");
    target.mActPayWeixinFrame = finder.castView(view, R.id.act_pay_weixin_frame, "field 'mActPayWeixinFrame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_yinlian_image, "field 'act_pay_yinlian_image'");
    target.act_pay_yinlian_image = finder.castView(view, R.id.act_pay_yinlian_image, "field 'act_pay_yinlian_image'");
    view = finder.findRequiredView(source, R.id.act_pay_yinlian_frame, "field 'act_pay_yinlian_frame' and method 'OnViewClicked'");
    target.act_pay_yinlian_frame = finder.castView(view, R.id.act_pay_yinlian_frame, "field 'act_pay_yinlian_frame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_layout, "field 'act_pay_layout'");
    target.act_pay_layout = finder.castView(view, R.id.act_pay_layout, "field 'act_pay_layout'");
    // The confirm button shares OnViewClicked with the four method rows, and the handler tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.act_pay_fukuan_btn, "field 'act_pay_fukuan_btn' and method 'OnViewClicked'");
    target.act_pay_fukuan_btn = finder.castView(view, R.id.act_pay_fukuan_btn, "field 'act_pay_fukuan_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbar_right_iv'");
    target.toolbar_right_iv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbar_right_iv'");
    view = finder.findRequiredView(source, R.id.czmoney, "field 'czmoney'");
    target.czmoney = finder.castView(view, R.id.czmoney, "field 'czmoney'");
    view = finder.findRequiredView(source, R.id.act_pay_yue, "field 'act_pay_yue'");
    target.act_pay_yue = finder.castView(view, R.id.act_pay_yue, "field 'act_pay_yue'");
    view = finder.findRequiredView(source, R.id.act_pay_yue_frame, "field 'act_pay_yue_frame' and method 'OnViewClicked'");
    target.act_pay_yue_frame = finder.castView(view, R.id.act_pay_yue_frame, "field 'act_pay_yue_frame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_shengyu, "field 'pay_shengyu'");
    target.pay_shengyu = finder.castView(view, R.id.pay_shengyu, "field 'pay_shengyu'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbarTop'");
    target.toolbarTop = finder.castView(view, R.id.toolbar_top, "field 'toolbarTop'");
    view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = finder.castView(view, R.id.jine, "field 'jine'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding its views; the click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.act_pay_alipay = null;
    target.act_pay_wechat = null;
    target.act_pay_bank = null;
    target.act_pay_zhifubao_image = null;
    target.act_pay_zhifubao_frame = null;
    target.act_pay_weixin_image = null;
    target.mActPayWeixinFrame = null;
    target.act_pay_yinlian_image = null;
    target.act_pay_yinlian_frame = null;
    target.act_pay_layout = null;
    target.act_pay_fukuan_btn = null;
    target.toolbar_right_iv = null;
    target.czmoney = null;
    target.act_pay_yue = null;
    target.act_pay_yue_frame = null;
    target.pay_shengyu = null;
    target.toolbarTop = null;
    target.jine = null;
  }
}
