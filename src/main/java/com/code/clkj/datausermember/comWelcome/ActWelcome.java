/*
 * Splash screen: shows a fullscreen layout, then after a fixed delay opens ActHome for logged-in
 * users or ActLogin otherwise, and finishes itself. On every resume it registers the stored JPush
 * alias. mAliasCallback and mHandler form a retry loop: a timeout result queues a delayed message,
 * and the handler re-registers with the same callback. onDestroy clears that queue.
 */
package com.code.clkj.datausermember.comWelcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.Set;

public class ActWelcome extends TempActivity {
    /**
     * Holds the activity so that the Intents built inside anonymous classes, where this would mean
     * the Runnable or callback, still get a Context.
     */
    Context context = this;
    /**
     * Delay in milliseconds: 2000 means the splash stays for 2 seconds.
     */
    private final int SPLASH_DISPLAY_LENGHT = 2000;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    @Bind(R.id.act_welcome_iv)
    ImageView actWelcomeIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        preferences = this.getSharedPreferences("isfirst", MODE_PRIVATE);
        /**
         * 延时操作
         * 本例中为延时等待2秒后跳转到主页面
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActWelcome.this.isFinishing()) return;   //用户已按返回离开
                // The saved login state chooses the target. In both branches finish() removes the
                // splash, so Back does not return to it.
                if (TempLoginConfig.sf_getLoginState()) {
                    Intent intent = new Intent(context,ActHome.class);
                    startActivity(intent);
                    ActWelcome.this.finish();
                } else {
                    Intent intent = new Intent(
                            context,
                            ActLogin.class    //要跳转的页面
                    );
                    startActivity(intent);     //开始跳转页面
                    ActWelcome.this.finish();   //跳转完毕后关闭此页面
                }
            }

        }, SPLASH_DISPLAY_LENGHT);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending alias retries so none runs after destroy. The splash Runnable is posted on
        // its own Handler, so the isFinishing check guards it instead.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the alias again on each resume; the outcome arrives in mAliasCallback.
        JPushInterface.onResume(this);//别名和标签 极光推送
        JPushInterface.setAliasAndTags(getApplicationContext(), TempLoginConfig.sf_getJiguang(), null, mAliasCallback);
    }
    /**
     * Flag 1 only finishes the splash without opening another screen. Any other flag routes by
     * login state like the delayed Runnable. Errors and completion are ignored.
     */
    private void checkServiceFileInfo() {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).getServiceFileInfo(
                ),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if(data.getFlag()==1){
                            ActWelcome.this.finish();
                        }else {
                            if (TempLoginConfig.sf_getLoginState()){
                                Intent intent = new Intent(context,ActHome.class);
                                startActivity(intent);
                                ActWelcome.this.finish();
                            }else {
                                Intent intent = new Intent(
                                        context,
                                        ActLogin.class    //要跳转的页面
                                );
                                startActivity(intent);     //开始跳转页面
                                ActWelcome.this.finish();   //跳转完毕后关闭此页面
                            }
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


    /**
     * Message code the handler recognises as a request to retry alias registration.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Result codes: 0 stores the alias as set through setJpshAlias, 6002 schedules a retry, and
     * any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Debug.error(logs);
                    TempLoginConfig.setJpshAlias(alias,true);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Debug.error(logs);
                    // 1000 * 60 = 60000 ms. The alias travels in msg.obj, so the retry uses the
                    // value that timed out.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Debug.error(logs);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    };

    /**
     * Created with the activity on the main thread, so retries run there. Any unknown what value
     * is only logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Debug.error("Set alias in handler.");
                    // Reuses mAliasCallback, so another 6002 queues another retry. This repeats
                    // every 60 s until a different code or onDestroy.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Debug.error("Unhandled msg - " + msg.what);
            }
        }
    };
}
