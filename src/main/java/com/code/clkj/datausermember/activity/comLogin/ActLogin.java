/*
 * Login screen for phone/password login and for third-party QQ or WeChat login. Phone login is
 * validated here and handed to a presenter that is given this activity as its view. The view
 * callbacks below manage a loading dialog and open the home screen on success. Third-party login
 * asks the social SDK for the user's profile and stores it in fields shared with the auth
 * callback, then calls a backend endpoint whose response picks a third-party registration screen
 * or the home screen. The saved login state is checked on restart to close this screen.
 */
package com.code.clkj.datausermember.activity.comLogin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comLoginForgetPwd.ActForgetPwd;
import com.code.clkj.datausermember.activity.comLoginRegister.ActRegister;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.utils.SimpleTextWatcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempCharacterUtils;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录页面
 */
public class ActLogin extends BaseActivity implements ViewActLoginI {

	private static final String TAG = ActHome.class.getSimpleName();
	/**
	 * ButterKnife fills these fields when onCreate calls ButterKnife.bind; they are
	 * package-visible because the binder assigns them directly.
	 */
	@Bind(R.id.act_login_iv)
	SimpleDraweeView act_login_iv;
	@Bind(R.id.act_login_phone_text)
	EditText act_login_phone_text;
	@Bind(R.id.act_login_pwd_text)
	EditText act_login_pwd_text;
	@Bind(R.id.act_login_in_text)
	TextView act_login_in_text;
	@Bind(R.id.act_login_forget_pwd_text)
	TextView act_login_forget_pwd_text;
	@Bind(R.id.act_login_register_text)
	TextView act_login_register_text;
	@Bind(R.id.act_login_wx_iv)
	ImageView act_login_wx_iv;
	@Bind(R.id.act_login_qq_iv)
	ImageView act_login_qq_iv;
	@Bind(R.id.iv_clear_username)
	ImageView mIvClearUserName;
	@Bind(R.id.iv_clear_password)
	ImageView mIvClearPassword;


	/**
	 * Used only to check the phone number format before a phone login.
	 */
	private TempRegexUtil mTempRegexUtil;
	/**
	 * showPro replaces this reference on each call and the close paths never reset it, so non-null
	 * means a dialog was created at some point, not that one is open.
	 */
	private Dialog mWeiboDialog;
	/**
	 * Created in findViews with this activity as its view.
	 */
	private PreActLoginI mPrestener;



	/**
	 * Shows the clear icon only while the phone field has text; INVISIBLE keeps the icon's space
	 * in the layout, so the field does not shift.
	 */
	private final TextWatcher mUserNameWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			mIvClearUserName.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
		}
	};
	/**
	 * Same rule for the password field's clear icon.
	 */
	private final TextWatcher mPassswordWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			mIvClearPassword.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
		}
	};
	@Override
	protected void setContentView(Bundle savedInstanceState) {

		setContentView(R.layout.act_login_layout);
	}

	@Override
	protected void findViews() {



		//获取手机号存储
		act_login_phone_text.setText(TempLoginConfig.sf_getUserName());
		mTempRegexUtil = new TempRegexUtil();
		mPrestener =new PreActLoginImpl(this);
		// The watchers are added after the stored phone number is filled in, so that prefilled
		// text does not update the clear icon until the user edits the field.
		act_login_phone_text.addTextChangedListener(mUserNameWatcher);
		act_login_pwd_text.addTextChangedListener(mPassswordWatcher);
		// Puts the cursor after any prefilled text, e.g. after an 11-digit stored number it sits
		// at position 11.
		act_login_phone_text.setSelection(act_login_phone_text.getText().length());
		act_login_pwd_text.setSelection(act_login_pwd_text.getText().length());
	}

	@Override
	protected void setListeners() {

	}
	@Override
	protected void bindValues() {

	}
	@OnClick({R.id.iv_clear_username,
			R.id.iv_clear_password,R.id.act_login_in_text,
			R.id.act_login_forget_pwd_text,R.id.act_login_qq_iv,
			R.id.act_login_register_text,R.id.act_login_wx_iv})
	@Override
	protected void OnViewClicked(View view) {

		// Dispatches on the id of the clicked view; every id in the @OnClick list has a case here.
		switch (view.getId()) {
			case R.id.iv_clear_username:
				// Clearing the text fires the watcher, which hides the icon again; focus then
				// returns to the emptied field.
				act_login_phone_text.getText().clear();
				act_login_phone_text.requestFocus();
				break;
			case R.id.iv_clear_password:
				act_login_pwd_text.getText().clear();
				act_login_pwd_text.requestFocus();
				break;
			case R.id.act_login_in_text:
				//登录操作
				String phone=act_login_phone_text.getText().toString();
				String pw=act_login_pwd_text.getText().toString();
				// The phone must be non-empty and pass checkMobile before the password is looked
				// at, so a bad phone number gets the phone message even when the password is also
				// empty.
				if (!TempCharacterUtils.isNullOrEmpty(phone)&&mTempRegexUtil.checkMobile(phone)){
					if (TempCharacterUtils.isNullOrEmpty(pw)){
						showToast("请输入密码");
						return;
					}
					mPrestener.userLogin(phone,pw,"1");
				}else {
					showToast("请输入正确的手机号码");
				}

				break;
			case R.id.act_login_forget_pwd_text:
				//忘记密码
				startActivity(new Intent(this, ActForgetPwd.class));
				break;
			case R.id.act_login_register_text:
				//注册
				startActivity(new Intent(this, ActRegister.class));
				break;
			case R.id.act_login_qq_iv:
				// qq登录
				UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
				// type tells the auth callback which backend call to make: "1" leads to
				// qqAfterLoginLogin and "3" to userThirdLogin. It is set after getPlatformInfo
				// returns, so the callback sees it only if the SDK reports back later.
				type = "1";
				break;
			case R.id.act_login_wx_iv:
				// 微信登陆
				UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
				type = "3";
				break;
			default:
				break;
		}
	}

	@Override
	protected void onRestart() {
		// On return the phone field is refilled from storage, and the screen closes if the saved
		// login state is true.
		super.onRestart();
		act_login_phone_text.setText(TempLoginConfig.sf_getUserName());
		if (TempLoginConfig.sf_getLoginState()) {
			finish();
		}
	}

	/**
	 * 友盟回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The social SDK needs the activity result forwarded so it can finish authorization and
		// call authListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void setToolbar(ViewHolder holder) {
		holder.setTitle("", true, true);
	}

	@Override
	public void setTitle(String title) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public void userLoginSucess(ResponseLoginInfo response) {
		// The server message is always shown, but the dialog is closed and the home screen opened
		// only if showPro created a dialog earlier.
		showToast(response.getMsg());
		if(mWeiboDialog!=null){
			WeiboDialogUtils.closeDialog(mWeiboDialog);
			startActivity(new Intent(this,ActHome.class));
			finish();
		}

	}

	@Override
	public void showPro() {

		// Each call creates a new dialog and overwrites the stored reference.
		mWeiboDialog= WeiboDialogUtils.createLoadingDialog(this, "加载中...");
	}

	@Override
	public void dismissPro() {
		if(mWeiboDialog!=null){
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}

	@Override
	public void toast(String stringId) {
		// Besides showing the message, this closes the dialog, so a reported error also ends the
		// loading state.
		showToast(stringId);
		if(mWeiboDialog!=null){
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}
	/**
	 * ----------------------------------------------友盟第三方登录------------------------------------------------------
	 *
	 **/
	//-------第三方信息--------------
	//qq微信判断
	String type = "";
	//头像地址
	String museImage = "";
	//昵称
	String museNickName = "";
	//openid
	String museWecharOpenid = "";
	//性别
	String museSex = "";
	//access_token
	String museQqAcount = "";
	//地址
	String museAddress = "";
	//生日
	String museBrithday = "";

	/**
	 * 友盟接口
	 */
	private UMAuthListener authListener = new UMAuthListener() {

		/**
		 * @desc 授权开始的回调
		 * @param platform 平台名称
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		/**
		 * @desc 授权成功的回调
		 * @param platform 平台名称
		 * @param action 行为序号，开发者用不上
		 * @param data 用户资料返回
		 */
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
			Debug.error("--------Authorize succeed----");
			// A null profile map ends the flow here, after the success toast, and no backend call
			// is made.
			if (data == null) return;
			//根据type判断登陆类别  ==1 qq    type==3 微信
			for (String key : data.keySet()) {
				Debug.error("--------key----" + key);
				// The loop reads the same fixed keys on every pass, so afterwards the fields hold
				// those keys' values, or null where a key is absent. An empty map leaves the
				// previous values in place.
				museImage = data.get("iconurl");
				Debug.error(museImage);
				museNickName = data.get("name");
				museWecharOpenid = data.get("openid");
				museSex = data.get("gender");
				museQqAcount = data.get("access_token");
			}
			// Only type "3" reaches userThirdLogin here; type "1" is handled by the separate check
			// below, and an empty type makes no call.
			if (!TextUtils.isEmpty(type)) {//此时已经获取用户的所有信息

				if (type.equals("3")) {
					//微信
					userThirdLogin();
				}
			}

			if (type.equals("1")) {
				//qq
				qqAfterLoginLogin();
			}
		}


		/**
		 * @desc 授权错误的回调
		 * @param platform 平台名称
		 * @param action 行为序号，开发者用不上
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {

			// Failure only logs and toasts; type and the profile fields keep their current values.
			Debug.error("--------------授权失败----------");
			Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();

		}

		/**
		 * @desc 授权取消的回调
		 * @param platform 平台名称
		 * @param action 行为序号，开发者用不上
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			// Cancelling only shows a toast; no state changes.
			Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * 用户QQ授权后的登录完善 method
	 *
	 */
	private void qqAfterLoginLogin() {
		// Maps the SDK gender text to the backend code: "男" gives "2", "女" gives "1", and anything
		// else keeps "3"; e.g. gender "女" sends sex "1".
		String sex = "3";
		if (museSex.equals("男")) {
			sex = "2";
		}
		if (museSex.equals("女")) {
			sex = "1";
		}
		//地址
		museAddress = "";
		//生日
		museBrithday = "";
		// For QQ the first argument is "2" and the openid goes in the fifth position, while
		// userThirdLogin sends "1" with the openid in the sixth. Address and birthday were reset
		// to empty just above, so they are always sent empty.
		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).qqAfterLogin("2", "1",museAddress,museImage,museWecharOpenid,"",sex, museBrithday,museNickName), new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {

			@Override
			public void onSucceed(ResponseLoginInfo data) {
               // Any flag other than 1 is ignored without a message.
               if (data.getFlag()==1) {
							//保存注册状态 logs
							TempLoginConfig.sf_saveLogs(data.getResult().getLogs());
							// logs picks the next step. "0" saves the login info and ids but not
							// the login state, then opens the third-party registration screen and
							// keeps this one open. "1" is handled below. Any other value only
							// stores logs.
							if (data.getResult().getLogs().equals("0")) {
								//跳转到注册页面
								TempLoginConfig.sf_saveLoginInfo(data);
								//保存极光推送粉丝id
								TempLoginConfig.sf_saveJiguang(data.getResult().getMuseId());
								//保存粉丝id
								TempLoginConfig.sf_saveSueid(data.getResult().getMuseId());
								Intent intent = new Intent(ActLogin.this, ActRegisertDisanfang.class);
								//保存第三方的信息
								TempLoginConfig.sf_saveWXUser(museNickName, museImage, museWecharOpenid);
								//用友盟删除注销登录
								UMShareAPI.get(ActLogin.this).deleteOauth(ActLogin.this, SHARE_MEDIA.QQ, authListener);
								startActivity(intent);
							}
							// Saving the login state as true here is what lets onRestart close
							// this screen later; this branch also finishes it right away.
							if (data.getResult().getLogs().equals("1")) {
								//保存登录信息，用户个人信息
								TempLoginConfig.sf_saveLoginInfo(data);
								//保存登录状态
								TempLoginConfig.sf_saveLoginState(true);
								TempLoginConfig.sf_saveIsWXLogin(true);
								//保存极光推送粉丝id
								TempLoginConfig.sf_saveJiguang(data.getResult().getMuseId());
								//保存第三方的信息
								TempLoginConfig.sf_saveWXUser(museNickName, museImage, museWecharOpenid);
								//用友盟删除注销登录
								UMShareAPI.get(ActLogin.this)
										.deleteOauth(ActLogin.this, SHARE_MEDIA.QQ, authListener);
								Intent intent = new Intent(ActLogin.this, ActHome.class);
								startActivity(intent);
								finish();
							}
               }
			}

			@Override
			public void onCompleted() {   Debug.error("------------- fail----------");}

			@Override
			public void onError(Throwable e) {     Debug.error("--------------uthorize fail----------"); showToast(ExceptionEngine.handleException(e).message);}
		});
	}
	/**
	 * @desc 微信的登录接口
	 *  已知微信的
	 *  openId;//用户openid
		 * gender
		 * iconurl
		 * name
		 * 就能登录了  这些字段是微信字段
	 */
	private void userThirdLogin() {
		// Same gender mapping as qqAfterLoginLogin.
		String sex = "3";
		if (museSex.equals("男")) {
			sex = "2";
		}
		if (museSex.equals("女")) {
			sex = "1";
		}
		museAddress = "";
		//生日
		museBrithday = "";
		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).qqAfterLogin("1", "1",museAddress,museImage,"",museWecharOpenid,sex, museBrithday,museNickName), new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
			@Override
			public void onSucceed(ResponseLoginInfo data) {
               if (data.getFlag()==1) {
	               //保存注册状态
	               TempLoginConfig.sf_saveLogs(data.getResult().getLogs());
	               // Unlike the QQ path, logs "0" here saves no Sueid value; otherwise the two
	               // branches store the same data.
	               if (data.getResult().getLogs().equals("0")) {
		               Intent intent = new Intent(ActLogin.this, ActRegisertDisanfang.class);
		               //保存登录信息
		               TempLoginConfig.sf_saveLoginInfo(data);
		               //保存推送粉丝id
		               TempLoginConfig.sf_saveJiguang(data.getResult().getMuseId());
		               //保存第三方的信息
		               TempLoginConfig.sf_saveWXUser(museNickName, museImage, museWecharOpenid);
		               //用友盟删除注销登录
		               UMShareAPI.get(ActLogin.this).deleteOauth(ActLogin.this, SHARE_MEDIA.WEIXIN, authListener);

		               startActivity(intent);
	               }
	               if (data.getResult().getLogs().equals("1")) {
		               //保存登录信息，用户个人信息
		               TempLoginConfig.sf_saveLoginInfo(data);
		               //保存登录状态
		               TempLoginConfig.sf_saveLoginState(true);
		               // The same WX-login flag is set for both QQ and WeChat logins.
		               TempLoginConfig.sf_saveIsWXLogin(true);
		               //保存推送粉丝id
		               TempLoginConfig.sf_saveJiguang(data.getResult().getMuseId());
		               //保存第三方的信息
		               TempLoginConfig.sf_saveWXUser(museNickName, museImage, museWecharOpenid);
		               //用友盟删除注销登录
		               UMShareAPI.get(ActLogin.this)
				               .deleteOauth(ActLogin.this, SHARE_MEDIA.WEIXIN, authListener);
		               startActivity(new Intent(ActLogin.this, ActHome.class));
		               finish();
	               }
               }
			}
			@Override
			public void onCompleted() {
				Debug.error("------------- fail----------");
			}
			@Override
			public void onError(Throwable e) {
				Debug.error("------------- fail----------");
				// A failed request only logs and shows the extracted message; the stored profile
				// fields keep their values.
				showToast(ExceptionEngine.handleException(e).message);
			}
		});

	}

}
