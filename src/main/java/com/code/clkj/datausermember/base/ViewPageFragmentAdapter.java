/*
 * Tab pager adapter that keeps fragment classes and their argument bundles in two parallel lists,
 * one entry per addTab. Each page's fragment is created by class name when the pager asks for it.
 * setLayoutId must come before the first addTab, because each tab view is inflated from that
 * layout.
 */
package com.code.clkj.datausermember.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.code.clkj.datausermember.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 标签页适配器：构造时设为 ViewPager 的适配器并连上标签条，
 * 每次 addTab 添加一个标签（setLayoutId 的布局，为一个 TextView，写入标题）和一页 Fragment
 */
public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private final PagerSlidingTabStrip mTabStrip;
    private final ArrayList<Class<?>> mFragmentClasses = new ArrayList<>();
    private final ArrayList<Bundle> mArgs = new ArrayList<>();
    /**
     * Zero until setLayoutId is called; addTab inflates it, so it must be set first.
     */
    private int mLayoutId;

    public ViewPageFragmentAdapter(FragmentManager fm, PagerSlidingTabStrip tabStrip, ViewPager pager) {
        super(fm);
        mContext = pager.getContext();
        mTabStrip = tabStrip;
        // Attached while both lists are empty, so the pager starts with zero pages, and tabs
        // appear as addTab adds them.
        pager.setAdapter(this);
        tabStrip.setViewPager(pager);
    }

    /**
     * 标签的布局
     */
    public void setLayoutId(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    public void addTab(String title, String tag, Class<?> fragmentClass, Bundle args) {
        mFragmentClasses.add(fragmentClass);
        mArgs.add(args);
        // Inflated with no parent, so the layout root's own layout params are dropped; the root
        // must be a TextView or the cast fails.
        TextView tab = (TextView) LayoutInflater.from(mContext).inflate(mLayoutId, null);
        tab.setText(title);
        mTabStrip.addTab(tab);
        // Tells the pager that the page count grew, so the new page becomes reachable.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built from the stored class name and bundle whenever the pager needs
        // the page; FragmentStatePagerAdapter restores any saved state into it.
        return Fragment.instantiate(mContext, mFragmentClasses.get(position).getName(), mArgs.get(position));
    }

    @Override
    public int getCount() {
        return mFragmentClasses.size();
    }
}
