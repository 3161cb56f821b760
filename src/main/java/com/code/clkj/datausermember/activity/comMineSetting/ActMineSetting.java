/*
 * Settings screen that shows the service phone number fetched from the server, the app version,
 * and a logout button only when the user is logged in. Taps on the phone, about, update, cache and
 * logout rows all arrive in onViewClicked. Depending on the row, it dials, opens the about screen,
 * checks for updates, asks before clearing the cache, or logs out and closes the screen. The
 * pull-to-refresh layout reloads nothing; it only ends its spinner after one second. The phone
 * number is requested from findViews.
 */
package com.code.clkj.datausermember.activity.comMineSetting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comAboutUs.ActAboutUs;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.module.tempUpdate.UpDateChecker;
import com.code.clkj.datausermember.response.ResponseAboutUs;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempConfig.TempSdCardConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempDataCleanManager;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lf.tempcore.view.DataClearManger;
import com.lf.tempcore.view.PullScrollView;

import java.io.File;

public class ActMineSetting extends BaseActivity {
    @Bind(R.id.refresh_layout)
    PullScrollView refresh_layout;
    @Bind(R.id.act_login_mine_setting_phone_text)
    TextView act_login_mine_setting_phone_text ;
    @Bind(R.id.act_mine_setting_update_text)
    TextView act_mine_setting_update_text ;
    @Bind(R.id.act_mine_setting_cache_text)
    TextView act_mine_setting_cache_text ;
    @Bind(R.id.act_login_mine_setting_ok_text)
    TextView act_login_mine_setting_ok_text ;
    /**
     * Created in setListeners; the update row's click handler depends on it.
     */
    private UpDateChecker upDateChecker;
    /**
     * Replaced by a new dialog on every showDialog call; the two button handlers dismiss whichever
     * dialog was created last.
     */
    private AlertDialog mCommitDialog;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_mine_setting_layout);
    }
    @Override
    protected void findViews() {
        refresh_layout.setHeaderViewColor(R.color.colorAccent, R.color.black, android.R.color.white);

        refresh_layout.setRefreshProgressStyle(-1);
        refresh_layout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                //实际项目里，网络请求数据一般都在onRefresh()中处理，处理完后调用 setRefreshCompleted()
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refresh_layout.setRefreshCompleted();
                    }
                }, 1000);
            }
        });
        refresh_layout.refreshWithPull();


        // The logout button is visible only while the stored login state is true; otherwise it is
        // removed from the layout.
        if (TempLoginConfig.sf_getLoginState()){
            act_login_mine_setting_ok_text.setVisibility(View.VISIBLE);
        }else {
            act_login_mine_setting_ok_text.setVisibility(View.GONE);
        }
        // Fills in the phone text asynchronously; until the reply arrives, the view keeps its
        // layout text.
        queryServicePhone();
    }

    @Override
    protected void setListeners() {
        upDateChecker = new UpDateChecker(this);
        // The label is the fixed prefix followed by the version name that UpDateChecker reports
        // for this app.
        act_mine_setting_update_text.setText("当前版本：V"+UpDateChecker.getAppVersionName(this));
    }
    @Override
    protected void bindValues() {

    }
    @Override
    protected void OnViewClicked(View v) {

    }
    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("设置") ;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds fields and click handlers to views in the current content view; any bound id
        // missing from it makes the bind fail.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.act_mine_setting_phone_layout,R.id.act_mine_setting_aboutus_layout,R.id.act_mine_setting_update_layout,R.id.act_mine_setting_cache_layout,R.id.act_login_mine_setting_ok_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_mine_setting_phone_layout://拨打电话
                // Dials whatever number the text view currently shows. Until queryServicePhone succeeds, that
                // is the layout's own text.
                Uri uri = Uri.parse("tel:"+act_login_mine_setting_phone_text.getText().toString().trim());
                Intent i = new Intent(Intent.ACTION_DIAL, uri);
                // startActivity below runs whether or not the permission is granted. ACTION_DIAL
                // opens the dialer with the number filled in rather than placing the call.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE}, 100);
                }
                startActivity(i);
                break ;
            case R.id.act_mine_setting_aboutus_layout://关于我们
                Intent intent  = new Intent(this,ActAboutUs.class) ;
                startActivity(intent);
                break ;
            case R.id.act_mine_setting_update_layout://更新检查
                upDateChecker.checkForUpdate(true);
                break ;
            case R.id.act_mine_setting_cache_layout://缓存清理
                showDialog() ;
                break ;
            case R.id.act_login_mine_setting_ok_text://退出登录
                // Logout only clears the stored login flag and closes this screen; nothing else
                // that is stored gets reset here.
                TempLoginConfig.sf_saveLoginState(false);
                finish();
                break ;
        }
    }
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_clear_cache_layout, null);
        Button mQuit = (Button) view.findViewById(R.id.dialog_clear_cache_quit);
        Button mCommit = (Button) view.findViewById(R.id.dialog_clear_cache_commit);
        mCommitDialog = new AlertDialog.Builder(this).setView(view).create();
        mCommitDialog.show();

        mQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which QuickClickUtils.checkClick returns true is ignored and leaves
                // the dialog open.
                if (QuickClickUtils.checkClick())
                    return;
                mCommitDialog.dismiss();
            }
        });
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick())
                    return;
                TempDataCleanManager cleanManager = new TempDataCleanManager();
                // App data is cleaned, and success shown, only when deleting the cache directory
                // returns true.
                if (cleanManager.deleteDir(new File(TempSdCardConfig.SDCARD_CACHE_PATH))) {
                    DataClearManger.cleanApplicationData(getApplicationContext());
                    showToast("缓存清理成功");
                } else {
                    showToast("缓存清理失败");
                }
                // The dialog closes whether cleaning succeeded or failed.
                mCommitDialog.dismiss();
            }
        });

    }

    public void queryServicePhone(){
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).aboutUs(), new TempRemoteApiFactory.OnCallBack<ResponseAboutUs>() {

            @Override
            public void onSucceed(ResponseAboutUs data) {
                // Only a flag of 1 updates the number; other flags, and errors below, leave the
                // current text as it is.
                if(data.getFlag()==1){
                    act_login_mine_setting_phone_text.setText(data.getResult().getProTel());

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
