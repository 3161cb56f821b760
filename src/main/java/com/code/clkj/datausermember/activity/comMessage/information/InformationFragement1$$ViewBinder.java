/*
 * Binds the fragment's two list views. bind looks up information_content and information_type in
 * the source as required views, casts them and stores them in the target's fields. unbind sets
 * both fields back to null so the fragment no longer holds the views.
 */
package com.code.clkj.datausermember.activity.comMessage.information;

import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;

public class InformationFragement1$$ViewBinder<T extends InformationFragement1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.information_content, "field 'information_content'");
        target.information_content = finder.castView(view, R.id.information_content, "field 'information_content'");
        view = finder.findRequiredView(source, R.id.information_type, "field 'information_type'");
        target.information_type = finder.castView(view, R.id.information_type, "field 'information_type'");
    }

    @Override
    public void unbind(T target) {
        target.information_content = null;
        target.information_type = null;
    }
}
