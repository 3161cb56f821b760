/*
 * Binds search results (ResponseIndexzixun source entries) into rows that reuse the
 * collection_item layout, through a ListBaseAdapter. Each bind loads the item's image through
 * Fresco, or shows a bundled default, and sets the name and content. Unlike the collection
 * adapter, the text views are treated as plain TextViews and are set without an emptiness check.
 */
package com.code.clkj.datausermember.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseIndexzixun;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;

//搜索结果页
public class SearchListAdapter extends ListBaseAdapter<ResponseIndexzixun.ResultEntity.SourceEntity> {
    /**
     * Set in the constructor and not read again in this class.
     */
    private Context mContext;

    public SearchListAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public int getLayoutId() {
        // This is the same layout the collection list uses, so the colloct_* ids looked up below
        // come from it.
        return R.layout.collection_item;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The position indexes the inherited mDataList and must be within its size.
        final ResponseIndexzixun.ResultEntity.SourceEntity item = mDataList.get(position);
        SimpleDraweeView  collect_image= (SimpleDraweeView)holder.getView(R.id.colloct_imageview);
        TextView  collect_title= (TextView)holder.getView(R.id.colloct_title);
        TextView collect_content= (TextView)holder.getView(R.id.colloct_content);
        // An empty or null image path falls through to the default drawable, which also replaces
        // any picture left on a recycled row.
        if (!TextUtils.isEmpty(item.getSinfImage())) {
            // The request address is BASE_IMG_URL followed by the image path, processed by
            // makeImageUrl, with the decoded image resized to 400 by 400.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.BASE_IMG_URL+item.getSinfImage())))
                    .setResizeOptions(new ResizeOptions(400, 400)) // 设置图片大小
                    .setAutoRotateEnabled(true) //  设置是否旋转图片
                    .build();

            // Giving the builder the row's current controller lets Fresco reuse it when the view
            // is recycled.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(collect_image.getController())
                    .setImageRequest(imageRequest)
                    .build();
            collect_image.setController(controller);
        } else {
            collect_image.setImageResource(R.drawable.temp_image_default);
        }
        // These are set unconditionally. A null name or content shows as empty text.
        collect_title.setText(item.getSinfName());
        collect_content.setText(item.getSinfContent());
    }

}
