/*
 * Binds the profile-editing screen's views to the fields of an ActMineData instance and sends
 * clicks on four of them to its OnViewClicked method. bind looks up each view by id through the
 * ButterKnife Finder, casts it to the field's declared type and stores it in the target. unbind
 * clears the same eight fields so the target no longer holds the views. bind must run before the
 * activity touches any bound field, and a required view missing from the layout makes
 * findRequiredView fail with the quoted description.
 */
package com.code.clkj.datausermember.activity.comMineData;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.view.PullScrollView;
import com.rey.material.widget.Button;

public class ActMineData$$ViewBinder<T extends ActMineData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a failure for a missing view
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.act_mine_data_text, "field 'act_mine_data_text' and method 'OnViewClicked'");
    target.act_mine_data_text = finder.castView(view, R.id.act_mine_data_text, "field 'act_mine_data_text'");
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run. A fast double tap therefore reaches OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.act_mine_data_name, "field 'act_mine_data_name'");
    target.act_mine_data_name = finder.castView(view, R.id.act_mine_data_name, "field 'act_mine_data_name'");
    // The birthday and sex rows are clickable containers; the text views inside them are bound
    // separately below.
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'OnViewClicked'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'OnViewClicked'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'sex_tv'");
    target.sex_tv = finder.castView(view, R.id.sex_tv, "field 'sex_tv'");
    view = finder.findRequiredView(source, R.id.birthday_tv, "field 'birthday_tv'");
    target.birthday_tv = finder.castView(view, R.id.birthday_tv, "field 'birthday_tv'");
    // The avatar image is itself the click target that opens the photo sheet.
    view = finder.findRequiredView(source, R.id.act_mine_data_icon, "field 'act_mine_data_icon' and method 'OnViewClicked'");
    target.act_mine_data_icon = finder.castView(view, R.id.act_mine_data_icon, "field 'act_mine_data_icon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Resets each field that bind assigned back to null. The click listeners set on the views stay
   * attached.
   */
  @Override public void unbind(T target) {
    target.act_mine_data_text = null;
    target.refresh_layout = null;
    target.act_mine_data_name = null;
    target.birthday = null;
    target.sex = null;
    target.sex_tv = null;
    target.birthday_tv = null;
    target.act_mine_data_icon = null;
  }
}
