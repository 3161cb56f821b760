/*
 * Binds the user's saved entries (ResponseCollect data items) into collection_item rows for a
 * ListBaseAdapter list. For each position, onBindItemHolder takes the item from the inherited
 * mDataList and fills three views. The image is loaded through Fresco when there is an image path,
 * and a bundled default is shown when there is not. Title and content go through CyColorTextView's
 * two-argument setText and are cleared when empty.
 */
package com.code.clkj.datausermember.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseCollect;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempWidgit.CyColorTextView;

//我的收藏
public class CllectionListAdapter extends ListBaseAdapter<ResponseCollect.ResultEntity.DataEntity> {
    /**
     * Kept from the constructor; nothing in this class reads it after that.
     */
    private Context mContext;

    public CllectionListAdapter(Context context) {
        super(context);
        mContext=context;
    }

    /**
     * ListBaseAdapter inflates this layout for each row, so the view ids used in onBindItemHolder
     * must exist in collection_item.
     */
    @Override
    public int getLayoutId() {
        return R.layout.collection_item;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The position indexes the inherited mDataList directly, so it must be inside that list's
        // current size.
        final ResponseCollect.ResultEntity.DataEntity item = mDataList.get(position);
        SimpleDraweeView  collect_image= (SimpleDraweeView)holder.getView(R.id.colloct_imageview);
        CyColorTextView collect_title= (CyColorTextView)holder.getView(R.id.colloct_title);
        CyColorTextView collect_content= (CyColorTextView)holder.getView(R.id.colloct_content);
        // An empty or null image path skips the network request and takes the default drawable
        // branch.
        if (!TextUtils.isEmpty(item.getSinfImage())) {
            // The full address is BASE_IMG_URL followed by the item's image path, passed through
            // makeImageUrl and then parsed into the Uri Fresco loads.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.BASE_IMG_URL+item.getSinfImage())))
                    .setResizeOptions(new ResizeOptions(400, 400)) // 设置图片大小
                    .setAutoRotateEnabled(true) //  设置是否旋转图片
                    .build();

            // Passing the view's current controller lets Fresco reuse it for a recycled row
            // instead of building a new one.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(collect_image.getController())
                    .setImageRequest(imageRequest)
                    .build();
            collect_image.setController(controller);
        } else {
            // This replaces any image a recycled row still shows from its previous item.
            collect_image.setImageResource(R.drawable.temp_image_default);
        }
        if  (!TextUtils.isEmpty(item.getSinfName())) {
            // This uses CyColorTextView's two-argument setText. An empty or null name clears the
            // text a reused row still holds.
            collect_title.setText(item.getSinfName(),"电工");
        } else {
            collect_title.setText("");
        }
        if (!TextUtils.isEmpty(item.getSinfContent())) {
            // Content is set the same way as the title, and empty or null content is cleared so a
            // reused row shows nothing old.
            collect_content.setText(item.getSinfContent(),"电工");
        } else {
            collect_content.setText("");
        }
    }

}
