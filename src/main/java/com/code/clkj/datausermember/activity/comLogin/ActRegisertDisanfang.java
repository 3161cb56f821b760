/*
 * Activity screen that binds a phone number to the account, using PreBangdingImpl as presenter and
 * receiving its results through ViewBangdingI. Tapping the code text validates the phone and
 * requests a key. privateKeySuccess then opens ShowOptionShuruDialog, whose slider captcha joins
 * the drag points and sends them with the key to registerCode. showDialog then starts the
 * countdown and confirms that the code was sent. Tapping the confirm text validates phone, code
 * and password and calls appUseBinding, and appUseBindingSecess saves login flags and finishes.
 * The phone field is shared between the click handler and the dialog's captcha listener.
 */
package com.code.clkj.datausermember.activity.comLogin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.response.TempResp;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.luozm.captcha.Captcha;

import java.util.List;

/**
 * @describe 绑定手机和第三方
 *
 */
public class ActRegisertDisanfang extends BaseActivity implements ViewBangdingI {
    @Bind(R.id.act_login_register_phone_et)
    EditText act_login_register_phone_et;
    @Bind(R.id.act_login_register_code_et)
    EditText act_login_register_code_et;
    @Bind(R.id.act_login_register_password_et)
    EditText act_login_register_password_et;
    @Bind(R.id.act_login_register_code_text)
    TextView act_login_register_code_text;

    /**
     * Captcha dialog from the latest successful privateKey; each success builds a new one, and
     * showDialog or toast dismisses it.
     */
    ShowOptionShuruDialog dialogshuru;
    /**
     * Comma-joined captcha points from the last drag, rebuilt inside Onling before each
     * registerCode call.
     */
    private String dataStr = "";
    private PreBangdingI mPrestener;
    private Dialog mWeiboDialog;
    private TempRegexUtil mTempRegexUtil;
    private TempTimeUtil mTempTimeUtil;
    /**
     * Read from the launching Intent's "museId" extra, so it is null when that extra is absent.
     */
    private String museId = "";

    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("绑定手机", true, true);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_login_register_bangding_layout);
    }

    @Override
    protected void findViews() {
        // Counts down 60000 ms in 1000 ms ticks on the code-request text; it is started only from
        // showDialog, after the code request succeeds.
        mTempTimeUtil = new TempTimeUtil(60000,1000,act_login_register_code_text);
        // The presenter keeps this activity as its ViewBangdingI and calls back into it when each
        // request finishes.
        mPrestener = new PreBangdingImpl(this);
        mTempRegexUtil = new TempRegexUtil();
        museId = getIntent().getStringExtra("museId");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.act_login_register_code_text, R.id.act_login_register_ok_text})
    protected void OnViewClicked(View view) {
        // The phone is re-read and trimmed on every tap, so edits made after an earlier request
        // are picked up.
        switch (view.getId()) {
            case R.id.act_login_register_code_text:
                phone =act_login_register_phone_et.getText().toString().trim();
                // An empty or regex-rejected number stops here with a toast before any request is
                // made.
                if(TextUtils.isEmpty(phone) || !mTempRegexUtil.checkMobile(phone)){
                    showToast("请输入正确的电话号码");
                    return;
                }
                    // This only fetches the captcha key; the code itself is requested later from
                    // the captcha listener, using the phone stored in the field below.
                    mPrestener.privateKey(phone);
                break;
            case R.id.act_login_register_ok_text:
                phone =act_login_register_phone_et.getText().toString().trim();
                code =act_login_register_code_et.getText().toString().trim();
                // The password is not trimmed, unlike phone and code, so it is sent exactly as
                // typed.
                String password = act_login_register_password_et.getText().toString();
                if(TextUtils.isEmpty(phone) || !mTempRegexUtil.checkMobile(phone)){
                    showToast("请输入正确的电话号码");
                    return;
                }
                // Checks run in the order phone, code, password; the first failure shows its toast
                // and returns.
                if(TextUtils.isEmpty(code) ){
                    showToast("请输入验证码");
                    return;
                }
                if(TextUtils.isEmpty(password)){
                    showToast("请输入密码");
                    return;
                }
                // The loading dialog stays up until appUseBindingSecess or dismissPro closes it.
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
                // The account id passed here comes from TempLoginConfig's stored sueid, not from
                // the museId extra.
                mPrestener.appUseBinding(phone, code, TempLoginConfig.sf_getSueid(), password);
                break;
        }
    }

    /**
     * Updated on every tap of either view; the captcha listener reads it when it calls
     * registerCode.
     */
    String phone = "";
    String code = "";

    /**
     * Builds a new dialog on each call; back cancels it, but touching outside does not.
     */
    private void showQuickOptionShuru(String url,String currentAdId) {
        dialogshuru = new ShowOptionShuruDialog(this, url,currentAdId);
        dialogshuru.setCancelable(true);
        dialogshuru.setCanceledOnTouchOutside(false);
        dialogshuru.show();
    }

    @Override
    public void privateKeySuccess(TempResp data) {
        // The server's result string becomes the dialog's key, later sent as testCodeKey together
        // with the captcha points.
        showQuickOptionShuru(data.getResult(), "");
    }

    @Override
    public void showDialog() {
        // Reached after registerCode succeeds: starts the countdown, closes the captcha dialog,
        // and shows a notice whose button only closes it.
        mTempTimeUtil.start();
        dialogshuru.dismiss();
        new AlertDialog.Builder(this)
                .setMessage("验证码已发送，请注意查收")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create().show();
    }

    @Override
    public void appUseBindingSecess(ResponseLoginInfo data) {
        // Adds the login state, the sf_saveIsWXLogin flag and a logs value of "1" to what the
        // presenter already stored, then closes the screen.
        WeiboDialogUtils.closeDialog(mWeiboDialog);
        TempLoginConfig.sf_saveLoginState(true);
        TempLoginConfig.sf_saveIsWXLogin(true);
        TempLoginConfig.sf_saveLogs("1");
        TempLoginConfig.sf_getPassWord();
        finish();

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {
        // Guarded because dismissPro also runs after privateKey and registerCode, which can happen
        // before the confirm tap has created any loading dialog.
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
    }

    @Override
    public void toast(String msg) {
        // Server failure messages arrive here, and any open captcha dialog is closed as well, so
        // after a failed code request the user starts again from the code text.
        showToast(msg);
        if (dialogshuru != null) {
            dialogshuru.dismiss();
        }
    }

    /**
     * Full-width captcha dialog; as an inner class, its listener reads the activity's phone,
     * dataStr and presenter directly.
     */
    public class ShowOptionShuruDialog extends Dialog implements View.OnClickListener {
        private Context context;
        private Captcha captCha;
        private String url_new;

        private ShowOptionShuruDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        @SuppressLint("InflateParams")
        private ShowOptionShuruDialog(Context context, int theme, String url,String currentAdId) {
            super(context, theme);
            this.context = context;
            url_new = url;
            View customizView = getLayoutInflater().inflate(R.layout.mobile_top_up_error_layout, null);
            captCha = (Captcha) customizView.findViewById(R.id.captCha);
            captCha.setCaptchaListener(new Captcha.CaptchaListener() {

                @Override
                public String onAccess(long time) {
                    Toast.makeText(ActRegisertDisanfang.this, "验证成功", Toast.LENGTH_SHORT).show();
                    return "验证通过";
                }

                @Override
                public String onFailed(int failCount) {
                    // Resets the slider after a failed attempt; the returned text goes back to the
                    // captcha view.
                    captCha.reset(false);
                    return "验证失败";
                }

                @Override
                public String onMaxFailed() {
                    return "可以走了";
                }


                // Receives the drag's recorded points and joins each point's string form with
                // commas; for example, points 12, 15 and 20 become "12,15,20", which is sent with
                // the phone and key to registerCode.
                @Override
                public List<String> Onling(List points) {
                    dataStr = "";
                    for(int i =0;i<points.size();i++){
                        String data = points.get(i)+"";
                        dataStr +=  data;
                        dataStr += ",";
                    }
                    // Drops the trailing comma left by the loop; with no points, dataStr stays
                    // empty and nothing is cut.
                    if(dataStr.endsWith(",")){
                        dataStr = dataStr.substring(0,dataStr.length() - 1);
                    }
                    mPrestener.registerCode(phone, url_new, dataStr);
                    return points;

                }

            });
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.setContentView(customizView);//最后一步
        }

        public ShowOptionShuruDialog(Context context,String url,String currentAdId) {
            // Every caller of the public constructor gets the quick_option_dialog style.
            this(context, R.style.quick_option_dialog,url,currentAdId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Once the window exists, it is centred and set to the default display's full width.
            getWindow().setGravity(Gravity.CENTER);
            WindowManager m = getWindow().getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = d.getWidth();
            getWindow().setAttributes(p);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
