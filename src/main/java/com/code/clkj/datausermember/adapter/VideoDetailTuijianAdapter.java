/*
 * Shows a horizontal-style list of recommended types in a RecyclerView, with one selectable entry
 * highlighted. Rows are inflated from item_act_list_detail and bound from the caller's list of
 * ResponseList results: each row gets a name, a Fresco-loaded image or a default, and a text color
 * that depends on whether its position matches isSelectPostion. Calling setIsSelectPostion rebinds
 * every row so the highlight moves. An optional click listener, if set before binding, is attached
 * to each row and reports the row's current layout position.
 */
package com.code.clkj.datausermember.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseList;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

public class VideoDetailTuijianAdapter extends RecyclerView.Adapter<VideoDetailTuijianAdapter.RelatedGoodsViewHolder> {
    /**
     * Holds the reference passed to the constructor, so changes the caller makes to that list
     * appear here only after a notify call.
     */
    private List<ResponseList.ResultEntity> mItems;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until another position is chosen.
     */
    private int isSelectPostion = 0;

    /**
     * notifyDataSetChanged rebinds every row, which moves the highlight from the old row to the
     * new one in a single call.
     */
    public void setIsSelectPostion(int isSelectPostion) {
        this.isSelectPostion = isSelectPostion;
        notifyDataSetChanged();
    }

    public int getIsSelectPostion() {
        return isSelectPostion;
    }

    public VideoDetailTuijianAdapter(Context context, List<ResponseList.ResultEntity> dataJson){
        mItems = dataJson;
        mContext = context;
    }

    @Override
    public RelatedGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item layout's root are not applied,
        // so the row uses the RecyclerView's default layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_act_list_detail,null,false);
        return new RelatedGoodsViewHolder(v);
    }
    /**
     * Clicks and long clicks both report the row's view and its layout position at the moment of
     * the event.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view,int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; while null, rows get no click handlers.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener reaches only rows bound after this call, because setOnListtener checks for it
     * at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final RelatedGoodsViewHolder holder, int position) {
          // The selected row's title turns orange (#fc9e27) and every other row's title turns grey
          // (#cccccc). For example, with isSelectPostion 2, only the third row is orange.
          if (isSelectPostion==position){
              holder.title.setTextColor(Color.parseColor("#fc9e27"));
          }else {
              holder.title.setTextColor(Color.parseColor("#cccccc"));
          }
          // The name is passed through TempDataUtil.string2NotNull with an empty-string fallback
          // before it is displayed.
          holder.title.setText(TempDataUtil.string2NotNull(mItems.get(position).getMftyName(),""));
        if (!TextUtils.isEmpty(mItems.get(position).getMftyImage())) {
            // The image address is BASE_IMG_URL plus the item's image path, run through
            // makeImageUrl and resized to 400 by 400.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.BASE_IMG_URL+mItems.get(position).getMftyImage())))
                    .setResizeOptions(new ResizeOptions(400, 400)) // 设置图片大小
                    .setAutoRotateEnabled(true) //  设置是否旋转图片
                    .build();

            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.image.getController())
                    .setImageRequest(imageRequest)
                    .build();
            holder.image.setController(controller);
        } else {
            // With no image path, the default drawable replaces whatever a recycled row showed
            // before.
            holder.image.setImageResource(R.drawable.temp_image_default);
        }

        // Handlers are attached again on each bind, replacing those from the row's previous use.
        setOnListtener(holder);
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so that list must not be null when the RecyclerView
        // queries it.
        return mItems.size();
    }

    class RelatedGoodsViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        protected SimpleDraweeView image;

        public RelatedGoodsViewHolder(View itemView) {
            super(itemView);
            image= (SimpleDraweeView) itemView.findViewById(R.id.act_type_imagview);
            title = (TextView) itemView.findViewById(R.id.type_title);
        }
    }
    /**
     * Does nothing when no listener is set.
     */
    protected void setOnListtener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays correct after items shift.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView,layoutPosition);
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered for the same touch.
                    return true;
                }
            });
        }
    }

}
