/*
 * Withdrawal screen that collects an amount and a bank account (holder name, number, opening bank)
 * and submits them through a presenter. On submit it parses the amount, and it refuses anything
 * below 100 before calling the presenter with the stored login credentials. The presenter then
 * calls back into the view methods: loading dialog on and off, a toast for a failure message, and
 * tiXianSucess, which shows the server message and closes the screen.
 */
package com.code.clkj.datausermember.activity.comTixian;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.response.ResponseTiXian;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;

public class ActTixian extends BaseActivity implements ViewActTixianI {


    @Bind(R.id.mwapPrice)
    EditText mwapPrice;
    @Bind(R.id.mwapAccountName)
    EditText mwapAccountName;
    @Bind(R.id.mwapAccountNumber)
    EditText mwapAccountNumber;
    @Bind(R.id.mwapOpenBank)
    EditText mwapOpenBank;
    /**
     * Created in setListeners, so it exists before any click reaches OnViewClicked.
     */
    private PreActTixianI mPreI;
    private Dialog mWeiboDialog;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_tixian_layout);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mPreI = new PreActTixianImpl(this);
    }

    @Override
    protected void bindValues() {
    }


    @OnClick({R.id.act_login_btn})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_login_btn:
                // The trimmed text, not the parsed number, is what gets sent to the server.
                final String wapPrice = mwapPrice.getText().toString().trim();
                // an empty or malformed amount counts as below the minimum
                double price;
                try {
                    price = Double.valueOf(wapPrice);
                } catch (NumberFormatException e) {
                    price = 0;
                }
                // Examples: "99.5" and "" (parsed as 0) are rejected with a toast; "100" passes.
                if (100 > price) {
                    showToast("提现金额不能小于100元");
                    return;
                }
                // The account fields are sent trimmed, with no checks here.
                final String wapAccountName = mwapAccountName.getText().toString().trim();
                final String wapAccountNumber = mwapAccountNumber.getText().toString().trim();
                final String wapOpenBank = mwapOpenBank.getText().toString().trim();
                // User id, password and online key come from the saved login state.
                mPreI.Tixian(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPassWord(),
                        TempLoginConfig.sf_getOnLineKey(),wapPrice,wapAccountName,wapAccountNumber,wapOpenBank);
                break;
        }
    }



    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("提现");
    }

    @Override
    public void tiXianSucess(ResponseTiXian data) {
        // Shows the server's message, then finish closes the screen.
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void showPro() {
        // Each call creates a new dialog and keeps only the latest in mWeiboDialog.
        mWeiboDialog =  WeiboDialogUtils.createLoadingDialog(this, "加载中...");
    }

    @Override
    public void dismissPro() {
        // Guards against dismissPro running before showPro has made a dialog.
        if(mWeiboDialog!=null){
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }
}
