/*
 * Connects ActRegisertDisanfang's layout views to its fields and click handler through
 * ButterKnife's Finder. bind looks up each view by id and casts it into the matching field. Taps
 * on the code-request text and on the confirm text both go to OnViewClicked. unbind clears the
 * field references again.
 */
package com.code.clkj.datausermember.activity.comLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActRegisertDisanfang$$ViewBinder<T extends ActRegisertDisanfang> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error raised when this id cannot be
    // found in the source.
    view = finder.findRequiredView(source, R.id.act_login_register_phone_et, "field 'act_login_register_phone_et'");
    target.act_login_register_phone_et = finder.castView(view, R.id.act_login_register_phone_et, "field 'act_login_register_phone_et'");
    view = finder.findRequiredView(source, R.id.act_login_register_code_et, "field 'act_login_register_code_et'");
    target.act_login_register_code_et = finder.castView(view, R.id.act_login_register_code_et, "field 'act_login_register_code_et'");
    view = finder.findRequiredView(source, R.id.act_login_register_password_et, "field 'act_login_register_password_et'");
    target.act_login_register_password_et = finder.castView(view, R.id.act_login_register_password_et, "field 'act_login_register_password_et'");
    view = finder.findRequiredView(source, R.id.act_login_register_code_text, "field 'act_login_register_code_text' and method 'OnViewClicked'");
    target.act_login_register_code_text = finder.castView(view, R.id.act_login_register_code_text, "field 'act_login_register_code_text'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The confirm view has no field; it is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.act_login_register_ok_text, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.act_login_register_phone_et = null;
    target.act_login_register_code_et = null;
    target.act_login_register_password_et = null;
    target.act_login_register_code_text = null;
  }
}
