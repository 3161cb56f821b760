/*
 * Share screen that loads share text, link and thumbnail from the server and posts them as a web
 * card through the Umeng share SDK. findViews starts the fetch, and a successful response
 * overwrites the default title, content, link and image fields. Each of the four rows picks a
 * fixed platform (WEIXIN, WEIXIN_CIRCLE, QQ, QZONE), builds the thumbnail from the current image
 * URL and hands everything to performShare. An optional external OnShareResultListener is told
 * which platform was picked and then receives the SDK callbacks; without one, the built-in
 * listener shows result toasts.
 */
package com.code.clkj.datausermember.activity.comShare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.module.tempUpdate.ResponseShare;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ActShare extends BaseActivity {
    /**
     * Empty until share() succeeds, so a tap before the fetch returns shares with an empty link.
     */
    String mShareUrl = "";
    /**
     * Default title, used until the server supplies one.
     */
    String mTitle = "哒哒电工";
    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("分享");
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_share_layout);
    }

    @Override
    protected void findViews() {
        share();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }
    /**
     * Default description, replaced by the server's content on a successful fetch.
     */
    String mShareContent = "哒哒电工优质服务";
    @OnClick({R.id.more_help, R.id.more_about_us, R.id.more_clean_cache, R.id.more_update})
    @Override
    protected void OnViewClicked(View v) {
        // Rebuilt on every tap so that it picks up an image URL the fetch may have set after the
        // screen opened.
        mImage = new UMImage(this, image);
        switch (v.getId()) {
            case R.id.more_help:
                // The external listener, if any, hears of the platform choice before the share
                // starts, and it also receives the share result.
                if (mOnShareResultListener != null) {
                    mOnShareResultListener.sharePlatformClicked(SHARE_MEDIA.WEIXIN);
                }
                performShare(this, SHARE_MEDIA.WEIXIN, mShareUrl,
                        mTitle, mShareContent, mImage, mOnShareResultListener);
                break;
            case R.id.more_about_us:
                if (mOnShareResultListener != null) {
                    mOnShareResultListener.sharePlatformClicked(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                performShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, mShareUrl,
                        mTitle, mShareContent, mImage, mOnShareResultListener);
                break;
            case R.id.more_clean_cache:
                if (mOnShareResultListener != null) {
                    mOnShareResultListener.sharePlatformClicked(SHARE_MEDIA.QQ);
                }
                performShare(this, SHARE_MEDIA.QQ, mShareUrl,
                        mTitle, mShareContent, mImage, mOnShareResultListener);
                break;
            case R.id.more_update:
                if (mOnShareResultListener != null) {
                    mOnShareResultListener.sharePlatformClicked(SHARE_MEDIA.QZONE);
                }
                performShare(this, SHARE_MEDIA.QZONE, mShareUrl,
                        mTitle, mShareContent, mImage, mOnShareResultListener);
                break;
        }
    }

    private UMImage mImage;

    /**
     * Builds a UMWeb card (link, title, thumbnail, description) and starts the share on the given
     * platform; the title is also sent as plain text.
     */
    private void performShare(Context cxt, SHARE_MEDIA platform, String shareUrl,
                              final String title, String shareContent,
                              final UMImage media,
                              OnShareResultListener mOnShareResultListener) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(media);  //缩略图
        web.setDescription(shareContent);//描述
        // The cast needs an Activity; every caller shown passes this activity.
        new ShareAction((Activity) cxt)
                .setPlatform(platform)
                .setCallback(mOnShareResultListener == null ? umShareListener : mOnShareResultListener)
                .withText(title)
                .withMedia(web)
                .share();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Favourites get a "收藏成功" toast and all other platforms a "分享成功" toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ActShare.this, platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ActShare.this, platform + " 分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ActShare.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ActShare.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Passes an activity result to UMShareAPI so the SDK can finish a share that returned from
     * another app; it is not an override, so a caller must invoke it.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public OnShareResultListener getOnShareResultListener() {
        return mOnShareResultListener;
    }

    public void setOnShareResultListener(OnShareResultListener onShareResultListener) {
        mOnShareResultListener = onShareResultListener;
    }

    /**
     * Null by default, in which case clicks skip the platform notification and performShare uses
     * umShareListener.
     */
    private OnShareResultListener mOnShareResultListener;

    /**
     * Extends the SDK listener with a hook that fires as soon as a platform row is tapped.
     */
    public interface OnShareResultListener extends UMShareListener {
        void sharePlatformClicked(SHARE_MEDIA platform);
    }



    /**
     * Full thumbnail URL; empty until the fetch succeeds.
     */
    String image = "";
    /**
     * Requests the share settings with argument "1". Only a flag of 1 updates the fields; any
     * other flag, or an error, leaves the defaults in place.
     */
    private void share() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getShare("1"),
                new TempRemoteApiFactory.OnCallBack<ResponseShare>() {

                    @Override
                    public void onSucceed(ResponseShare data) {
                        if(data.getFlag() == 1){
                            // The server returns a relative image path, so the base image URL is
                            // put in front of it.
                            image = BaseUriConfig.BASE_IMG_URL+data.getResult().getImage();
                            mTitle = data.getResult().getTitle();
                            mShareContent = data.getResult().getContent();
                            mShareUrl = data.getResult().getAndroid();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


}
