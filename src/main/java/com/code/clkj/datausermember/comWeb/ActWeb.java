/*
 * Shows a web page with a title, both taken from Intent extras, and when type is "1" it adds a
 * toolbar toggle for collecting the item sinfId. On launch the presenter asks whether the item is
 * already collected. The answer sets status, mcolId and the icon. A toolbar click saves or deletes
 * according to status, and each success callback flips status and the icon. Only http or https
 * URLs are loaded.
 */
package com.code.clkj.datausermember.comWeb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.comWeb.web.PreIFCollectI;
import com.code.clkj.datausermember.comWeb.web.PreIFCollectImpl;
import com.code.clkj.datausermember.comWeb.web.ViewIFCollectI;
import com.code.clkj.datausermember.response.ResponseIfCollectByMuseId;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;

public class ActWeb extends BaseActivity implements ViewIFCollectI {
    @Bind(R.id.act_web)
    WebView act_web;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    private String title = "";
    private String url;
    private WebHelper mHelper;
    String type = "";//为"1"时显示收藏按钮
    BaseActivity.ViewHolder mholder;
    private PreIFCollectI mPreI;
    /**
     * "0" makes a toolbar click save and "1" makes it delete. It stays null until the first query
     * answers, and until then clicks do nothing.
     */
    String status;
    ImageView toolbar_menu;
    private boolean isFristClick = true;
    private String sinfId = "";
    private String mcolId = "";//取消收藏时使用
    private String masaId;

    public static void startActivityIntent(Context context, String title, String url, String type, String sinfId) {
        Intent intent = new Intent(context, ActWeb.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("sinfId", sinfId);
        context.startActivity(intent);
    }
    public static void startActivityIntent2(Context context, String title, String url, String type, String sinfId) {
        Intent intent = new Intent(context, ActWeb.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("sinfId", sinfId);
        context.startActivity(intent);
    }
    /**
     * Puts no sinfId, so sinfId reads as null and the collect query is sent with null.
     */
    public static void startActivityIntent3(Context context, String title, String url, String type) {
        Intent intent = new Intent(context, ActWeb.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void setListeners() {

    }
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_detail_web_layout);
        getExtraData();
    }

    private void getExtraData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        sinfId = getIntent().getStringExtra("sinfId");
        type = TempDataUtil.string2NotNull(getIntent().getStringExtra("type"), "2");
    }

    @Override
    protected void findViews() {
        // The query runs whatever the type. Its answer changes the icon only when type is "1".
        mPreI=new PreIFCollectImpl(this);
        //第一次加载 先调用查询接口 确定是否显示收藏图标
        mPreI.IfCollectByMuseId(TempLoginConfig.sf_getSueid(),sinfId,TempLoginConfig.sf_getPassWord());
    }

    @Override
    protected void bindValues() {


    }

    @Override
    protected void OnViewClicked(View v) {
        v.getId();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void setToolbar(ViewHolder holder) {
        toolbar_title.setText(""+title);
        // Kept so the collect callbacks, which arrive later, can change the icon.
        mholder = holder;
        if (type.equals("1")) {
            holder.toolbar_right_iv.setVisibility(View.VISIBLE);
            holder.toolbar_right_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("0".equals(status)){
                        mPreI.saveMemberCollection(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPassWord(),sinfId);

                    }else if("1".equals(status)){
                        // Sends the mcolId from the most recent query that returned one.
                        mPreI.deleteMemberCollection(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPassWord(),mcolId);
                    }

                }
            });


        } else {
            holder.toolbar_right_iv.setVisibility(View.GONE);
        }

        holder.setTitle(title);

        // A null or non-http URL creates no WebHelper, and the web view stays empty.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            mHelper = new WebHelper(act_web, this);
            mHelper.loadWeb(url);
        }
    }

    @Override
    public void IfCollectByMuseIdSuccess(ResponseIfCollectByMuseId data) {

        // Stored even when type is not "1", though only the toggle reads it.
        status=data.getResult().getStatus();
        // An empty id leaves the earlier mcolId in place.
        if (!TextUtils.isEmpty(data.getResult().getMcolId())){
            mcolId=data.getResult().getMcolId();


        }
        if (type.equals("1")) {
            mholder.toolbar_right_iv.setVisibility(View.VISIBLE);
            // "0" shows tiaox_k, and any other status shows tiaox_s.
            if (data.getResult().getStatus().equals("0")){
                mholder.toolbar_right_iv.setImageResource(R.mipmap.tiaox_k);
            }else {
                mholder.toolbar_right_iv.setImageResource(R.mipmap.tiaox_s);
            }


        }
    }

    @Override
    public void saveMemberCollectionSuccess(TempResponse data) {
        // Flipping status locally makes the next click do the opposite action. The save answer holds
        // no mcolId, so the query is asked again for the new id that un-collecting sends.
        status="1";
        mholder.toolbar_right_iv.setImageResource(R.mipmap.tiaox_s);
        mPreI.IfCollectByMuseId(TempLoginConfig.sf_getSueid(),sinfId,TempLoginConfig.sf_getPassWord());
    }

    @Override
    public void deleteMemberCollectionSuccess(TempResponse data) {
        // mcolId is kept, but the next click saves, and saving asks the query again for a new id.
        status="0";
        mholder.toolbar_right_iv.setImageResource(R.mipmap.tiaox_k);
    }

    @Override
    public void showPro() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void dismissPro() {

    }
}
