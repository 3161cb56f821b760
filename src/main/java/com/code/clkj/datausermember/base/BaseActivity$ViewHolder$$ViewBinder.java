/*
 * Fills and clears the seven widget fields of BaseActivity.ViewHolder. bind looks up each id under
 * source, which is the toolbar handed to ButterKnife.bind, casts the view to the field's type and
 * stores it. unbind sets those seven fields back to null and leaves toolbar_top alone, since it
 * does not manage that field.
 */
package com.code.clkj.datausermember.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;

public class BaseActivity$ViewHolder$$ViewBinder<T extends BaseActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not of the field's type. The quoted field name goes into that error message, and one missing
    // id stops the whole bind, leaving later fields unset.
    view = finder.findRequiredView(source, R.id.toolbar_logo, "field 'toolbar_logo'");
    target.toolbar_logo = finder.castView(view, R.id.toolbar_logo, "field 'toolbar_logo'");
    view = finder.findRequiredView(source, R.id.toolbar_return, "field 'toolbar_return'");
    target.toolbar_return = finder.castView(view, R.id.toolbar_return, "field 'toolbar_return'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_mess_iv, "field 'toolbar_mess_iv'");
    target.toolbar_mess_iv = finder.castView(view, R.id.toolbar_mess_iv, "field 'toolbar_mess_iv'");
    view = finder.findRequiredView(source, R.id.toolbar_mess_num, "field 'toolbar_mess_num'");
    target.toolbar_mess_num = finder.castView(view, R.id.toolbar_mess_num, "field 'toolbar_mess_num'");
    view = finder.findRequiredView(source, R.id.toolbar_mess_layuot, "field 'toolbar_mess_layuot'");
    target.toolbar_mess_layuot = finder.castView(view, R.id.toolbar_mess_layuot, "field 'toolbar_mess_layuot'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbar_right_iv'");
    target.toolbar_right_iv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbar_right_iv'");
  }

  @Override public void unbind(T target) {
    target.toolbar_logo = null;
    target.toolbar_return = null;
    target.toolbar_title = null;
    target.toolbar_mess_iv = null;
    target.toolbar_mess_num = null;
    target.toolbar_mess_layuot = null;
    target.toolbar_right_iv = null;
  }
}
