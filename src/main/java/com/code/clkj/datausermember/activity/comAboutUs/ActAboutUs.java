/*
 * Shows the company about-us screen: a pull-to-refresh scroll area with an address, a service
 * phone, description text and an image. On setup the activity creates a PreActAboutUsImpl with
 * itself as the view and asks it to load the data. The presenter calls back aboutUsSucess, which
 * fills the four views. Tapping the phone number opens the dialer with that number.
 */
package com.code.clkj.datausermember.activity.comAboutUs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.response.ResponseAboutUs;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lf.tempcore.view.PullScrollView;

public class ActAboutUs extends BaseActivity implements ViewActAboutUsI {
    @Bind(R.id.act_about_us_company_address)
    TextView act_about_us_company_address;
    @Bind(R.id.act_about_us_service_phone)
    TextView act_about_us_service_phone;
    @Bind(R.id.act_about_us_content)
    TextView act_about_us_content;
    @Bind(R.id.act_about_us_icon)
    SimpleDraweeView act_about_us_icon;
    @Bind(R.id.refresh_layout)
    PullScrollView refresh_layout;

    /**
     * Created in setListeners and holds this activity as its view, so its callbacks reach the
     * bound views.
     */
    private PreActAboutUsI mPreI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_about_us_layout);
    }

    @Override
    protected void findViews() {
        /**
         * 设置下拉刷新颜色
         * */
        refresh_layout.setHeaderViewColor(R.color.colorAccent, R.color.black, android.R.color
                .white);

        /**
         * 设置刷新加载进度条样式
         * */
        refresh_layout.setRefreshProgressStyle(-1);

        /**
         * 下拉刷新监听事件
         * */
        refresh_layout.setRefreshListener(new PullScrollView.RefreshListener() {
            // A pull only shows the refresh indicator: after 1000 ms the delayed task marks it
            // completed, and no new request goes to the presenter.
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refresh_layout.setRefreshCompleted();
                    }
                }, 1000);
            }
        });
        refresh_layout.refreshWithPull();
    }

    @Override
    protected void setListeners() {
        // Each call builds a new presenter and starts the request; results come back through
        // aboutUsSucess or toast.
        mPreI = new PreActAboutUsImpl(this);
        mPreI.aboutUs();
    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.act_about_us_service_phone})
    protected void OnViewClicked(View v) {
        // When checkClick returns true the tap is dropped, on top of the debouncing the binder
        // already applies.
        if (QuickClickUtils.checkClick())
            return;
        if (v.getId() == R.id.act_about_us_service_phone) {
            // The shown text is trimmed and prefixed, so " 12345 " becomes "tel:12345"; an empty
            // label gives "tel:" with no number.
            Uri uri = Uri.parse("tel:" + act_about_us_service_phone.getText().toString().trim());
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            if (ActivityCompat.checkSelfPermission(ActAboutUs.this, Manifest.permission
                    .CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 identifies this CALL_PHONE request in a permission result
                // callback.
                ActivityCompat.requestPermissions(ActAboutUs.this, new String[]{Manifest
                        .permission.CALL_PHONE}, 100);
            }
            startActivity(intent);
        }
    }


    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("关于我们");
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {

    }

    @Override
    public void toast(String message) {

    }

    @Override
    public void aboutUsSucess(ResponseAboutUs data) {
        // Each field goes through string2NotNull with a per-field default as its second argument;
        // the phone and image use an empty string.
        act_about_us_company_address.setText(TempDataUtil.string2NotNull(data.getResult().getProAddress(),
                "大渡口"));
        act_about_us_service_phone.setText(TempDataUtil.string2NotNull(data.getResult().getProTel(), ""));
        act_about_us_content.setText(TempDataUtil.string2NotNull(data.getResult().getProContext(), "zhuasn1naidhwidhwiuhr"));
        // setImageURI takes the image address as a string and lets the Fresco view load it.
        act_about_us_icon.setImageURI(TempDataUtil.string2NotNull(data.getResult().getProImage(), ""));
    }
}
