/*
 * Runs the forgot-password screen as the view side of a presenter pair. Tapping the code button
 * checks the phone number and opens a slider captcha dialog. When the user finishes the captcha,
 * the captured points are joined into a string and sent with the phone to the presenter. The
 * presenter's callbacks then start the timer and confirm the code was sent, or close the dialogs
 * on failure. Tapping confirm checks phone, code and password, shows a loading dialog and asks the
 * presenter to reset the password; a success reply shows a message whose button closes the screen.
 */
package com.code.clkj.datausermember.activity.comLoginForgetPwd;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.lf.tempcore.tempResponse.TempResponse;
import com.luozm.captcha.Captcha;

import java.util.List;

public class ActForgetPwd extends BaseActivity implements ViewActForgetI {
    @Bind(R.id.act_login_forget_pwd_phone_et)
    EditText act_login_forget_pwd_phone_et;
    @Bind(R.id.act_login_forget_pwd_code_et)
    EditText act_login_forget_pwd_code_et;
    @Bind(R.id.act_login_forget_pwd_pwd_et)
    EditText act_login_forget_pwd_pwd_et;
    @Bind(R.id.act_login_forget_pwd_code_text)
    TextView act_login_forget_pwd_code_text;

    private TempRegexUtil mTempRegexUtil;    //检测类
    /**
     * phone, code and pwd hold the last trimmed input; phone must be set by the code-button branch
     * before the captcha callback sends it.
     */
    String phone = "";
    String code = "";
    String pwd = "";
    private Dialog mWeiboDialog;
    private PreActForgetPwdI mPrestener;
    private TempTimeUtil mTempTimeUtil;
    /**
     * The current captcha dialog. It is replaced each time the code button passes validation, and
     * closed by showDialog or toast.
     */
    ShowOptionShuruDialog dialogshuru;
    /**
     * The comma-joined captcha points from the latest attempt, sent along with the phone in the
     * code request.
     */
    private String dataStr;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_login_forget_pwd_layout);
    }

    @Override
    protected void findViews() {
        mTempRegexUtil = new TempRegexUtil();
        // The timer gets the code button view and is started only from showDialog, after the
        // server accepts a code request.
        mTempTimeUtil = new TempTimeUtil(60000, 1000, act_login_forget_pwd_code_text);
        mPrestener = new PreActForgetImpl(this);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.act_login_forget_pwd_ok_text, R.id.act_login_forget_pwd_code_text})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_login_forget_pwd_code_text:
                phone = act_login_forget_pwd_phone_et.getText().toString().trim();
                // An empty or malformed number gets a toast and no captcha; checkMobile decides
                // what counts as valid.
                if (!TextUtils.isEmpty(phone) && mTempRegexUtil.checkMobile(phone)) {
                        showQuickOptionShuru("","");   //首先弹出一个对话框，图形验证码的
                } else {
                    showToast("请输入正确的电话号码");
                }
                break;
            case R.id.act_login_forget_pwd_ok_text:
                phone = act_login_forget_pwd_phone_et.getText().toString().trim();
                code = act_login_forget_pwd_code_et.getText().toString().trim();
                pwd = act_login_forget_pwd_pwd_et.getText().toString().trim();

                // The checks run in order and stop at the first failure, so only one message
                // shows; for example, a valid phone with an empty code shows only the code prompt.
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
                // The loading dialog is kept in mWeiboDialog so that dismissPro, toast or
                // forgetPasswordSuccess can close it when the reply arrives.
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ActForgetPwd.this, "加载中...");
                mPrestener.resetPassword(phone, pwd, code);
                break;
        }
    }

    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("找回密码", true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {
        // Does nothing if no reset request has created the loading dialog yet.
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
    }

    @Override
    public void toast(String message) {
        // On a failed reply, both the loading dialog and any open captcha dialog are closed,
        // returning the user to the form.
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
        if(dialogshuru != null){
            dialogshuru.dismiss();
        }
    }

    @Override
    public void showDialog() {
        // Runs after the server accepts the code request: the timer starts on the code button, the
        // captcha dialog closes, and an alert says the code was sent.
        mTempTimeUtil.start();
        dialogshuru.dismiss();
        new AlertDialog.Builder(ActForgetPwd.this)
                .setMessage("验证码已发送，请注意查收")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        }).create().show();
    }

    @Override
    public void forgetPasswordSuccess(TempResponse data) {
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
        // Only flag 1 shows the server's message. The dialog cannot be cancelled, so the only way
        // out is its button, which finishes the activity.
        if (data.getFlag() == 1) {
            Debug.error("--------------------------------------------------" + data);
            new AlertDialog.Builder(ActForgetPwd.this)
                    .setMessage(data.getMsg())
                    .setCancelable(false)
                    .setPositiveButton("好的",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    finish();
                                }
                            }).create().show();
        }
    }

    private void showQuickOptionShuru(String url, String adid) {
        // A new dialog is built for each tap, so every captcha starts fresh; tapping outside does
        // not close it, but the back key does.
        dialogshuru = new ShowOptionShuruDialog(this, url, adid);
        dialogshuru.setCancelable(true);
        dialogshuru.setCanceledOnTouchOutside(false);
        dialogshuru.show();
    }

    /**
     * Dialog hosting the slider captcha; its listener turns a finished attempt into the code
     * request.
     */
    public class ShowOptionShuruDialog extends Dialog implements View.OnClickListener {
        private Context context;
        private String url_new;
        private Captcha captCha;

        private ShowOptionShuruDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        @SuppressLint("InflateParams")
        private ShowOptionShuruDialog(Context context, int themeResId, String url, String adid) {
            super(context, themeResId);
            this.context = context;
            this.url_new = url;

            View view = getLayoutInflater().inflate(R.layout.mobile_top_up_error_layout, null);
            captCha = (Captcha) view.findViewById(R.id.captCha);
            captCha.setCaptchaListener(new Captcha.CaptchaListener() {
                @Override
                public String onAccess(long time) {
                    return "验证通过";
                }

                @Override
                public String onFailed(int failCount) {
                    // A failed attempt resets the slider so the user can try again.
                    captCha.reset(false);
                    return "验证失败";
                }

                @Override
                public String onMaxFailed() {
                    return "可以走了";
                }

                @Override
                public List<String> Onling(List points) {
                    // 每次验证重新拼接，避免带上上一次的结果
                    dataStr = "";
                    // Joins each point's string form with commas, then drops the trailing comma:
                    // points printing as 12 and 40 give 12,40, and an empty list leaves an empty
                    // string.
                    for (int i = 0; i < points.size(); i++) {
                        String point = points.get(i) + "";
                        dataStr += point;
                        dataStr += ",";
                    }
                    if (dataStr.endsWith(",")) {
                        dataStr = dataStr.substring(0, dataStr.length() - 1);
                    }
                    // Uses the phone that was read when the code button was tapped.
                    mPrestener.forgetPwdCode(phone, dataStr);
                    return points;
                }
            });
            // requestWindowFeature must come before the content is set or Android throws, so the
            // no-title flag is requested first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.setContentView(view);
        }

        @Override
        public void onClick(View v) {
        }

        public ShowOptionShuruDialog(Context context, String url, String adid) {
            this(context, R.style.quick_option_dialog, url, adid);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setGravity(Gravity.CENTER);
            WindowManager windowManager = getWindow().getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Stretches the dialog to the full display width, kept centred by the gravity set
            // above.
            lp.width = display.getWidth();
            getWindow().setAttributes(lp);
        }
    }
}
