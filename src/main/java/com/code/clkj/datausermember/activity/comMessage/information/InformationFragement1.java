/*
 * Shows a horizontal strip of information categories above a paged, refreshable vertical list of
 * information items, and opens an item's detail page in a web screen when it is tapped. A
 * presenter, InformationFragement1Impl, fetches both lists and reports back through the
 * ViewInformationFragement1I callbacks implemented here. Loading starts with the categories. When
 * they arrive, the strip is filled, isTypeSuccess is set and a list refresh is triggered, whose
 * listener requests the page for the category held in typeId. Picking a category updates typeId,
 * recolors the strip and refreshes the list, and the load-state callbacks forward to the list
 * view's own handlers.
 */
package com.code.clkj.datausermember.activity.comMessage.information;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.comWeb.ActWeb;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseIndexzixun;
import com.code.clkj.datausermember.response.ResponseZixun;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempModule.tempUtils.NullUtils;

public class InformationFragement1 extends TempFragment implements ViewInformationFragement1I {
    @Bind(R.id.information_content)
    TempRecyclerView information_content;
    @Bind(R.id.information_type)
    RecyclerView information_type;
    /**
     * Rows of the content list. A first-page load replaces its data list and a load-more appends
     * to it; see getSysInformationListSucess.
     */
    private ListBaseAdapter<ResponseIndexzixun.ResultEntity.SourceEntity> contentAdapter;
    private ListBaseAdapter<ResponseZixun.ResultEntity> typeAdapter;
    private InformationFragement1I mPreI;
    /**
     * Selected category id. It stays empty until a category is tapped, so the first list requests
     * pass an empty category and no strip entry is highlighted.
     */
    String typeId = "";
    /**
     * Whether the category list has loaded. While it is false, each list refresh asks for the
     * categories again, and getSysTypeListFail sets it back to false.
     */
    boolean isTypeSuccess = false;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.information_list, container, false);
    }

    @Override
    protected void setListeners() {
        // The presenter must exist before the refresh listener and the final category request
        // below use it.
        mPreI = new InformationFragement1Impl(this);
        information_content.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        information_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        contentAdapter = new ListBaseAdapter<ResponseIndexzixun.ResultEntity.SourceEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.information_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponseIndexzixun.ResultEntity.SourceEntity item = mDataList.get(position);
                SimpleDraweeView information_imageview = holder.getView(R.id.information_imageview);
                ImageView img_new = holder.getView(R.id.img_new);
                TextView information_time = holder.getView(R.id.information_time);
                TextView information_title = holder.getView(R.id.information_title);
                TextView information_cotent = holder.getView(R.id.information_cotent);
                if (!TextUtils.isEmpty(item.getSinfImage())) {
                    // The image path is appended to BASE_IMG_URL and passed through makeImageUrl,
                    // with decoding capped at 400 by 400 and EXIF rotation applied.
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.BASE_IMG_URL + item.getSinfImage())))
                            .setResizeOptions(new ResizeOptions(400, 400))
                            .setAutoRotateEnabled(true);
                    // Passing the row's old controller lets Fresco reuse it when the view is
                    // recycled.
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(information_imageview.getController())
                            .setImageRequest(requestBuilder.build())
                            .build();
                    information_imageview.setController(controller);
                } else {
                    // Without an image path the row shows the default drawable, so a recycled row
                    // does not keep the previous item's picture.
                    information_imageview.setImageResource(R.drawable.temp_image_default);
                }
                // "2" shows the new badge, and any other value, empty too, hides it.
                if (!TextUtils.isEmpty(item.getIsNewest())) {
                    if (item.getIsNewest().equals("2")) {
                        img_new.setVisibility(View.VISIBLE);
                    } else {
                        img_new.setVisibility(View.GONE);
                    }
                } else {
                    img_new.setVisibility(View.GONE);
                }
                // An empty text field clears the text a reused row still holds.
                if (!TextUtils.isEmpty(item.getSinfCreateTime())) {
                    information_time.setText(item.getSinfCreateTime());
                } else {
                    information_time.setText("");
                }
                if (!TextUtils.isEmpty(item.getSinfName())) {
                    information_title.setText(item.getSinfName());
                } else {
                    information_title.setText("");
                }
                if (!TextUtils.isEmpty(item.getSinfContent())) {
                    information_cotent.setText(item.getSinfContent());
                } else {
                    information_cotent.setText("");
                }
            }
        };
        information_content.setAdapter(contentAdapter);
        information_content.setOnItemClickLinstener(new com.lf.tempcore.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the current data list, so it must match what contentAdapter shows.
                // The id goes both into the query string and as a separate argument.
                ActWeb.startActivityIntent2(getActivity(), "资讯详情", BaseUriConfig.INFORMATION_DETAIL + contentAdapter.getDataList().get(position).getSinfId()
                        , "1", String.valueOf(contentAdapter.getDataList().get(position).getSinfId()));
            }
        });
        information_content.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // If the categories failed or have not arrived yet, the refresh requests them
                // again too. The list request goes ahead either way, using the current typeId.
                if (!isTypeSuccess) {
                    mPreI.getSysTypeList();
                }
                mPreI.getSysInformationList(typeId, "", currentPage, pageSize);
            }
        });
        typeAdapter = new ListBaseAdapter<ResponseZixun.ResultEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.information_title_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponseZixun.ResultEntity data = getDataList().get(position);
                TextView informationName = holder.getView(R.id.information_title);
                // Only the entry whose id equals typeId is drawn black and the rest are grey, so
                // with typeId empty every entry is grey.
                if (NullUtils.isNotEmpty(typeId) && typeId.equals(data.getSityId())) {
                    informationName.setTextColor(Color.parseColor("#000000"));
                } else {
                    informationName.setTextColor(Color.parseColor("#565656"));
                }
                if (!TextUtils.isEmpty(data.getSityName())) {
                    informationName.setText(data.getSityName());
                } else {
                    informationName.setText("");
                }
            }
        };
        information_type.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseZixun.ResultEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseZixun.ResultEntity resultEntity) {
                typeId = resultEntity.getSityId();
                // Rebinding every category turns the previous selection grey and the new one
                // black, and the content list then reloads for the new typeId.
                typeAdapter.notifyDataSetChanged();
                information_content.refreshing();
                information_content.forceToRefresh();
            }
        });
        // First load. The list itself is fetched only after the categories arrive, in
        // getSysTypeListSucess.
        mPreI.getSysTypeList();
    }

    @Override
    protected void bundleValues() {

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    public void toast(String message) {

    }

    /**
     * These three pass the load state to the list view's own handlers. The presenter calls them
     * after each content request.
     */
    @Override
    public void onLoadFinish() {
        information_content.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        information_content.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        information_content.executeOnLoadDataSuccess();
    }

    @Override
    public void getSysInformationListSucess(ResponseIndexzixun data) {
        // isMore separates a load-more page from a first page. A later page is appended. A first
        // page replaces the rows and sets totalPage from the result's size, so a size of "3" gives
        // totalPage 3.
        if (information_content.isMore()) {
            contentAdapter.addAll(data.getResult().getSource());
        } else {
            information_content.totalPage = TempDataUtil.string2Int(data.getResult().getSize());
            contentAdapter.setDataList(data.getResult().getSource());
        }
    }

    @Override
    public void getSysTypeListSucess(ResponseZixun data) {
        // The categories replace the strip's data. The flag is set before the refresh so that the
        // refresh listener does not request the categories again.
        typeAdapter.setDataList(data.getResult());
        isTypeSuccess = true;
        information_content.forceToRefresh();
        information_content.refreshing();
    }

    @Override
    public void getSysTypeListFail() {
        isTypeSuccess = false;
    }
}
