/*
 * Binds the four input fields of the withdrawal screen and routes its submit button
 * (act_login_btn) to OnViewClicked. unbind releases the field references.
 */
package com.code.clkj.datausermember.activity.comTixian;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;

public class ActTixian$$ViewBinder<T extends ActTixian> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is first required to exist and then cast to the declared field type, here
    // EditText; a missing id or a wrong view type fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.mwapPrice, "field 'mwapPrice'");
    target.mwapPrice = finder.castView(view, R.id.mwapPrice, "field 'mwapPrice'");
    view = finder.findRequiredView(source, R.id.mwapAccountName, "field 'mwapAccountName'");
    target.mwapAccountName = finder.castView(view, R.id.mwapAccountName, "field 'mwapAccountName'");
    view = finder.findRequiredView(source, R.id.mwapAccountNumber, "field 'mwapAccountNumber'");
    target.mwapAccountNumber = finder.castView(view, R.id.mwapAccountNumber, "field 'mwapAccountNumber'");
    view = finder.findRequiredView(source, R.id.mwapOpenBank, "field 'mwapOpenBank'");
    target.mwapOpenBank = finder.castView(view, R.id.mwapOpenBank, "field 'mwapOpenBank'");
    // The submit button is bound only for clicks and gets no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.act_login_btn, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Clears the four EditText references so the target no longer points at its views; the click
   * listener set in bind is not removed.
   */
  @Override
  public void unbind(T target) {
    target.mwapPrice = null;
    target.mwapAccountName = null;
    target.mwapAccountNumber = null;
    target.mwapOpenBank = null;
  }
}
