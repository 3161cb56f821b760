/*
 * Shows the signed-in user's favourites as a paged list with an image, a title and content on each
 * row, and opens a web detail page when a row is tapped. setListeners creates the presenter, the
 * adapter and the page listener, then starts the first load. The list requests pages through
 * initDataData, and the presenter reports back through actMineCollISucess and the load-state
 * methods, which pass each state on to the list. Binding, clicks and paging all read and write the
 * adapter's one data list.
 */
package com.code.clkj.datausermember.activity.comMineColl;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.comWeb.ActWeb;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseCollect;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.interfaces.OnItemClickListener;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempWidgit.CyColorTextView;

public class ActMineColl extends BaseActivity implements ViewActMineCollI {

    @Bind(R.id.frag_exe_list_layout_rcv)
    TempRecyclerView frag_exe_list_layout_rcv;

    /**
     * Presenter that fetches pages; it is created in setListeners before any page can be
     * requested.
     */
    private PreActMineCollI mPreI;
    /**
     * Holds the rows shown so far; clicks look items up in it by position.
     */
    private ListBaseAdapter<ResponseCollect.ResultEntity.DataEntity> baseAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_list_coll);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mPreI = new PreActMineCollImpl(this);

         frag_exe_list_layout_rcv.setLayoutManager(new LinearLayoutManager(this));

        baseAdapter = new ListBaseAdapter<ResponseCollect.ResultEntity.DataEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.collection_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {

                // The row's item comes from the adapter's own list, the same list that paging
                // fills.
                ResponseCollect.ResultEntity.DataEntity item = baseAdapter.getDataList().get(position); /// 先拿去数据

                SimpleDraweeView colloct_imageview = holder.getView(R.id.colloct_imageview);
                if(!TextUtils.isEmpty(item.getSinfImage())){
                    // The path is appended to BASE_IMG_URL and passed through makeImageUrl;
                    // decoding at 400x400 keeps large images small in memory.
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.BASE_IMG_URL + item.getSinfImage()))) .setResizeOptions(new ResizeOptions(400, 400)) .setAutoRotateEnabled(true);
                    PipelineDraweeController controller
                            = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(colloct_imageview.getController())
                            .setImageRequest(requestBuilder.build()).build();
                    colloct_imageview.setController(controller);
                }else{
                    // With no image path the default picture is set, which also replaces an image
                    // a reused row still shows.
                    colloct_imageview.setImageResource(R.drawable.temp_image_default);
                }

                CyColorTextView colloct_title = holder.getView(R.id.colloct_title);
                // The title colour is set on every bind, so a reused row always shows black text.
                colloct_title.setTextColor(Color.BLACK);
                CyColorTextView colloct_content = holder.getView(R.id.colloct_content);

                // An empty name or content clears the text a reused row still holds.
                if(!TextUtils.isEmpty(item.getSinfName())){
                    colloct_title.setText(item.getSinfName());
                }else{
                    colloct_title.setText("");
                }
                if(!TextUtils.isEmpty(item.getSinfContent())){
                    colloct_content.setText(item.getSinfContent());
                }else{
                    colloct_content.setText("");
                }

            }

        };

         // The adapter is attached before the page listener and refresh, so a page that arrives
         // has somewhere to go.
         frag_exe_list_layout_rcv.setAdapter(baseAdapter);

         frag_exe_list_layout_rcv.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

         frag_exe_list_layout_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currPage, int pageSize) {
                // Each page is requested for the logged-in user id, with the page number and size
                // that the list supplies.
                mPreI.collect(TempLoginConfig.sf_getSueid(),currPage,pageSize);
            }
        });

         // The first load starts only after the adapter and the page listener are in place.
         frag_exe_list_layout_rcv.forceToRefresh();

         frag_exe_list_layout_rcv.refreshing();

    }

    @Override
    protected void bindValues() {
        frag_exe_list_layout_rcv.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail URL is INFORMATION_DETAIL followed by the item's id, and the same id
                // is passed on; the position indexes the adapter's list.
                ActWeb.startActivityIntent2(ActMineColl.this, "资讯详情", BaseUriConfig.INFORMATION_DETAIL+baseAdapter.getDataList().get(position).getSinfId(), "1",baseAdapter.getDataList().get(position).getSinfId());
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    public void onLoadFinish() {
        // Each presenter callback from here down passes the load state straight to the list.
        frag_exe_list_layout_rcv.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException ex) {
        frag_exe_list_layout_rcv.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        frag_exe_list_layout_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void actMineCollISucess(ResponseCollect bean) {
        // When the list is loading more, the page is appended; otherwise the total is parsed from
        // its string form and the page replaces all rows, e.g. a refresh after loading two pages
        // leaves only the new first page.
        if(frag_exe_list_layout_rcv.isMore()){
            baseAdapter.addAll(bean.getResult().getData());
        }else{
            frag_exe_list_layout_rcv.setTotalCount(TempDataUtil.string2Int(bean.getResult().getTotalCount()));
            baseAdapter.setDataList(bean.getResult().getData());
        }
    }

    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("我的收藏");
    }

}
