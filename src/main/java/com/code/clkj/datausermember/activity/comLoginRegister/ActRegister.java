/*
 * Runs the registration screen: it reads phone, code and password from the form, checks them, and
 * hands all network work to a presenter that answers through the ViewActRegisterI callbacks.
 * Getting a code is a chain. Tapping the code text asks the presenter for a key for the phone, and
 * success opens a slider-captcha dialog built from that key. Finishing the slide sends the joined
 * track, the phone and the key to request the code, and on success the dialog closes, the
 * countdown starts and a notice appears. Submitting shows a loading dialog and registers, and on
 * success the activity closes itself and the activities tracked by AppManager.
 */
package com.code.clkj.datausermember.activity.comLoginRegister;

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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.response.TempResp;
import com.lf.tempcore.comApp.AppManager;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.luozm.captcha.Captcha;

import java.util.List;

public class ActRegister extends BaseActivity implements ViewActRegisterI {
    @Bind(R.id.act_login_register_phone_et)
    EditText act_login_register_phone_et;
    @Bind(R.id.act_login_register_code_et)
    EditText act_login_register_code_et;
    @Bind(R.id.act_login_register_pwd_et)
    EditText act_login_register_pwd_et;
    @Bind(R.id.act_login_register_code_text)
    TextView act_login_register_code_text;
    @Bind(R.id.person)
    RadioButton person;
    @Bind(R.id.business)
    RadioButton business;
    private PreActRegisterI mPrestener;
    /**
     * Passed to registerCode from the captcha callback; nothing in this class changes it from "1".
     */
    private String type = "1";
    private TempTimeUtil mTempTimeUtil;//计时器

    private TempRegexUtil mTempRegexUtil;

    private Dialog mWeiboDialog;//对话框

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_login_register_layout);
    }

    @Override
    protected void findViews() {
        // The timer is given the code text view, a total of 60 * 1000 = 60000 ms and a 1000 ms
        // step, and it is started only from showDialog once a code has been sent.
        mTempTimeUtil = new TempTimeUtil(60 * 1000, 1000, act_login_register_code_text);
        mPrestener = new PreActRegisterImpl(this);
        mTempRegexUtil = new TempRegexUtil();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
    }

    /**
     * These are fields, not locals, because the captcha callback reads phone later when it
     * requests the code; it uses the value captured at the last code-text tap, not whatever the
     * input holds at that moment.
     */
    String phone = "";
    String code = "";
    String pwd = "";

    @Override
    @OnClick({R.id.act_login_register_ok_text, R.id.act_login_register_code_text})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_login_register_code_text:
                phone = act_login_register_phone_et.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !mTempRegexUtil.checkMobile(phone)) {
                    showToast("请输入正确的电话号码");
                    return;
                }
                // No loading dialog is created on this path; the reply arrives in
                // privateKeySuccess or toast.
                mPrestener.privateKey(phone);
                break;
            case R.id.act_login_register_ok_text:
                phone = act_login_register_phone_et.getText().toString().trim();
                code = act_login_register_code_et.getText().toString().trim();
                pwd = act_login_register_pwd_et.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !mTempRegexUtil.checkMobile(phone)) {
                    showToast("请输入正确的电话号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // The loading dialog is created before the request so that toast, dismissPro and
                // userLoginSucess have a dialog to close, and userLoginSucess finishes the screen
                // only when this reference is set.
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ActRegister.this, "加载中...");
                // Only the last argument differs: "2" when the person button is checked and "1"
                // otherwise, which includes the case where neither button is checked.
                if (person.isChecked()) {
                    mPrestener.appUserRegister(phone, code, pwd, "1", "2");
                } else {
                    mPrestener.appUserRegister(phone, code, pwd, "1", "1");
                }
                break;

        }
    }

    @Override
    public void setToolbar(ViewHolder  holder) {
        holder.setTitle("注册", true, true);
    }

    @Override
    public void toast(String message) {
        // Used for both success and failure replies, so it also closes the loading dialog and any
        // captcha dialog that is still open.
        showToast(message);
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
        if (dialogshuru != null) {
            dialogshuru.dismiss();
        }

    }


    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
    }

    @Override
    public void showDialog() {
        // Reached after a code request succeeds: the captcha dialog is closed, the countdown on
        // the code text starts, and a confirmation is shown that the user must tap away.
        dialogshuru.dismiss();
        mTempTimeUtil.start();
        new AlertDialog.Builder(ActRegister.this)
                .setMessage("验证码已发送，请注意查收")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    @Override
    public void toLoginAct(String phone) {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void userLoginSucess(ResponseLoginInfo data) {
        // toast also closes the loading dialog, but the field keeps its reference, so the check
        // below still passes and finish and finishAllActivity1 run whenever a loading dialog was
        // created.
        toast(data.getMsg());
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
            finish();
            AppManager.getAppManager().finishAllActivity1();

        }
    }

    /**
     * 显示滑块验证对话框
     *
     * @param url
     */
    private void showQuickOptionShuru(String url, String adid) {
        // Each key that arrives builds a new dialog in place of any earlier one; this field is the
        // dialog that toast and showDialog dismiss.
        dialogshuru = new ShowOptionShuruDialog(this, url, adid);
        dialogshuru.setCancelable(true);// 点击后退按钮可以取消
        dialogshuru.setCanceledOnTouchOutside(false);// 点击屏幕其他地方Dialog不消失
        dialogshuru.show();
    }

    ShowOptionShuruDialog dialogshuru;

    @Override
    public void privateKeySuccess(TempResp data) {
        // The server's result becomes the dialog's url_new, which is later sent back with the
        // captcha track; adid is passed empty and the dialog does not use it.
        showQuickOptionShuru(data.getResult(), "");
    }

    @Override
    public void setTitle(String title) {

    }

    //验证码
    private String dataStr;

    /**
     * Slider-captcha dialog whose track callback starts the code request, using the activity's
     * phone, type and presenter.
     */
    public class ShowOptionShuruDialog extends Dialog implements View.OnClickListener {
        private String url_new;

        private Captcha captCha;
        private Context context;

        private ShowOptionShuruDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        @SuppressLint("InflateParams")
        private ShowOptionShuruDialog(Context context, int theme, String url, String adid) {
            super(context, theme);
            this.context = context;
            this.url_new = url;
            // Inflated with a null parent because it becomes the dialog's whole content; the title
            // feature is requested before setContentView, since Android requires that order.
            View contentView = getLayoutInflater().inflate(R.layout.mobile_top_up_error_layout, null);
            captCha = (Captcha) contentView.findViewById(R.id.captCha);
            captCha.setCaptchaListener(new Captcha.CaptchaListener() {
                @Override
                public String onAccess(long time) {
                    return "验证通过";
                }

                @Override
                public String onFailed(int count) {
                    // Resetting after each failure lets the user slide again.
                    captCha.reset(false);
                    return "验证失败";
                }

                @Override
                public String onMaxFailed() {
                    return "可以走了";
                }

                @Override
                public List<String> Onling(List list) {
                    // 将滑动轨迹拼成逗号分隔的字符串
                    dataStr = "";
                    // Appends every entry followed by a comma and then drops the trailing one, so
                    // [12, 15, 20] gives "12,15,20"; an empty list leaves an empty string.
                    for (int i = 0; i < list.size(); i++) {
                        String item = list.get(i) + "";
                        dataStr = dataStr + item;
                        dataStr = dataStr + ",";
                    }
                    if (dataStr.endsWith(",")) {
                        dataStr = dataStr.substring(0, dataStr.length() - 1);
                    }

                    // The code request uses the phone from the last code-text tap and the key this
                    // dialog was built with.
                    mPrestener.registerCode(phone, url_new, type, dataStr);

                    return list;
                }


            });

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.setContentView(contentView);

        }

        public ShowOptionShuruDialog(Context context, String url, String adid) {
            this(context, R.style.quick_option_dialog, url, adid);
        }

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Centres the dialog and sets its width to the full display width; the height stays as
            // the style sets it.
            getWindow().setGravity(Gravity.CENTER);
            WindowManager m = getWindow().getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth(); //宽度设置为全屏
            getWindow().setAttributes(p);     //设置生效
        }


        @Override
        public void onClick(View v) {

        }
    }

}
