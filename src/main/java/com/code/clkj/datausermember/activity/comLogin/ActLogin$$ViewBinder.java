/*
 * Wires the login screen's views into its fields and routes its clicks. bind looks up each view by
 * id in the given source and casts it into the matching field of the target. For seven of the ten
 * views it also installs a click listener that forwards to the target's OnViewClicked. unbind
 * later clears all ten fields.
 */
package com.code.clkj.datausermember.activity.comLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActLogin$$ViewBinder<T extends com.code.clkj.datausermember.activity.comLogin.ActLogin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener only captures the target, so reassigning
    // this variable does not affect listeners already installed.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found, so
    // every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.act_login_iv, "field 'act_login_iv'");
    // castView converts the view to the field's declared type; the description string only appears
    // in its error message.
    target.act_login_iv = finder.castView(view, R.id.act_login_iv, "field 'act_login_iv'");
    // The image, phone and password views get no listener; only views that OnViewClicked handles
    // do.
    view = finder.findRequiredView(source, R.id.act_login_phone_text, "field 'act_login_phone_text'");
    target.act_login_phone_text = finder.castView(view, R.id.act_login_phone_text, "field 'act_login_phone_text'");
    view = finder.findRequiredView(source, R.id.act_login_pwd_text, "field 'act_login_pwd_text'");
    target.act_login_pwd_text = finder.castView(view, R.id.act_login_pwd_text, "field 'act_login_pwd_text'");
    view = finder.findRequiredView(source, R.id.act_login_in_text, "field 'act_login_in_text' and method 'OnViewClicked'");
    target.act_login_in_text = finder.castView(view, R.id.act_login_in_text, "field 'act_login_in_text'");
    // DebouncingOnClickListener ignores clicks that follow too quickly on another, so a double tap
    // on the login button yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so OnViewClicked can switch on its id.
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_forget_pwd_text, "field 'act_login_forget_pwd_text' and method 'OnViewClicked'");
    target.act_login_forget_pwd_text = finder.castView(view, R.id.act_login_forget_pwd_text, "field 'act_login_forget_pwd_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_register_text, "field 'act_login_register_text' and method 'OnViewClicked'");
    target.act_login_register_text = finder.castView(view, R.id.act_login_register_text, "field 'act_login_register_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_qq_iv, "field 'act_login_qq_iv' and method 'OnViewClicked'");
    target.act_login_qq_iv = finder.castView(view, R.id.act_login_qq_iv, "field 'act_login_qq_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_wx_iv, "field 'act_login_wx_iv' and method 'OnViewClicked'");
    target.act_login_wx_iv = finder.castView(view, R.id.act_login_wx_iv, "field 'act_login_wx_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The two clear icons are bound to fields whose names differ from their ids, so renaming
    // either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.iv_clear_username, "field 'mIvClearUserName' and method 'OnViewClicked'");
    target.mIvClearUserName = finder.castView(view, R.id.iv_clear_username, "field 'mIvClearUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_password, "field 'mIvClearPassword' and method 'OnViewClicked'");
    target.mIvClearPassword = finder.castView(view, R.id.iv_clear_password, "field 'mIvClearPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.act_login_iv = null;
    target.act_login_phone_text = null;
    target.act_login_pwd_text = null;
    target.act_login_in_text = null;
    target.act_login_forget_pwd_text = null;
    target.act_login_register_text = null;
    target.act_login_qq_iv = null;
    target.act_login_wx_iv = null;
    target.mIvClearUserName = null;
    target.mIvClearPassword = null;
  }
}
