/*
 * Hands a pager the fragments in a caller-supplied list, position for position.
 * FragmentStatePagerAdapter may destroy fragments that go off screen and keep only their saved
 * state.
 */
package com.code.clkj.datausermember.holder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class AdapterActHomeFragment extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<Fragment> mListItems;

    public AdapterActHomeFragment(FragmentManager fm, Context context, List<Fragment> data) {
        super(fm);
        this.mContext = context;
        this.mListItems = data;
    }

    @Override
    public Fragment getItem(int position) {
        // There is no null check here. When the list is null, getCount returns 0, so the pager
        // never asks for an item.
        return mListItems.get(position);
    }

    @Override
    public int getCount() {
        return mListItems == null ? 0 : mListItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only delegates to the superclass, which removes the fragment and keeps its saved
        // state for when the page returns.
        super.destroyItem(container, position, object);
    }

}
