/*
 * Shows a paged list of the user's comments, where each row has two avatars, star ratings, text, a
 * time and a four-column grid of attached images. setListeners creates the presenter and the row
 * adapter, then registers a refresh listener that asks the presenter for a page using the user id
 * stored in TempLoginConfig. The presenter answers through actMineCommentSucess, which replaces
 * the rows on a fresh load or appends them on load-more, and then calls onLoadDataSuccess. Tapping
 * a grid image opens a preview activity with all images of that comment and the tapped position.
 */
package com.code.clkj.datausermember.activity.comMineComment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseComment;
import com.code.clkj.datausermember.response.ResponsePhoneDetailImageviewRoomList;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;
import com.code.clkj.datausermember.widget.RatingBar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.interfaces.OnItemClickListener;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.ArrayList;
import java.util.List;

public class ActMineComment1 extends BaseActivity implements ViewActMineCommentI {
    @Bind(R.id.frag_exe_list_layout_rcv)
    TempRecyclerView frag_exe_list_layout_rcv;
    /**
     * Image entries for the row being bound; the field is reassigned on every bind, and each grid
     * adapter keeps the list it was given.
     */
    List<ResponsePhoneDetailImageviewRoomList.ResultEntity.ImagesEntity.ListEntity> list;
    /**
     * Rebuilt on each image tap to carry that grid's images to the preview screen.
     */
    List<ResponsePhoneDetailImageviewRoomList.ResultEntity.PhotosListEntity> previewImages;
    /**
     * Outer row adapter; actMineCommentSucess either replaces or extends its data.
     */
    private ListBaseAdapter<ResponseComment.ResultEntity.DataEntity> baseAdapter;
    /**
     * Created in setListeners before the refresh listener that calls it is registered and
     * triggered.
     */
    private PreActMineCommentI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.comment_layout);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        // Must be created first, because the refresh started at the end of this method goes
        // through the listener that calls mPreI.
        mPreI = new PreActMineCommentImple(this);
        //RecyclerView设置布局管理器
        frag_exe_list_layout_rcv.setLayoutManager(new LinearLayoutManager(this));
        //实例化baseAdapter
        baseAdapter = new ListBaseAdapter<ResponseComment.ResultEntity.DataEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.act_mine_comment_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Row data comes from the adapter's list, which actMineCommentSucess fills.
                final ResponseComment.ResultEntity.DataEntity data = getDataList().get(position);
                SimpleDraweeView shifu_face = holder.getView(R.id.shifu_face);
                TextView act_mine_comment_name = holder.getView(R.id.act_mine_comment_name);
                RatingBar shifu_pinfen = holder.getView(R.id.shifu_pinfen);
                TextView total_order = holder.getView(R.id.total_order);
                SimpleDraweeView useImage = holder.getView(R.id.useImage);
                TextView useNickName = holder.getView(R.id.useNickName);
                RatingBar currentScore = holder.getView(R.id.currentScore);
                TextView mcontent = holder.getView(R.id.mcontent);
                TextView mocoCreateTime = holder.getView(R.id.mocoCreateTime);
                TextView fenshu=holder.getView(R.id.fenshu);

                // A new list for every bind, so the grid adapter created below for this row does
                // not share entries with other rows.
                list = new ArrayList<ResponsePhoneDetailImageviewRoomList.ResultEntity.ImagesEntity.ListEntity>();
                //嵌套图片的RecyclerView
                RecyclerView recyclerView = holder.getView(R.id.recyclerview_inner);
                // Attached images are laid out four per line; nested scrolling is off so the grid
                // moves with the outer list instead of scrolling on its own.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setNestedScrollingEnabled(false);

                // Rows are recycled, so empty values are cleared to "" rather than skipped;
                // otherwise the previous row's text would remain.
                if (!TextUtils.isEmpty(data.getMuseNickName())) {
                    act_mine_comment_name.setText(data.getMuseNickName());
                } else {
                    act_mine_comment_name.setText("");
                }
                // Float.parseFloat throws on a non-numeric score, and an empty score leaves
                // whatever star value the recycled row already had.
                if (!TextUtils.isEmpty(data.getScore())) {
                    shifu_pinfen.setStar(Float.parseFloat(data.getScore()));
                }
                if (!TextUtils.isEmpty(data.getContent())) {
                    mcontent.setText(data.getContent());
                } else {
                    mcontent.setText("");
                }
                if (!TextUtils.isEmpty(data.getScore())) {
                    shifu_pinfen.setStar(Float.parseFloat(data.getScore()));
                }
                // Whole scores 1 to 5 are shown with one decimal, for example "4" becomes "4.0";
                // any other value, such as "4.5", is shown as it is.
                if ("1".equals(data.getCurrentScore())){
                    fenshu.setText("1.0");
                } else if ("2".equals(data.getCurrentScore())){
                    fenshu.setText("2.0");
                } else if ("3".equals(data.getCurrentScore())){
                    fenshu.setText("3.0");
                } else if ("4".equals(data.getCurrentScore())){
                    fenshu.setText("4.0");
                } else if ("5".equals(data.getCurrentScore())){
                    fenshu.setText("5.0");
                }else {
                    fenshu.setText(data.getCurrentScore());
                }


                // This sets the second bar from score, but the currentScore check further down
                // overwrites it, so score only remains when currentScore is empty.
                if (!TextUtils.isEmpty(data.getScore())) {
                    currentScore.setStar(Float.parseFloat(data.getScore()));
                }
                if (!TextUtils.isEmpty(data.getTotalOrder())) {
                    // Appends the order unit, so "12" is shown as "12单".
                    total_order.setText(data.getTotalOrder() + "单");
                } else {
                    total_order.setText("");
                }
                // When the image is non-empty, the controller set on the same view further down
                // replaces this setImageURI.
                if (!TextUtils.isEmpty(data.getUseImage())) {
                    useImage.setImageURI(data.getUseImage());
                }
                if (!TextUtils.isEmpty(data.getUseNickName())) {
                    useNickName.setText(data.getUseNickName());
                } else {
                    useNickName.setText("");
                }
                if (!TextUtils.isEmpty(data.getCurrentScore())) {
                    currentScore.setStar(Float.parseFloat(data.getCurrentScore()));
                }
                if (!TextUtils.isEmpty(data.getCreateTime())) {
                    mocoCreateTime.setText(data.getCreateTime());
                } else {
                    mocoCreateTime.setText("");
                }
                if (!TextUtils.isEmpty(data.getMuseImage())) {
                    // Loads the avatar through Fresco with a decode size of 400x400 and EXIF
                    // auto-rotation; passing the old controller lets the recycled view reuse it.
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(data.getMuseImage())))
                            .setResizeOptions(new ResizeOptions(400, 400))
                            .setAutoRotateEnabled(true);
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(shifu_face.getController())
                            .setImageRequest(requestBuilder.build())
                            .build();
                    shifu_face.setController(controller);
                } else {
                    // Without an image path the placeholder is set, so a recycled row does not
                    // keep the previous avatar.
                    shifu_face.setImageResource(R.drawable.temp_image_default);
                }
                if (!TextUtils.isEmpty(data.getUseImage())) {
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(data.getUseImage())))
                            .setResizeOptions(new ResizeOptions(400, 400))
                            .setAutoRotateEnabled(true);
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(useImage.getController())
                            .setImageRequest(requestBuilder.build())
                            .build();
                    useImage.setController(controller);
                } else {
                    useImage.setImageResource(R.drawable.temp_image_default);
                }
                // Wraps each image string of the comment in a ListEntity, the type the grid
                // adapter expects.
                for (int i = 0; i < data.getMocoImage().size(); i++) {
                    ResponsePhoneDetailImageviewRoomList.ResultEntity.ImagesEntity.ListEntity it =
                            new ResponsePhoneDetailImageviewRoomList.ResultEntity.ImagesEntity.ListEntity();
                    it.setImg(data.getMocoImage().get(i));
                    list.add(it);
                }
                // A new grid adapter is built for every bind from this row's fresh list.
                recyclerView.setAdapter(new PhoneGoodsAdapter(mContext, list));
            }
        };
        frag_exe_list_layout_rcv.setAdapter(baseAdapter);
        //设置点击事件
        frag_exe_list_layout_rcv.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View m, int position) {

            }
        });


        //设置下拉刷新数据
        frag_exe_list_layout_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int page, int pageSize) {
                // page is the page number and pageSize is the page size, passed in that order.
                mPreI.comment(TempLoginConfig.sf_getSueid(), page, pageSize);
            }
        });
        // Runs after setRefreshing, so the listener is in place before the first load is
        // requested.
        frag_exe_list_layout_rcv.forceToRefresh();
        frag_exe_list_layout_rcv.refreshing();
    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View m) {

    }

    @Override
    public void onLoadDataSuccess() {
        // The presenter calls this right after actMineCommentSucess, so the list view is told
        // loading ended only once the data is in the adapter.
        frag_exe_list_layout_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void setTitle(String title) {
        // The argument is ignored and the title is always "我的评价".
        super.setTitle("我的评价");
    }

    /**
     * Left empty, so the presenter's progress calls have no visible effect on this screen.
     */
    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {

    }

    /**
     * Left empty, so failure messages from the presenter, whether a non-1 flag or a request error,
     * are not displayed.
     */
    @Override
    public void toast(String msg) {

    }


    @Override
    public void actMineCommentSucess(ResponseComment data) {
        //判断是不是刷新，是：从第一数据重新加载，不是则添加到集合中
        if (frag_exe_list_layout_rcv.isMore()) {
            baseAdapter.addAll(data.getResult().getData());
        } else {
            // Only a fresh load stores the page count from the response on the list view;
            // load-more pages leave totalPage unchanged.
            frag_exe_list_layout_rcv.totalPage = data.getResult().getPage();
            baseAdapter.getItemCount();
            baseAdapter.setDataList(data.getResult().getData());
        }
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder holder) {
        holder.setTitle("我的评价");
    }

    /**
     * 嵌套图片的适配器
     */
    public class PhoneGoodsAdapter extends ListBaseAdapter<ResponsePhoneDetailImageviewRoomList.ResultEntity.ImagesEntity.ListEntity> {
        private Context mContext;

        /**
         * The given list becomes the adapter's data immediately, so the grid shows the images as
         * soon as it is attached.
         */
        public PhoneGoodsAdapter(Context context, List<ResponsePhoneDetailImageviewRoomList.ResultEntity.ImagesEntity.ListEntity> images) {
            super(context);
            this.mContext = context;
            setDataList(images);
        }

        @Override
        public int getLayoutId() {
            return R.layout.act_mine_comment_imageview_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            SimpleDraweeView mocoImage = holder.getView(R.id.mocoImage);
            // An empty path shows the placeholder, which also clears the image a recycled cell was
            // showing.
            if (!TextUtils.isEmpty(getDataList().get(position).getImg())) {
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(getDataList().get(position).getImg())))
                        .setResizeOptions(new ResizeOptions(200, 200))
                        .setAutoRotateEnabled(true);
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setOldController(mocoImage.getController())
                        .setImageRequest(requestBuilder.build())
                        .build();
                mocoImage.setController(controller);
            } else {
                mocoImage.setImageResource(R.drawable.temp_image_default);
            }
            //动态处理ITEM间距
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Each cell gets a third of the default padding on all four sides, using integer
            // division: 30 px gives 10 px margins and 16 px gives 5 px.
            int margin_horizontal = mContext.getResources().getDimensionPixelSize(R.dimen.padding_size_default);
            if (position % 3 == 0) {
                lp.setMargins(margin_horizontal / 3, margin_horizontal / 3, margin_horizontal / 3, margin_horizontal / 3);
            } else {
                lp.setMargins(margin_horizontal / 3, margin_horizontal / 3, margin_horizontal / 3, margin_horizontal / 3);
            }
            holder.itemView.setLayoutParams(lp);
            //点击事件预览图片
            mocoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies every image in this grid, not only the tapped one, into the
                    // PhotosListEntity type that the preview screen receives.
                    previewImages = new ArrayList<ResponsePhoneDetailImageviewRoomList.ResultEntity.PhotosListEntity>();
                    for (int i = 0; i < getDataList().size(); i++) {
                        ResponsePhoneDetailImageviewRoomList.ResultEntity.PhotosListEntity it = new ResponsePhoneDetailImageviewRoomList.ResultEntity.PhotosListEntity();
                        it.setImg(getDataList().get(i).getImg());
                        previewImages.add(it);
                    }
                    Intent intentPreview = new Intent(mContext, ImagePhonePreviewDelActivity.class);
                    // The cast holds because previewImages was just assigned an ArrayList above.
                    intentPreview.putExtra("extra_image_items", (ArrayList<ResponsePhoneDetailImageviewRoomList.ResultEntity.PhotosListEntity>) previewImages);
                    // Position is the index within this comment's grid, so the preview opens on
                    // the tapped image.
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    mContext.startActivity(intentPreview);
                }
            });
        }
    }

}
