/*
 * Binds the favourites screen's list view, found by its id in the given source, to the target's
 * field, and clears that field again on unbind.
 */
package com.code.clkj.datausermember.activity.comMineColl;

import android.view.View;

import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;

public class ActMineColl$$ViewBinder<T extends com.code.clkj.datausermember.activity.comMineColl.ActMineColl> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView takes a description string, which names the field the id belongs to.
        view = finder.findRequiredView(source, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
        target.frag_exe_list_layout_rcv  = finder.castView(view, R.id.frag_exe_list_layout_rcv, "field 'frag_exe_list_layout_rcv'");
    }


    @Override
    public void unbind(T target) {
        // Unbind only nulls the field; the view itself is not touched.
        target.frag_exe_list_layout_rcv  = null;

    }
}
