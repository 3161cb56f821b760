/*
 * Binds and releases the activity's comment list view: bind looks up the required view with id
 * frag_exe_list_layout_rcv in the source and casts it into the target's field, and unbind sets
 * that field back to null.
 */
package com.code.clkj.datausermember.activity.comMineComment;

import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;

public class ActMineComment1$$ViewBinder<T extends ActMineComment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
        target.frag_exe_list_layout_rcv = finder.castView(view, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
    }

    @Override
    public void unbind(T target) {
        target.frag_exe_list_layout_rcv = null;
    }

}
