/*
 * Binds the address search box and the result list into an ActMapSearch by id, and forwards clicks
 * on the search button to its OnViewClicked. unbind clears only the two view fields.
 */
package com.code.clkj.datausermember.activity.comMapSearch;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActMapSearch$$ViewBinder<T extends com.code.clkj.datausermember.activity.comMapSearch.ActMapSearch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_map_search_et, "field 'act_map_search_et'");
    target.act_map_search_et = finder.castView(view, R.id.act_map_search_et, "field 'act_map_search_et'");
    view = finder.findRequiredView(source, R.id.act_map_search_list, "field 'act_map_search_list'");
    target.act_map_search_list = finder.castView(view, R.id.act_map_search_list, "field 'act_map_search_list'");
    // The search button has no field; its view is looked up only to attach the debounced click
    // listener.
    view = finder.findRequiredView(source, R.id.act_map_search_btn, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.act_map_search_et = null;
    target.act_map_search_list = null;
  }
}
