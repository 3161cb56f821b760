/*
 * Shows a swipeable, full-screen preview of a list of photo entries. Each page is a
 * SimpleDraweeView created on demand from the entry's img path, expanded by
 * BaseUriConfig.makeImageUrl. The start index comes from the intent and is applied without
 * animation once the adapter is set. After that, the page-change listener keeps mCurrentPosition
 * and the toolbar title in step.
 */
package com.code.clkj.datausermember.activity.comMineComment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponsePhoneDetailImageviewRoomList;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 评价图片大图预览：左右滑动查看，从点中的那张开始，标题显示“第几张/共几张”。
 * extras：extra_image_items（图片列表）、selected_image_position（起始下标）
 */
public class ImagePhonePreviewDelActivity extends BaseActivity {

    @Bind(R.id.image_preview_pager)
    ViewPager image_preview_pager;

    /**
     * Requires the extra_image_items extra; getCount and updateTitle both call size() on this
     * list.
     */
    private ArrayList<ResponsePhoneDetailImageviewRoomList.ResultEntity.PhotosListEntity> mImageItems;
    /**
     * Zero-based; the title shows it plus one.
     */
    private int mCurrentPosition;
    private BaseActivity.ViewHolder mHolder;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_image_preview_layout);
        mImageItems = (ArrayList<ResponsePhoneDetailImageviewRoomList.ResultEntity.PhotosListEntity>) getIntent().getSerializableExtra("extra_image_items");
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder holder) {
        // updateTitle needs mHolder, so the first title is set here; this assumes the image list
        // was already read in setContentView.
        mHolder = holder;
        updateTitle();
    }

    @Override
    protected void findViews() {
        image_preview_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
                imageView.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl(mImageItems.get(position).getImg())));
                // Pages are built as the user swipes toward them, and destroyItem removes the
                // views the pager no longer keeps.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Passing false skips the scroll animation; ViewPager clamps an index beyond the list to
        // the last page.
        image_preview_pager.setCurrentItem(mCurrentPosition, false);
    }

    @Override
    protected void setListeners() {
        image_preview_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateTitle();
            }
        });
    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    private void updateTitle() {
        // For example, the third of five images shows "3/5".
        mHolder.setTitle((mCurrentPosition + 1) + "/" + mImageItems.size());
    }
}
