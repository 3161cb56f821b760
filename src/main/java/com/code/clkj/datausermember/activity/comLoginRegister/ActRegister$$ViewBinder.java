/*
 * Connects the register screen's layout views to the activity's fields and its click handling.
 * bind looks up each required view by id in source, casts it and assigns it to the matching target
 * field. Clicks on the code text and on the OK text go through a debouncing listener to the
 * activity's single OnViewClicked handler, which tells them apart by view id. unbind clears the
 * six view fields that bind set.
 */
package com.code.clkj.datausermember.activity.comLoginRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActRegister$$ViewBinder<T extends ActRegister> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView call replaces it before the
    // next cast or listener attach.
    View view;
    view = finder.findRequiredView(source, R.id.act_login_register_phone_et, "field 'act_login_register_phone_et'");
    target.act_login_register_phone_et = finder.castView(view, R.id.act_login_register_phone_et, "field 'act_login_register_phone_et'");
    view = finder.findRequiredView(source, R.id.act_login_register_code_et, "field 'act_login_register_code_et'");
    target.act_login_register_code_et = finder.castView(view, R.id.act_login_register_code_et, "field 'act_login_register_code_et'");
    view = finder.findRequiredView(source, R.id.act_login_register_pwd_et, "field 'act_login_register_pwd_et'");
    target.act_login_register_pwd_et = finder.castView(view, R.id.act_login_register_pwd_et, "field 'act_login_register_pwd_et'");
    view = finder.findRequiredView(source, R.id.act_login_register_code_text, "field 'act_login_register_code_text' and method 'OnViewClicked'");
    target.act_login_register_code_text = finder.castView(view, R.id.act_login_register_code_text, "field 'act_login_register_code_text'");
    // The listener is attached to the same view that was just cast into the code text field, so
    // the field and the click route refer to one widget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.business, "field 'business'");
    target.business = finder.castView(view, R.id.business, "field 'business'");
    // The OK text is looked up only to attach its listener and gets no field, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.act_login_register_ok_text, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.act_login_register_phone_et = null;
    target.act_login_register_code_et = null;
    target.act_login_register_pwd_et = null;
    target.act_login_register_code_text = null;
    target.person = null;
    target.business = null;
  }
}
