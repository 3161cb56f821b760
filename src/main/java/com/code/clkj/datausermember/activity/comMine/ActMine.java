/*
 * Shows the account page: a header with avatar and nickname, plus rows that each open another
 * screen. queryMineData fills the header from a remote request and writes the result straight into
 * the bound views in its own callback. It runs from setListeners and on every onResume, and
 * onRestart calls setListeners again. OnViewClicked routes each bound click by view id and sends
 * the user to ActLogin instead when the login state is false, except for the share icon and the
 * settings row. The progress, toast and title hooks required by the view interface have empty
 * bodies.
 */
package com.code.clkj.datausermember.activity.comMine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;
import com.code.clkj.datausermember.activity.comMineColl.ActMineColl;
import com.code.clkj.datausermember.activity.comMineComment.ActMineComment1;
import com.code.clkj.datausermember.activity.comMineData.ActMineData;
import com.code.clkj.datausermember.activity.comMineFk.ActMineFK;
import com.code.clkj.datausermember.activity.comMineMoney.ActMineMoney;
import com.code.clkj.datausermember.activity.comMineOrder.ActMineOrder;
import com.code.clkj.datausermember.activity.comMineSetting.ActMineSetting;
import com.code.clkj.datausermember.activity.comMineVip.ActMineVip;
import com.code.clkj.datausermember.activity.comShare.ActShare;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.helper.FrescoUtils;
import com.code.clkj.datausermember.response.ResponseActMineDataQuery;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.view.PullScrollView;

public class ActMine extends BaseActivity implements ViewActMinI {

    /**
     * Fields are package-private because the generated binder assigns them directly; making them
     * private would break binding.
     */
    @Bind(R.id.refresh_layout)
    PullScrollView refresh_layout;
    @Bind(R.id.act_mine_login_iv)
    SimpleDraweeView act_mine_login_iv;
    @Bind(R.id.act_mine_login_text)
    TextView act_mine_login_text;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbar_right_iv;

    PreActMinI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_mine_layout);
    }

    @Override
    protected void findViews() {
        refresh_layout.setHeaderViewColor(R.color.white, R.color.white, android.R.color.black);
        refresh_layout.setRefreshProgressStyle(-1);
        // Pulling down only shows the refresh indicator for one second through a Handler posting
        // to the calling thread. It does not call queryMineData, so the header data is refreshed
        // by lifecycle calls, not by the pull.
        refresh_layout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_layout.setRefreshCompleted();
                    }
                }, 1000);
            }
        });
        refresh_layout.refreshWithPull();

        mPreI = new PreActMinImpl(this);
        // Shows the toolbar share icon, whose click opens ActShare.
        toolbar_right_iv.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setListeners() {
        // The only setup here is the first data request; onRestart reuses this method to fetch
        // again.
        queryMineData();
    }

    private void initData() {

    }

    @Override
    protected void bindValues() {

    }

    /**
     * Fetching on every resume updates the header after the user returns from login or profile
     * screens. After a restart, onRestart and then onResume each issue a request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryMineData();
    }

    @OnClick({
            R.id.act_mine_vip_layout,
            R.id.act_mine_money_layout,
            R.id.act_mine_order_layout,
            R.id.act_mine_comment_layout,
            R.id.act_mine_coll_layout,
            R.id.act_mine_fk_layout,
            R.id.act_mine_setting_layout,
            R.id.act_mine_login_iv,
            R.id.toolbar_right_iv,
            R.id.act_mine_login_text})
    @Override
    protected void OnViewClicked(View v) {
        // Every row except settings and share checks sf_getLoginState at click time and opens
        // ActLogin when it is false. For example, tapping the orders row while logged out opens
        // ActLogin rather than ActMineOrder. The avatar and the nickname text both lead to
        // ActMineData.
        switch (v.getId()) {
            case R.id.toolbar_right_iv:
                Intent intent = new Intent(this, ActShare.class);
                startActivity(intent);
                break;
            case R.id.act_mine_login_iv:
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(this, ActMineData.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_mine_vip_layout:
                TempLoginConfig.sf_getLoginState();
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(this, ActMineVip.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_mine_money_layout:
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(this, ActMineMoney.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_mine_order_layout:
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(this, ActMineOrder.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_mine_comment_layout:
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(this, ActMineComment1.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_mine_login_text:
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(this, ActMineData.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_mine_coll_layout:
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(this, ActMineColl.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_mine_fk_layout:
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(this, ActMineFK.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, ActLogin.class);
                    startActivity(i);
                }
                break;
            // Settings opens without a login check, so it is reachable while logged out.
            case R.id.act_mine_setting_layout:
                Intent i = new Intent(this, ActMineSetting.class);
                startActivity(i);
                break;

        }
    }

    /**
     * Android calls onRestart before onStart and onResume, so after a restart the header is
     * requested here and again in onResume.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setListeners();
    }

    /**
     * These view hooks do nothing here, so progress and toast calls have no visible effect on this
     * screen.
     */
    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {

    }

    @Override
    public void toast(String msg) {

    }

    /**
     * The header views are filled in queryMineData's own callback, not here.
     */
    @Override
    public void QueryActMineDataSucess(ResponseActMineDataQuery baseResponse) {
        baseResponse.getResult();
    }

    @Override
    public void setToolbar(ViewHolder viewHolder) {

        viewHolder.setTitle("个人中心", false, true);
        viewHolder.setToolbar_right_iv(R.mipmap.fx_9);
    }


    @Override
    public void setTitle(String title) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, filling the @Bind fields and click listeners
        // through the generated ActMine$$ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void queryMineData() {
        TempLoginConfig.sf_getSueid();

        // Requests account data for the id stored by TempLoginConfig, and the callback updates the
        // views directly rather than going through the presenter.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryMineData(TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseActMineDataQuery>() {
            //运行成功
            @Override
            public void onSucceed(ResponseActMineDataQuery result) {


                // A flag other than 1, or any error, leaves the header as it was, so the previous
                // avatar and nickname stay shown.
                if (result.getFlag() == 1) {
                    // Login state is read when the response arrives, not when the request was
                    // sent. If the user is logged out, the avatar is cleared and the text is set
                    // to a fixed not-logged-in label.
                    if (TempLoginConfig.sf_getLoginState()) {
                        // A placeholder is shown first, so the header has an image while the
                        // remote avatar loads.
                        FrescoUtils.displayImage(act_mine_login_iv, R.mipmap.txbj_2);
                        //图片显示
                        if (!TextUtils.isEmpty(result.getResult().getMuseImage())) {
                            // BaseUriConfig.makeImageUrl turns the stored image path into a full
                            // URL; the image is decoded at about 100 by 100 pixels with EXIF
                            // rotation applied.
                            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(
                                    Uri.parse(BaseUriConfig.makeImageUrl(result.getResult().getMuseImage()))
                            ).setResizeOptions(new ResizeOptions(100, 100))
                                    .setAutoRotateEnabled(true);
                            // Passing the old controller lets Fresco reuse it instead of
                            // allocating a new one on each resume.
                            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                                    .setOldController(act_mine_login_iv.getController())
                                    .setImageRequest(requestBuilder.build())
                                    .build();
                            act_mine_login_iv.setController(controller);
                        } else {
                            act_mine_login_iv.setImageResource(R.mipmap.mortb);
                        }
                        // A null nickname is shown by TextView as empty text.
                        act_mine_login_text.setText(result.getResult().getMuseNickName());
                    } else {
                        FrescoUtils.displayImage(act_mine_login_iv, "");
                        act_mine_login_text.setText("未登录");
                    }

                }
            }

            //运行错误
            @Override
            public void onError(Throwable e) {
            }

            //运行完成
            @Override
            public void onCompleted() {

            }
        });


    }
}
