/*
 * Links ActWelcome's image field to its layout view: bind looks up act_welcome_iv, fails if the
 * view is absent, and casts it into actWelcomeIv. Unbind clears the field again.
 */
package com.code.clkj.datausermember.comWelcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;

public class ActWelcome$$ViewBinder<T extends ActWelcome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_welcome_iv, "field 'actWelcomeIv'");
    target.actWelcomeIv = finder.castView(view, R.id.act_welcome_iv, "field 'actWelcomeIv'");
  }

  @Override public void unbind(T target) {
    target.actWelcomeIv = null;
  }
}
