package com.code.clkj.datausermember.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.clkj.datausermember.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 标签页适配器：构造时设为 ViewPager 的适配器并连上标签条，
 * 每次 addTab 添加一个标签（用 setLayoutId 的布局，标题写入其中的 TextView）和一页 Fragment
 */
public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private final PagerSlidingTabStrip mTabStrip;
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private int mLayoutId;

    public ViewPageFragmentAdapter(FragmentManager fm, PagerSlidingTabStrip tabStrip, ViewPager pager) {
        super(fm);
        mContext = pager.getContext();
        mTabStrip = tabStrip;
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
        mTabs.add(new TabInfo(title, fragmentClass, args));
        View tab = mLayoutId != 0 ? LayoutInflater.from(mContext).inflate(mLayoutId, null) : new TextView(mContext);
        TextView titleView = findTextView(tab);
        if (titleView != null) {
            titleView.setText(title);
        }
        mTabStrip.addTab(tab);
        notifyDataSetChanged();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = mTabs.get(position);
        return Fragment.instantiate(mContext, info.fragmentClass.getName(), info.args);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    private static class TabInfo {
        final String title;
        final Class<?> fragmentClass;
        final Bundle args;

        TabInfo(String title, Class<?> fragmentClass, Bundle args) {
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }
}
