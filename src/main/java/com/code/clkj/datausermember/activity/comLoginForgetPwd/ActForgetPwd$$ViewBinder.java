/*
 * Connects the forgot-password layout to ActForgetPwd: bind looks up each view by id from source,
 * stores the three input fields and the code button in the target's fields, and sends clicks on
 * the code button and the confirm button to the target's OnViewClicked. unbind clears the stored
 * fields again.
 */
package com.code.clkj.datausermember.activity.comLoginForgetPwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActForgetPwd$$ViewBinder<T extends ActForgetPwd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // one of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.act_login_forget_pwd_phone_et, "field 'act_login_forget_pwd_phone_et'");
    target.act_login_forget_pwd_phone_et = finder.castView(view, R.id.act_login_forget_pwd_phone_et, "field 'act_login_forget_pwd_phone_et'");
    view = finder.findRequiredView(source, R.id.act_login_forget_pwd_code_et, "field 'act_login_forget_pwd_code_et'");
    target.act_login_forget_pwd_code_et = finder.castView(view, R.id.act_login_forget_pwd_code_et, "field 'act_login_forget_pwd_code_et'");
    view = finder.findRequiredView(source, R.id.act_login_forget_pwd_pwd_et, "field 'act_login_forget_pwd_pwd_et'");
    target.act_login_forget_pwd_pwd_et = finder.castView(view, R.id.act_login_forget_pwd_pwd_et, "field 'act_login_forget_pwd_pwd_et'");
    view = finder.findRequiredView(source, R.id.act_login_forget_pwd_code_text, "field 'act_login_forget_pwd_code_text' and method 'OnViewClicked'");
    target.act_login_forget_pwd_code_text = finder.castView(view, R.id.act_login_forget_pwd_code_text, "field 'act_login_forget_pwd_code_text'");
    // Both clicks go through a debouncing listener, which ignores a tap arriving right after
    // another; OnViewClicked tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_forget_pwd_ok_text, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the click listeners set in bind stay on the views.
    target.act_login_forget_pwd_phone_et = null;
    target.act_login_forget_pwd_code_et = null;
    target.act_login_forget_pwd_pwd_et = null;
    target.act_login_forget_pwd_code_text = null;
  }
}
