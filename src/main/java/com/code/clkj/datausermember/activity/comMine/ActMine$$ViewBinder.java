/*
 * Wires the account screen's layout into the ActMine fields and click handler at bind time, and
 * clears those fields at unbind. bind looks up each view by resource id from source. It stores
 * four of the views into the target's fields and gives ten views a debouncing click listener. Each
 * listener forwards to target.OnViewClicked, which then branches on the view id. unbind releases
 * only the four field references, and the click listeners stay attached to their views.
 */
package com.code.clkj.datausermember.activity.comMine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.view.PullScrollView;

public class ActMine$$ViewBinder<T extends com.code.clkj.datausermember.activity.comMine.ActMine>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each id is fetched, optionally cast into a field,
        // and given its listener before the next lookup overwrites view.
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so every
        // id listed in this method must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
        view = finder.findRequiredView(source, R.id.act_mine_login_iv, "field 'act_mine_login_iv' and method 'OnViewClicked'");
        target.act_mine_login_iv = finder.castView(view, R.id.act_mine_login_iv, "field 'act_mine_login_iv'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // dispatched, so a rapid double tap reaches OnViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_mine_login_text, "field 'act_mine_login_text' and method 'OnViewClicked'");
        target.act_mine_login_text = finder.castView(view, R.id.act_mine_login_text, "field 'act_mine_login_text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbar_right_iv' and method 'OnViewClicked'");
        target.toolbar_right_iv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbar_right_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // The seven rows from here on have no field; they are looked up only to attach the shared
        // click handler.
        view = finder.findRequiredView(source, R.id.act_mine_vip_layout, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_mine_money_layout, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_mine_order_layout, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_mine_comment_layout, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_mine_coll_layout, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_mine_fk_layout, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_mine_setting_layout, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the target drop its view references after unbinding.
        target.refresh_layout = null;
        target.act_mine_login_iv = null;
        target.act_mine_login_text = null;
        target.toolbar_right_iv = null;
    }
}
