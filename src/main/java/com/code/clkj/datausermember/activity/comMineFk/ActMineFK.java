/*
 * Feedback screen: it reads free text and a contact entry, checks that both are non-empty after
 * trimming, and passes them to the presenter with the logged-in user id and a source value. The
 * presenter calls back into this activity to show and hide the loading dialog and to toast errors.
 * On success it toasts the server message and closes the screen. The presenter is created in
 * setListeners, which must run before a submit click reaches OnViewClicked.
 */
package com.code.clkj.datausermember.activity.comMineFk;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempCharacterUtils;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 意见反馈
 *
 */
public class ActMineFK extends BaseActivity implements ViewActMineFKI {

    @Bind(R.id.comtenxt)
    EditText comtenxt;
    @Bind(R.id.phone)
    EditText phone;

    private String mfeeContent = "";
    private String mfeeContactType = "";
    /**
     * Source value passed with every submission; nothing here changes it.
     */
    private String mfeeType = "1";// 来源

    /**
     * Holds the dialog created by showPro so dismissPro can close it; stays null until the first
     * request.
     */
    private Dialog mWeiboDialog;
    private PreActMineFKI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_feedback);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mPreI = new PreActMineFKImpl(this);
    }

    @Override
    protected void bindValues() {
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder holder) {
        holder.setTitle("意见反馈");
    }

    @Override
    @OnClick({R.id.bottom_btn})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bottom_btn:
                // Both inputs are trimmed, so text made only of spaces counts as empty and is
                // rejected below.
                mfeeContent = comtenxt.getText().toString().trim();
                mfeeContactType = phone.getText().toString().trim();
                // Content is checked first, so when both fields are blank only the content prompt
                // is shown.
                if (TempCharacterUtils.isNullOrEmpty(mfeeContent)) {
                    showToast("请输入内容");
                    return;
                }
                if (TempCharacterUtils.isNullOrEmpty(mfeeContactType)) {
                    showToast("请输入联系方式");
                    return;
                }
                // Reached only when both checks pass; the user id is read from the stored login
                // config.
                mPreI.saveFeedBack(TempLoginConfig.sf_getSueid(), mfeeContent, mfeeContactType, mfeeType);
                break;
        }
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void showPro() {
        // Each call creates a new dialog and overwrites the reference, so dismissPro can close
        // only the latest one.
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ActMineFK.this, "加载中...");
    }

    @Override
    public void dismissPro() {
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void saveFeedBackSucess(TempResponse data) {
        showToast(data.getMsg());
        // After the server message is shown, the activity finishes and leaves the feedback screen.
        this.finish();
    }

}
