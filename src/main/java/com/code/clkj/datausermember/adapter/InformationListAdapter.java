/*
 * Binds news items (ResponseIndexzixun source entries) into information_item rows for a
 * ListBaseAdapter list. Each bind reads the item at the given position from the inherited
 * mDataList and fills an image, a "new" badge, a time, a title and a content view. The image comes
 * from Fresco when a path is present and from a bundled default otherwise. The badge and every
 * text view are set on both branches, so nothing from a recycled row's earlier item stays visible.
 */
package com.code.clkj.datausermember.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

//资讯
public class InformationListAdapter extends ListBaseAdapter<ResponseIndexzixun.ResultEntity.SourceEntity> {
    /**
     * Assigned once in the constructor; this class does not read it afterwards.
     */
    private Context mContext;

    public InformationListAdapter(Context context) {
        super(context);
        mContext=context;
    }

    /**
     * Each row is inflated from information_item, which must contain all five ids looked up in
     * onBindItemHolder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.information_item;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The position must be a valid index into the inherited mDataList.
        final ResponseIndexzixun.ResultEntity.SourceEntity item = mDataList.get(position);
        SimpleDraweeView  information_imageview= (SimpleDraweeView)holder.getView(R.id.information_imageview);
        TextView  information_time= (TextView)holder.getView(R.id.information_time);
        TextView  information_title= (TextView)holder.getView(R.id.information_title);
        TextView  information_cotent= (TextView)holder.getView(R.id.information_cotent);
        // This badge is the only view in the row whose visibility changes during binding.
        ImageView  img_new= (ImageView) holder.getView(R.id.img_new);
        // With no image path, no request is made and the default drawable is shown instead.
        if (!TextUtils.isEmpty(item.getSinfImage())) {
            // The request address is BASE_IMG_URL with the image path appended, run through
            // makeImageUrl, then resized to 400 by 400 before it is displayed.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.BASE_IMG_URL+item.getSinfImage())))
                    .setResizeOptions(new ResizeOptions(400, 400)) // 设置图片大小
                    .setAutoRotateEnabled(true) //  设置是否旋转图片
                    .build();

            // The row's existing controller is handed over so Fresco can reuse it when the row is
            // recycled.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(information_imageview.getController())
                    .setImageRequest(imageRequest)
                    .build();
            information_imageview.setController(controller);
        } else {
            // This overwrites an image left by the row's previous item.
            information_imageview.setImageResource(R.drawable.temp_image_default);
        }
        // Only "2" shows the newest badge, and any other value, empty or null too, hides it.
        if  (!TextUtils.isEmpty(item.getIsNewest())) {
           // The comparison is exact text, so "02" or " 2" also hides the badge.
           if (item.getIsNewest().equals("2")){
               img_new.setVisibility(View.VISIBLE);
           }else {
               // GONE frees the badge's layout space, unlike INVISIBLE.
               img_new.setVisibility(View.GONE);
           }
        } else {
            img_new.setVisibility(View.GONE);
        }
        // Time, title and content are each set when non-empty, and cleared otherwise, so a reused
        // row keeps no previous text.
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

}
