/*
 * Connects ActMineSetting's pull-scroll layout and four text fields to their views by id, and
 * routes clicks on five views to the single onViewClicked method, which tells them apart by view
 * id. Each lookup fails if its view is missing from the layout.
 */
package com.code.clkj.datausermember.activity.comMineSetting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActMineSetting$$ViewBinder<T extends ActMineSetting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.act_login_mine_setting_phone_text, "field 'act_login_mine_setting_phone_text'");
    target.act_login_mine_setting_phone_text = finder.castView(view, R.id.act_login_mine_setting_phone_text, "field 'act_login_mine_setting_phone_text'");
    view = finder.findRequiredView(source, R.id.act_mine_setting_update_text, "field 'act_mine_setting_update_text'");
    target.act_mine_setting_update_text = finder.castView(view, R.id.act_mine_setting_update_text, "field 'act_mine_setting_update_text'");
    view = finder.findRequiredView(source, R.id.act_mine_setting_cache_text, "field 'act_mine_setting_cache_text'");
    target.act_mine_setting_cache_text = finder.castView(view, R.id.act_mine_setting_cache_text, "field 'act_mine_setting_cache_text'");
    // The logout view is both a field and a click target, so this one lookup serves both, and its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.act_login_mine_setting_ok_text, "field 'act_login_mine_setting_ok_text' and method 'onViewClicked'");
    target.act_login_mine_setting_ok_text = finder.castView(view, R.id.act_login_mine_setting_ok_text, "field 'act_login_mine_setting_ok_text'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining four click targets are not kept in fields; each one is only given a listener.
    view = finder.findRequiredView(source, R.id.act_mine_setting_phone_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_mine_setting_aboutus_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_mine_setting_update_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_mine_setting_cache_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Sets each bound field to null so the activity no longer refers to those views; the click
   * listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.refresh_layout = null;
    target.act_login_mine_setting_phone_text = null;
    target.act_mine_setting_update_text = null;
    target.act_mine_setting_cache_text = null;
    target.act_login_mine_setting_ok_text = null;
  }
}
