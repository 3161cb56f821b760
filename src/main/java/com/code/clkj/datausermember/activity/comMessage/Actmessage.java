/*
 * Hosts a two-tab pager whose first tab is the information list (InformationFragement1) and whose
 * second is MessageFragement, under a custom toolbar. setToolbarTop wires the toolbar's left icon
 * to close the screen and its right icon to open ActSearch, and keeps the right icon in a field.
 * The page-change listener added in onSetupTabAdapter then shows that icon only while the first
 * tab is selected.
 */
package com.code.clkj.datausermember.activity.comMessage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMessage.information.InformationFragement1;
import com.code.clkj.datausermember.activity.comSearch.ActSearch;
import com.code.clkj.datausermember.activity.fragment.message.MessageFragement;
import com.code.clkj.datausermember.base.BaseViewPagerActivity;
import com.code.clkj.datausermember.base.ViewPageFragmentAdapter;

public class Actmessage extends BaseViewPagerActivity {
    ImageView toolbar_right_iv;
    /**
     * Tab titles, in the same order as the tabs added in onSetupTabAdapter: index 0 is the
     * information tab and index 1 the message tab.
     */
    private String[] titles = new String[]{"资讯", "消息"};

    @Override
    public int setLayoutId() {
        return R.layout.act_my_follow;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setScreenPageLimit() {

    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        adapter.setLayoutId(R.layout.tab_item_toolbar);
        adapter.addTab(titles[0], "zisu", InformationFragement1.class, null);
        adapter.addTab(titles[1], "xiaoxi", MessageFragement.class, null);
        // Page 0 is the information tab, so the search icon on the right of the toolbar is visible
        // there and gone on the message tab.
        getPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses toolbar_right_iv, so setToolbarTop must have assigned it before any page is
                // selected.
                if (position == 0) {
                    toolbar_right_iv.setVisibility(View.VISIBLE);
                } else {
                    toolbar_right_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setToolbarTop(Toolbar toolbarTop) {
        ImageView toolbar_left_iv = (ImageView) toolbarTop.findViewById(R.id.toolbar_left_iv);
        toolbar_right_iv = (ImageView) toolbarTop.findViewById(R.id.toolbar_right_iv);
        // With the navigation icon removed, the custom left icon is the only back control, and
        // tapping it finishes the activity.
        toolbarTop.setNavigationIcon(null);
        toolbar_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The search screen is started on top of this one, which stays in the back stack.
        toolbar_right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Actmessage.this, ActSearch.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View v) {

    }
}
