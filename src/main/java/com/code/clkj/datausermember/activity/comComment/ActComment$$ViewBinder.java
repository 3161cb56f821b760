/*
 * Binds the comment screen's views into an ActComment. The star rating, content box and image
 * strip are looked up by id, cast, and stored in the target's fields. Clicks on the add-image and
 * submit views are forwarded to the target's OnViewClicked. unbind sets the three view fields back
 * to null; it does not remove the click listeners.
 */
package com.code.clkj.datausermember.activity.comComment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActComment$$ViewBinder<T extends com.code.clkj.datausermember.activity.comComment.ActComment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // the layout and these fields must stay in step.
    view = finder.findRequiredView(source, R.id.act_comment_star, "field 'act_comment_star'");
    target.act_comment_star = finder.castView(view, R.id.act_comment_star, "field 'act_comment_star'");
    view = finder.findRequiredView(source, R.id.act_comment_content, "field 'act_comment_content'");
    target.act_comment_content = finder.castView(view, R.id.act_comment_content, "field 'act_comment_content'");
    view = finder.findRequiredView(source, R.id.act_comment_images, "field 'act_comment_images'");
    target.act_comment_images = finder.castView(view, R.id.act_comment_images, "field 'act_comment_images'");
    view = finder.findRequiredView(source, R.id.act_comment_add_image, "method 'OnViewClicked'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not open the picker twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_comment_submit, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.act_comment_star = null;
    target.act_comment_content = null;
    target.act_comment_images = null;
  }
}
