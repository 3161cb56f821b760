/*
 * Base for tabbed screens. setContentView inflates a layout, builds a ViewPageFragmentAdapter over
 * the tab strip and pager, lets the subclass set the page cache limit and add its pages, then
 * restores the saved page. onCreate then passes the toolbar to setToolbarTop, and a reselected tab
 * is forwarded to the current page's fragment.
 */
package com.code.clkj.datausermember.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.widget.PagerSlidingTabStrip;
import com.lf.tempcore.interf.OnTabReselectListener;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * ViewPage父类Activiyt
 */
public abstract class BaseViewPagerActivity extends TempActivity implements OnTabReselectListener {

    protected ViewPageFragmentAdapter mTabsAdapter;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.pager_tabstrip)
    PagerSlidingTabStrip pager_tabstrip;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;

    public ViewPager getPager() {
        return pager;
    }

    public void setPager(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTop(toolbar_top);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // setLayoutId returns 0 by default, which selects base_viewpage_activity. A subclass
        // returning its own id must keep the pager, pager_tabstrip and toolbar_top ids in that
        // layout.
        setContentView(setLayoutId()!=0?setLayoutId():R.layout.base_viewpage_activity);
        mTabsAdapter = new ViewPageFragmentAdapter(getSupportFragmentManager(), pager_tabstrip, pager);
        setScreenPageLimit();//设置缓存几个Fragmnet
        onSetupTabAdapter(mTabsAdapter);
        if (savedInstanceState!=null){
            // getInt yields 0 when no "position" was saved, so the first page is selected; for
            // example, a saved 2 scrolls to the third page.
            int pos = savedInstanceState.getInt("position");
            pager.setCurrentItem(pos,true);
        }
    }

    /**
     * 添加页面
     * @param adapter
     */
    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);

    /**
     * 设置缓存几个Fragmnet
     */
    protected abstract void setScreenPageLimit();
    /**
     * 重复点击tab
     */
    @Override
    public void onTabReselect() {
        // The adapter hands back the fragment it holds for the current page.
        int currentIndex = getPager().getCurrentItem();
        Fragment currentFragment = (Fragment) mTabsAdapter.instantiateItem(getPager(), currentIndex);
        // Pages whose fragment does not implement OnTabReselectListener ignore the reselect.
        if (currentFragment != null
                && currentFragment instanceof OnTabReselectListener) {
            OnTabReselectListener listener = (OnTabReselectListener) currentFragment;
            listener.onTabReselect();
        }

    }

    public int setLayoutId(){
        return 0;
    }

    public abstract void setToolbarTop(Toolbar toolbar);

}
