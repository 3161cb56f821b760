/*
 * Gives every screen a fixed setup order and registers it with AppManager for its lifetime,
 * removing it in onDestroy. The layout is set through an abstract hook. Its layout-id call also
 * binds ButterKnife, so the later hooks run with views already injected.
 */
package com.lf.tempcore.tempActivity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lf.tempcore.comApp.AppManager;

/**
 * Activity 基类：onCreate 依次调用 setContentView(Bundle) → returnBack() → findViews() → setListeners() → bindValues()，
 * 并在 AppManager 中登记，以便统一关闭界面。
 */
public abstract class TempActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so AppManager's finish methods can see this screen throughout its
        // setup.
        AppManager.getAppManager().addActivity(this);
        setContentView(savedInstanceState);
        returnBack();
        findViews();
        setListeners();
        bindValues();
    }

    /**
     * 子类在此设置布局（可先 requestWindowFeature 等）
     */
    protected abstract void setContentView(Bundle savedInstanceState);

    /**
     * 设置布局后立即绑定 ButterKnife，@Bind 的控件在 setContentView(Bundle) 中即可使用
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens only in this overload, so a subclass that sets a View object directly
        // gets no @Bind fields filled.
        ButterKnife.bind(this);
    }

    /**
     * 标题栏返回键，布局设置之后、findViews 之前调用；默认什么也不做
     */
    protected void returnBack() {
    }

    protected abstract void findViews();

    protected abstract void setListeners();

    protected abstract void bindValues();

    protected abstract void OnViewClicked(View v);

    /**
     * 短提示，空内容不提示
     */
    public void showToast(String msg) {
        // TextUtils.isEmpty is true for null as well as zero length, so a missing server message
        // shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
