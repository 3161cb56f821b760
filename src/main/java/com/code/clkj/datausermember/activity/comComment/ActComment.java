/*
 * Lets the user rate an order with a star level, a required text comment and up to four photos.
 * Each picked photo is uploaded at once. On success, the title the server returns is kept in
 * mImageNames and a thumbnail is inserted into the image strip. Submit checks the rating and the
 * text, then sends the intent's order id, the stored login credentials, the text, the comma-joined
 * photo names and the rounded-up star level. The screen closes only when the reply's flag is 1,
 * and every request shows a loading dialog through LoadingCallBack.
 */
package com.code.clkj.datausermember.activity.comComment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.response.ResponseUploadUEImg;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.widget.GlideImageLoader;
import com.code.clkj.datausermember.widget.RatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 评价师傅：选星级、写评价、可加图片（选好即上传），提交成功后关闭。
 * 订单号来自 extra "mocoOrderId"
 */
public class ActComment extends BaseActivity {

    /**
     * Matched in onActivityResult to recognise the image picker's result.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    /**
     * Checked against uploaded names, not picked images, so a photo whose upload failed does not
     * count toward the limit.
     */
    private static final int MAX_IMAGE_COUNT = 4;

    @Bind(R.id.act_comment_star)
    RatingBar act_comment_star;
    @Bind(R.id.act_comment_content)
    EditText act_comment_content;
    @Bind(R.id.act_comment_images)
    LinearLayout act_comment_images;

    /**
     * Read once from the intent; if the extra is absent it stays null and is passed to the submit
     * request as null.
     */
    private String mocoOrderId;
    /**
     * 已上传图片的文件名，提交时用逗号连接
     */
    private final ArrayList<String> mImageNames = new ArrayList<>();
    /**
     * Holds the dialog of the most recently constructed LoadingCallBack; each new callback
     * replaces it.
     */
    private Dialog mWeiboDialog;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_comment_layout);
        mocoOrderId = getIntent().getStringExtra("mocoOrderId");
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder holder) {
        holder.setTitle("评价师傅");
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        act_comment_star.setClickable(true);
        // ImagePicker is a singleton, so its Glide loader is set here before the add-image button
        // can open ImageGridActivity.
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.act_comment_add_image, R.id.act_comment_submit})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_comment_add_image:
                // With four names already stored, a fifth tap only shows the toast and the picker
                // is not opened.
                if (mImageNames.size() >= MAX_IMAGE_COUNT) {
                    showToast("最多添加" + MAX_IMAGE_COUNT + "张图片");
                    return;
                }
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
                break;
            case R.id.act_comment_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives a different result code, so the extras are read only when
        // items came back.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first selected item is uploaded; any other selected items are ignored.
            uploadImage(new File(images.get(0).path));
        }
    }

    /**
     * 上传一张图片，成功后记下文件名并显示缩略图
     */
    private void uploadImage(final File file) {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("file0\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).uploadUEImg(bodyMap),
                new LoadingCallBack<ResponseUploadUEImg>() {
                    @Override
                    public void onSucceed(ResponseUploadUEImg data) {
                        // An upload counts only when state is exactly "SUCCESS" and a non-empty
                        // title comes back; that title is the name later joined into the submit
                        // request.
                        if ("SUCCESS".equals(data.getState()) && !TextUtils.isEmpty(data.getTitle())) {
                            // The name and the thumbnail are added together, so thumbnails in the
                            // strip stay in the same order as mImageNames.
                            mImageNames.add(data.getTitle());
                            addThumbnail(file);
                        } else {
                            showToast("图片上传失败，请重试");
                        }
                    }
                });
    }

    private void addThumbnail(File file) {
        // Converts 56dp and 4dp to pixels; at density 3.0 this gives a 168 px square with 12 px
        // margins.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        // Relies on the add-image view being the last child of act_comment_images, because each
        // thumbnail is inserted at childCount - 1.
        SimpleDraweeView thumbnail = new SimpleDraweeView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        // 加在“添加图片”按钮前面
        act_comment_images.addView(thumbnail, act_comment_images.getChildCount() - 1, params);
        thumbnail.setImageURI(Uri.fromFile(file));
    }

    private void submit() {
        // Rounds the star value up: 3.5 becomes 4 and 0.2 becomes 1, so only a value of 0 stays
        // below 1.
        int level = (int) Math.ceil(act_comment_star.getStar());
        String content = act_comment_content.getText().toString().trim();
        // The rating is checked before the text, so when both are missing only the rating toast
        // appears.
        if (level < 1) {
            showToast("请选择评分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
            return;
        }
        // Photos are optional: with none uploaded, join gives an empty string, and two names a and
        // b give "a,b".
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveMallOrderComment(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), mocoOrderId,
                                content, TextUtils.join(",", mImageNames), String.valueOf(level)),
                new LoadingCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // The server message is shown whether or not the comment was accepted;
                        // only flag 1 closes the screen, otherwise the user can edit and submit
                        // again.
                        showToast(data.getMsg());
                        if (data.getFlag() == 1) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 创建时显示加载框，请求结束时关闭；失败时提示
     */
    private abstract class LoadingCallBack<T> implements TempRemoteApiFactory.OnCallBack<T> {
        /**
         * The dialog appears as soon as the callback is constructed, which is just before
         * executeMethod is entered.
         */
        LoadingCallBack() {
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ActComment.this, "加载中...");
        }

        @Override
        public void onCompleted() {
            // onError closes the dialog as well, so it goes away on either ending.
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }

        @Override
        public void onError(Throwable e) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
            // ExceptionEngine turns the throwable into a message for the user.
            showToast(ExceptionEngine.handleException(e).message);
        }
    }
}
