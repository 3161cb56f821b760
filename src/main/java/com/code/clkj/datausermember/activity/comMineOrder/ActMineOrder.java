/*
 * Hosts the order list as four pager pages, AllorderFragment, ExecutionFragment, CompletedFragment
 * and CancelledFragment, each reached by tapping a tab layout or by swiping. findViews builds the
 * pages through initFragment, which also sets the starting tab colors. Tapping a tab goes through
 * OnViewClicked and swiping goes through onPageSelected; both end in updateNav, which paints the
 * selected tab's label black and the other three gray. Page index, tab layout and label must line
 * up: index 0 is dongtai_ly with all_tv, 1 is shipin_ly with zhixing_tv, 2 is xiangce_ly with
 * wancheng_tv and 3 is liuyan_ly with quxiao_tv.
 */
package com.code.clkj.datausermember.activity.comMineOrder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMineOrder.comExeLoading.ExecutionFragment;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.holder.AdapterActHomeFragment;
import com.lf.tempcore.tempViews.TempSideSlipViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单activity
 *
 */
public class ActMineOrder extends BaseActivity {

    @Bind(R.id.act_home_index_vp)
    TempSideSlipViewPager mViewPager;//点击切换page
    @Bind(R.id.dongtai_ly)
    LinearLayout dongtai_ly;
    @Bind(R.id.all_tv)
    TextView all_tv;
    @Bind(R.id.shipin_ly)
    LinearLayout shipin_ly;
    @Bind(R.id.zhixing_tv)
    TextView zhixing_tv;
    @Bind(R.id.xiangce_ly)
    LinearLayout xiangce_ly;
    @Bind(R.id.wancheng_tv)
    TextView wancheng_tv;
    @Bind(R.id.liuyan_ly)
    LinearLayout liuyan_ly;
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    /**
     * Written by OnViewClicked with the index of the tapped tab; swiping does not update it.
     */
    private int mShowPosition = 0;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_order_layout);
    }

    @Override
    protected void findViews() {
        // initFragment reads mViewPager and the four labels, so those fields must already be bound
        // when findViews runs.
        initFragment();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
    }

    @Override
    public void setToolbar(ViewHolder viewHolder) {
        viewHolder.setTitle("我的订单");
    }

    @OnClick({R.id.dongtai_ly, R.id.shipin_ly, R.id.xiangce_ly, R.id.liuyan_ly})
    @Override
    protected void OnViewClicked(View v) {
        // The page is set before updateNav. When the page really changes, onPageSelected repaints
        // the labels too, with the same colors, so the direct call also covers a tap on the tab
        // already shown.
        switch (v.getId()) {
            case R.id.dongtai_ly:
                mShowPosition = 0;
                mViewPager.setCurrentItem(0);
                updateNav(0);
                break;
            case R.id.shipin_ly:
                mShowPosition = 1;
                mViewPager.setCurrentItem(1);
                updateNav(1);
                break;
            case R.id.xiangce_ly:
                mShowPosition = 2;
                mViewPager.setCurrentItem(2);
                updateNav(2);
                break;
            case R.id.liuyan_ly:
                mShowPosition = 3;
                mViewPager.setCurrentItem(3);
                updateNav(3);
                break;
            default:
                break;
        }
    }

    private void initFragment() {
        AllorderFragment allorderFragment = new AllorderFragment();
        ExecutionFragment executionFragment = new ExecutionFragment();
        CompletedFragment completedFragment = new CompletedFragment();
        CancelledFragment cancelledFragment = new CancelledFragment();

        // The order of the adds fixes each fragment's page index, which must match the indices
        // used in OnViewClicked and updateNav.
        List<Fragment> data = new ArrayList<>();
        data.add(allorderFragment);
        data.add(executionFragment);
        data.add(completedFragment);
        data.add(cancelledFragment);

        // A limit of 4 is more than the three other pages any page has, so all four fragments are
        // kept instead of destroyed when the user moves away from one.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new AdapterActHomeFragment(getSupportFragmentManager(), getApplicationContext(), data));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateNav(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Same colors as updateNav(0): the pager starts on page 0, so all_tv starts black and the
        // others gray.
        all_tv.setTextColor(getResources().getColor(R.color.black));
        zhixing_tv.setTextColor(getResources().getColor(R.color.gray));
        wancheng_tv.setTextColor(getResources().getColor(R.color.gray));
        quxiao_tv.setTextColor(getResources().getColor(R.color.gray));
    }


    /**
     * Repaints all four labels on every call, so the result depends only on position. For example,
     * position 2 leaves wancheng_tv black and all_tv, zhixing_tv and quxiao_tv gray. A position
     * outside 0 to 3 changes nothing.
     */
    private void updateNav(int position) {
        switch (position) {
            case 0:
                all_tv.setTextColor(getResources().getColor(R.color.black));
                zhixing_tv.setTextColor(getResources().getColor(R.color.gray));
                wancheng_tv.setTextColor(getResources().getColor(R.color.gray));
                quxiao_tv.setTextColor(getResources().getColor(R.color.gray));

                break;
            case 1:
                all_tv.setTextColor(getResources().getColor(R.color.gray));
                zhixing_tv.setTextColor(getResources().getColor(R.color.black));
                wancheng_tv.setTextColor(getResources().getColor(R.color.gray));
                quxiao_tv.setTextColor(getResources().getColor(R.color.gray));

                break;
            case 2:
                all_tv.setTextColor(getResources().getColor(R.color.gray));
                zhixing_tv.setTextColor(getResources().getColor(R.color.gray));
                wancheng_tv.setTextColor(getResources().getColor(R.color.black));
                quxiao_tv.setTextColor(getResources().getColor(R.color.gray));
                break;
            case 3:
                all_tv.setTextColor(getResources().getColor(R.color.gray));
                zhixing_tv.setTextColor(getResources().getColor(R.color.gray));
                wancheng_tv.setTextColor(getResources().getColor(R.color.gray));
                quxiao_tv.setTextColor(getResources().getColor(R.color.black));

                break;
            default:
                break;
        }
    }
}
