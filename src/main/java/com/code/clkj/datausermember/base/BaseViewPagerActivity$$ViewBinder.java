/*
 * Binds BaseViewPagerActivity's toolbar, tab strip and pager from the activity's views, and clears
 * them in unbind. Each lookup is required, so the layout in use, whether the default or
 * setLayoutId's, must hold views with ids toolbar_top, pager_tabstrip and pager of matching types,
 * or bind throws.
 */
package com.code.clkj.datausermember.base;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.widget.PagerSlidingTabStrip;

public class BaseViewPagerActivity$$ViewBinder<T extends BaseViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.pager_tabstrip, "field 'pager_tabstrip'");
    target.pager_tabstrip = finder.castView(view, R.id.pager_tabstrip, "field 'pager_tabstrip'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.pager_tabstrip = null;
    target.pager = null;
  }
}
