/*
 * Screen that inflates act_sevice_layout and sets up the shared toolbar to show its title, its
 * right-hand icon and the heading "服务中". Its view lookup, listener, value-binding and click hooks
 * are left empty.
 */
package com.code.clkj.datausermember.activity.comSevcice;

import android.os.Bundle;
import android.view.View;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;

public class ActSecice extends BaseActivity{
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_sevice_layout);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    public void setToolbar(ViewHolder holder) {
        holder.toolbar_title.setVisibility(View.VISIBLE);
        holder.toolbar_right_iv.setVisibility(View.VISIBLE);
        holder.setTitle("服务中");
    }

    @Override
    protected void OnViewClicked(View v) {
    }
}
