/*
 * Binds the about-us screen's views into an ActAboutUs instance. bind looks up each of five
 * required views by id in the source, casts it to the field's type and assigns it. unbind sets the
 * same five fields back to null. Only the service phone view gets a click listener, which forwards
 * taps to the activity's OnViewClicked.
 */
package com.code.clkj.datausermember.activity.comAboutUs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.datausermember.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.view.PullScrollView;

public class ActAboutUs$$ViewBinder<T extends ActAboutUs> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_about_us_company_address, "field 'act_about_us_company_address'");
        target.act_about_us_company_address = finder.castView(view, R.id.act_about_us_company_address, "field 'act_about_us_company_address'");
        // The description names both the field and the method, so a missing view reports both in
        // ButterKnife's error.
        view = finder.findRequiredView(source, R.id.act_about_us_service_phone, "field 'act_about_us_service_phone' and method 'OnViewClicked'");
        target.act_about_us_service_phone = finder.castView(view, R.id.act_about_us_service_phone, "field 'act_about_us_service_phone'");
        // Attached to the phone view found just above, before the view variable is reused for the
        // next lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_about_us_content, "field 'act_about_us_content'");
        target.act_about_us_content = finder.castView(view, R.id.act_about_us_content, "field 'act_about_us_content'");
        view = finder.findRequiredView(source, R.id.act_about_us_icon, "field 'act_about_us_icon'");
        target.act_about_us_icon = finder.castView(view, R.id.act_about_us_icon, "field 'act_about_us_icon'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    }

    @Override
    public void unbind(T target) {
        target.act_about_us_company_address = null;
        target.act_about_us_service_phone = null;
        target.act_about_us_content = null;
        target.act_about_us_icon = null;
        target.refresh_layout = null;
    }
}
