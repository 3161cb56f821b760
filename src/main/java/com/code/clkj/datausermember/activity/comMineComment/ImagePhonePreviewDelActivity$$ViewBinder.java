/*
 * Looks up the preview ViewPager by id and stores it in ImagePhonePreviewDelActivity; unbind sets
 * it back to null.
 */
package com.code.clkj.datausermember.activity.comMineComment;

import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;

public class ImagePhonePreviewDelActivity$$ViewBinder<T extends com.code.clkj.datausermember.activity.comMineComment.ImagePhonePreviewDelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the layout lacks image_preview_pager, so the activity never continues with a null
    // pager.
    view = finder.findRequiredView(source, R.id.image_preview_pager, "field 'image_preview_pager'");
    target.image_preview_pager = finder.castView(view, R.id.image_preview_pager, "field 'image_preview_pager'");
  }

  @Override
  public void unbind(T target) {
    target.image_preview_pager = null;
  }
}
