/*
 * Binds ActMineOrder's views for ButterKnife: bind looks up each required view by id in source,
 * casts it and stores it in the matching field of the target activity, and attaches click
 * forwarding to the four LinearLayout tabs; unbind clears the same nine fields. The fields are
 * package-private, which lets this class in the same package assign them directly. bind must run
 * before ActMineOrder touches any of these fields, since they start out null.
 */
package com.code.clkj.datausermember.activity.comMineOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.lf.tempcore.tempViews.TempSideSlipViewPager;

public class ActMineOrder$$ViewBinder<T extends com.code.clkj.datausermember.activity.comMineOrder.ActMineOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.act_home_index_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.act_home_index_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.dongtai_ly, "field 'dongtai_ly' and method 'OnViewClicked'");
    target.dongtai_ly = finder.castView(view, R.id.dongtai_ly, "field 'dongtai_ly'");
    // Each of the four tab layouts gets its own debouncing listener that hands the clicked view to
    // OnViewClicked, which tells the tabs apart by view id; rapid repeat clicks are swallowed
    // before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_tv, "field 'all_tv'");
    target.all_tv = finder.castView(view, R.id.all_tv, "field 'all_tv'");
    view = finder.findRequiredView(source, R.id.shipin_ly, "field 'shipin_ly' and method 'OnViewClicked'");
    target.shipin_ly = finder.castView(view, R.id.shipin_ly, "field 'shipin_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhixing_tv, "field 'zhixing_tv'");
    target.zhixing_tv = finder.castView(view, R.id.zhixing_tv, "field 'zhixing_tv'");
    view = finder.findRequiredView(source, R.id.xiangce_ly, "field 'xiangce_ly' and method 'OnViewClicked'");
    target.xiangce_ly = finder.castView(view, R.id.xiangce_ly, "field 'xiangce_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wancheng_tv, "field 'wancheng_tv'");
    target.wancheng_tv = finder.castView(view, R.id.wancheng_tv, "field 'wancheng_tv'");
    view = finder.findRequiredView(source, R.id.liuyan_ly, "field 'liuyan_ly' and method 'OnViewClicked'");
    target.liuyan_ly = finder.castView(view, R.id.liuyan_ly, "field 'liuyan_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv'");
    target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity drops its references to the view tree; the click
    // listeners set in bind stay attached to the views.
    target.mViewPager = null;
    target.dongtai_ly = null;
    target.all_tv = null;
    target.shipin_ly = null;
    target.zhixing_tv = null;
    target.xiangce_ly = null;
    target.wancheng_tv = null;
    target.liuyan_ly = null;
    target.quxiao_tv = null;
  }
}
