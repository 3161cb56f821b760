/*
 * Runs the pay or recharge screen. It reads an order number, a price and a mode string from the
 * launching Intent. If the user is logged in, it asks the presenter for Alipay and WeChat merchant
 * settings, and it keeps the chosen method in type as the user taps method rows. In "会员购买" (member
 * purchase) mode the confirm button pays the passed order directly; in any other mode it reads the
 * typed amount, creates an order on the server in tijiao and pays the returned order number.
 * Alipay results arrive through mHandler and WeChat completion is detected in onRestart; both
 * report the paid order to the presenter, whose payOrderSuccess closes the screen.
 */
package com.code.clkj.datausermember.activity.comPay;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.response.ResponseAlipayInfo;
import com.code.clkj.datausermember.response.ResponseWexinPayInfo;
import com.code.clkj.datausermember.response.ResponsesBaozhengjin;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.PayAndShare.tempALiPay.PayResult;
import com.lf.PayAndShare.tempALiPay.TempAliPayHelper;
import com.lf.PayAndShare.tempWXPay.TempWXPayHelper;
import com.lf.tempcore.comApp.AppManager;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.lf.tempcore.tempResponse.TempResponse;
import com.rey.material.widget.Button;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Passed to PreActHomePayImpl as its view in setListeners, which gives the presenter the
 * merchant-info, order-report, toast and progress methods below.
 */
public class ActPay extends BaseActivity implements ViewActHomePayI {
    private static final String TAG = "ActPayment";

    /**
     * Value given to the Alipay helper along with mHandler and matched against msg.what there.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝支付

    @Bind(R.id.act_pay_wechat)
    CheckBox act_pay_wechat;

    @Bind(R.id.act_pay_yue)
    CheckBox act_pay_yue;

    @Bind(R.id.act_pay_bank)
    CheckBox act_pay_bank;

    @Bind(R.id.act_pay_zhifubao_image)
    ImageView act_pay_zhifubao_image;

    @Bind(R.id.act_pay_zhifubao_frame)
    LinearLayout act_pay_zhifubao_frame;

    @Bind(R.id.act_pay_weixin_image)
    RelativeLayout act_pay_weixin_image;

    @Bind(R.id.act_pay_yinlian_image)
    ImageView act_pay_yinlian_image;

    @Bind(R.id.act_pay_layout)
    LinearLayout act_pay_layout;

    @Bind(R.id.act_pay_fukuan_btn)
    Button act_pay_fukuan_btn;

    @Bind(R.id.toolbar_right_iv)
    ImageView toolbar_right_iv;

    @Bind(R.id.czmoney)
    EditText czmoney;


    @Bind(R.id.toolbar_title)
    TextView toolbar_title;


    @Bind(R.id.pay_shengyu)
    TextView pay_shengyu;//余额剩余


    @Bind(R.id.toolbar_top)
    Toolbar toolbarTop;

    @Bind(R.id.jine)
    LinearLayout jine;

    @Bind(R.id.act_pay_weixin_frame)
    LinearLayout mActPayWeixinFrame;

    @Bind(R.id.act_pay_alipay)
    CheckBox act_pay_alipay;

    @Bind(R.id.act_pay_yinlian_frame)
    LinearLayout act_pay_yinlian_frame;


    @Bind(R.id.act_pay_yue_frame)
    LinearLayout act_pay_yue_frame;

    /**
     * Mode string from the Intent; "会员购买" and "充值" are the only values compared explicitly, in
     * findViews, OnViewClicked and payOrderSuccess.
     */
    private String mObject = "";
    /**
     * Starts from the Intent, is replaced by the server's order number after tijiao succeeds, and
     * goes to both payment helpers and to every order report.
     */
    private String mOrderNo = "1";
    private String mSuccess = "支付成功";
    /**
     * Amount to pay: it comes from the Intent in purchase mode and is overwritten with the trimmed
     * czmoney text when recharging.
     */
    String mPrice = "";
    private PreActHomePayI mPrestener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {//创建
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        super.setContentView(R.layout.act_payment_layout);
    }

    @Override
    protected void findViews() {
        toolbarTop.setTitleTextColor(getResources().getColor(R.color.black));
        // getStringExtra returns null for any extra the launching Intent did not set.
        mOrderNo = getIntent().getStringExtra("KEY_GOODS_OREDER");//获得订单号
        mPrice = getIntent().getStringExtra("KEY_GOODS_PRICE");//获得金额
        mObject = getIntent().getStringExtra("KEY_GOODS_TITLE");//判断是充值还是购买


        // Resets the stored WeChat flag, so a "2" left over from an earlier payment cannot make
        // onRestart report this order.
        TempLoginConfig.sf_savePayWeixin("1");//初始化一个微信支付的参数

        // With no mode string both branches are skipped and the layout keeps its defaults. Any
        // non-empty value other than "会员购买" is treated as a recharge and shows the amount row
        // jine.
        if (!TextUtils.isEmpty(mObject)) {
            if (mObject.equals("会员购买")) {
                toolbarTop.setTitle("支付");
                jine.setVisibility(View.GONE);
                act_pay_fukuan_btn.setText("确认支付");
                toolbar_right_iv.setVisibility(View.GONE);
            } else {
                toolbar_title.setText("充值");
                jine.setVisibility(View.VISIBLE);
                act_pay_fukuan_btn.setText("确认充值");

                toolbar_right_iv.setVisibility(View.GONE);

            }
        }
    }

    @Override
    protected void setListeners() {
        mPrestener = new PreActHomePayImpl(this);
        // Merchant settings are requested only when logged in. Otherwise both helpers stay null
        // and the stored merchant values stay empty.
        if (TempLoginConfig.sf_getLoginState()) {
            //登录状态下获取支付宝和微信的商家支付信息
            mPrestener.getAlipayInfo(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(),TempLoginConfig.sf_getOnLineKey());
            mPrestener.getWxpayInfo(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), "2");// 2表示通过微信来充值
        }
    }

    @Override
    protected void bindValues() {

    }

    //选择支付方式或确认支付
    @Override
    @OnClick({R.id.act_pay_fukuan_btn, R.id.act_pay_zhifubao_frame, R.id.act_pay_weixin_frame, R.id.act_pay_yinlian_frame, R.id.act_pay_yue_frame})
    protected void OnViewClicked(View view) {
        // Row taps only record a method; the confirm button acts on it. In recharge mode an empty
        // amount or type 0 stops before any network call. For example, amount "50" with WeChat
        // selected goes on to tijiao.
        switch (view.getId()) {

            case R.id.act_pay_fukuan_btn://确认支付
                if (mObject.equals("会员购买")) {//如果是购买，就直接支付
                    pay();//支付，这个是进行支付的
                    return;
                } else {//否则就提交数据到服务器，准备支付
                    mPrice = czmoney.getText().toString().trim();
                    if (TextUtils.isEmpty(mPrice)) {
                        showToast("金额不能为空");
                        return;
                    }
                    if (type == 0) {
                        showToast("请选择支付方式");
                        return;
                    }


                    tijiao();
                }
                break;

            case R.id.act_pay_zhifubao_frame://选择支付宝
                upCheckBox(1);
                break;

            case R.id.act_pay_weixin_frame://选择微信
                upCheckBox(2);
                break;


            case R.id.act_pay_yinlian_frame://选择银联
                upCheckBox(3);
                break;

            case R.id.act_pay_yue_frame:
                upCheckBox(4);
                break;
        }
    }

    /**
     * Unchecks all four boxes before checking the one for i, so at most one is checked. A value
     * outside 1 to 4 still sets type but leaves every box unchecked.
     */
    private void upCheckBox(int i) {
        act_pay_alipay.setChecked(false);
        act_pay_wechat.setChecked(false);
        act_pay_bank.setChecked(false);
        act_pay_yue.setChecked(false);
        type = i;
        switch (i) {
            case 1:
                act_pay_alipay.setChecked(true);
                break;
            case 2:
                act_pay_wechat.setChecked(true);
                break;
            case 3:
                act_pay_bank.setChecked(true);
                break;
            case 4:
                act_pay_yue.setChecked(true);
                break;
            default:
                break;
        }

    }

    /**
     * Uses the helpers built in the merchant-info callbacks from the Intent's order number and
     * price. A helper is null until its callback has run, so a tap before then starts nothing, and
     * type 0 shows the choose-method prompt.
     */
    private void pay() {
        switch (type) {//选择支付的类型
            case 1://如果支付宝启动的类型
                if (tempAliPayHelper != null) {
                    tempAliPayHelper.pay();//支付宝开始支付
                }

                break;
            case 3:
            case 4:
                break;

            case 2:
                if (tempWXPayHelper != null) {
                    tempWXPayHelper.pay();
                }
                break;

            default:
                showToast("请选择支付方式");
                break;
        }
    }


    /**
     * Selected method, set by upCheckBox: 0 means none, 1 act_pay_alipay, 2 act_pay_wechat, 3
     * act_pay_bank, 4 act_pay_yue.
     */
    private int type = 0;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity returns to the foreground, and only a stored flag of "2"
        // triggers a report. The flag is set back to "1" before the call, so a later restart does
        // not report the same payment again.
        if (TempLoginConfig.sf_getPayWeixin().equals("2")) {//2是微信支付
            // The payment time is the local clock at the moment of return, formatted as
            // year-month-day hours:minutes:seconds.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String date = sDateFormat.format(new Date());//返回的时间

            TempLoginConfig.sf_savePayWeixin("1");
            // Order numbers containing the letter g go to memberpayOrder and all others to
            // payOrder. The order number is passed both as the order id and as the result
            // argument.
            if (mOrderNo.indexOf("g") != -1) {
                mPrestener.memberpayOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), "2", mOrderNo, date, mOrderNo);
            } else {
                mPrestener.payOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), "2", mOrderNo, date, mOrderNo);
            }
        }
    }

    /**
     * 支付宝获取商家支付信息后回调
     */

    @Override
    public void getAliPayInfoSuccess(ResponseAlipayInfo aliPayIndoData) {
        // Keeps the four Alipay values so tijiao can later build a helper for a server-issued
        // order. The helper built here uses the current mOrderNo and mPrice, which is what pay()
        // uses in purchase mode.
        OptyMchId = aliPayIndoData.getResult().getOptyMchId();
        OptyAppId = aliPayIndoData.getResult().getOptyAppId();
        OptyNotifyUrl = aliPayIndoData.getResult().getOptyNotifyUrl();
        OptyVatekey = aliPayIndoData.getResult().getOptyPrivateKey();
        tempAliPayHelper = new TempAliPayHelper(this, mHandler, SDK_PAY_FLAG, mObject, mObject, mPrice, aliPayIndoData.getResult().getOptyMchId(), aliPayIndoData.getResult().getOptyAppId(), mOrderNo, aliPayIndoData.getResult().getOptyNotifyUrl(), aliPayIndoData.getResult().getOptyPrivateKey());

    }

    /**
     * 微信获取商家支付信息后回调
     */
    @Override
    public void getWxPayInfoData(ResponseWexinPayInfo wxPayInfoData) {
        Debug.error("----wxPayInfoData.getResult().getOptyAppId(--" + wxPayInfoData.getResult().getOptyAppId());
        Debug.error("----wxPayInfoData.getResult().getOptyAppId(--" + wxPayInfoData.getResult().getOptyAppId());
        Debug.error("----wxPayInfoData.getResult().getOptyAppId(--" + wxPayInfoData.getResult().getOptyAppId());
        Debug.error("----wxPayInfoData.getResult().getOptyMchId(--" + wxPayInfoData.getResult().getOptyMchId());
        Debug.error("----wxPayInfoData.getResult().getOptyNotifyUrl(--" + wxPayInfoData.getResult().getOptyNotifyUrl());
        // Follows the same pattern as the Alipay callback: the four WeChat values are kept for
        // tijiao, and a helper for the current order and price is built right away.
        WxPayAppid = wxPayInfoData.getResult().getOptyAppId();
        WxPayAppKey = wxPayInfoData.getResult().getOptyAppKey();
        WxPayMchId = wxPayInfoData.getResult().getOptyMchId();
        WxPayNotifyUrl = wxPayInfoData.getResult().getOptyNotifyUrl();
        tempWXPayHelper = new TempWXPayHelper(this, wxPayInfoData.getResult().getOptyAppId(), wxPayInfoData.getResult().getOptyAppKey(), wxPayInfoData.getResult().getOptyMchId(), wxPayInfoData.getResult().getOptyNotifyUrl(), mPrice, mObject, mObject, mOrderNo);
    }

    @Override
    public void payOrderSuccess(TempResponse wxPayInfoData) {

        // Recharge and member-purchase modes just close this screen. Any other mode first calls
        // finishAllActivity1 on the app manager and then closes.
        if (mObject.equals("充值")) {
            finish();
            return;
        }

        if (mObject.equals("会员购买")) {
            finish();
            return;
        }
        AppManager.getAppManager().finishAllActivity1();
        finish();
    }

    @Override
    public void setTitle(String title) {//标题
    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {

    }

    @Override
    public void toast(String message) {

        showToast(message);
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder vh) {
        // Sets the title, re-reads the same three Intent extras as findViews, hides the right
        // toolbar icon and gives the button the purchase text.
        vh.setTitle("支付");
        toolbarTop.setTitleTextColor(getResources().getColor(R.color.black));

        mOrderNo = getIntent().getStringExtra("KEY_GOODS_OREDER");//订单号
        mPrice = getIntent().getStringExtra("KEY_GOODS_PRICE");//价格
        mObject = getIntent().getStringExtra("KEY_GOODS_TITLE");//判断是充值还是购买
        toolbar_right_iv.setVisibility(View.GONE);


        act_pay_fukuan_btn.setText("确认支付");

    }

    /*
    提交充值金额到服务器,获得这单的订单号后按所选方式发起支付
     */
    private void tijiao() {

        // The dialog is closed in onSucceed, onCompleted and onError, so it is dismissed whichever
        // way the request ends.
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ActPay.this, "加载中...");
        //充值
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveMallOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(),
                                mPrice, "1"),
                new TempRemoteApiFactory.OnCallBack<ResponsesBaozhengjin>() {

                    @Override
                    public void onSucceed(ResponsesBaozhengjin data) {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        // A flag other than 1 means the server did not accept the order; its
                        // message is shown and no payment starts.
                        if (data.getFlag() != 1) {
                            showToast(data.getMsg());
                            return;
                        }
                        // The new order number replaces the Intent's, so the helper built next,
                        // the report in mHandler and the report in onRestart all use it.
                        mOrderNo = data.getResult().getMeorOrderNumber();
                        // Helpers are rebuilt from the stored merchant values plus the new order
                        // number and the typed amount; only types 1 and 2 start a payment here.
                        if (type == 1) {//支付宝
                            tempAliPayHelper = new TempAliPayHelper(ActPay.this, mHandler, SDK_PAY_FLAG, mObject, mObject, mPrice, OptyMchId, OptyAppId, mOrderNo, OptyNotifyUrl, OptyVatekey);
                            tempAliPayHelper.pay();//调起支付宝支付
                        }
                        if (type == 2) {//微信
                            tempWXPayHelper = new TempWXPayHelper(ActPay.this, WxPayAppid, WxPayAppKey, WxPayMchId, WxPayNotifyUrl, mPrice, mObject, mObject, mOrderNo);
                            tempWXPayHelper.pay();//调起微信支付
                        }


                    }

                    @Override
                    public void onCompleted() {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        showToast(ExceptionEngine.handleException(e).message);
                    }
                }
        );
    }

    /**
     * Loading dialog shown while the request in tijiao runs.
     */
    private Dialog mWeiboDialog;
    /**
     * Merchant values are copied in the two info callbacks. They stay empty strings until then,
     * and tijiao passes them on as they are.
     */
    String OptyMchId = "";//支付宝商家id
    String OptyAppId = "";//支付宝应用id
    String OptyNotifyUrl = "";//支付宝异步通知地址
    String OptyVatekey = "";//支付宝商家私钥
    String WxPayAppid = "";//微信应用id
    String WxPayAppKey = "";//微信商家密钥
    String WxPayMchId = "";//微信商家id
    String WxPayNotifyUrl = "";//微信异步通知地址

    /**
     * Built in getAliPayInfoSuccess and again in tijiao; it is null until one of them runs.
     */
    private TempAliPayHelper tempAliPayHelper;

    private TempWXPayHelper tempWXPayHelper;


    //    只有支付宝有
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only SDK_PAY_FLAG is handled. msg.obj is cast to the raw result string, which
            // PayResult parses into a status and a result.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    Debug.error("payResult.toString()" + payResult.toString());
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿支付宝公钥做验签
                    String resultInfo = payResult.getResult();
                    Debug.error(resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    Debug.error(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Debug.error("支付成功");
                        // On status 9000 the success toast is shown and the order is reported with
                        // pay type "1". The same letter-g rule as onRestart chooses between
                        // memberpayOrder and payOrder.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        String date = sDateFormat.format(new Date());//返回的时间
                        Debug.error("payResult.toString()" + payResult.toString());
                        Debug.error("---------支付时间 date--------" + date);

                        showToast(mSuccess);

                        if (mOrderNo.indexOf("g") != -1) {
                            mPrestener.memberpayOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), "1", mOrderNo, date, mOrderNo);
                        } else {
                            mPrestener.payOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), "1", mOrderNo, date, mOrderNo);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status 8000 shows a pending-confirmation toast and reports nothing;
                        // every other status shows a failure toast.
                        Toast.makeText(ActPay.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActPay.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well; it is not
            // overridden here, so nothing more happens.
            return false;
        }
    });


}
