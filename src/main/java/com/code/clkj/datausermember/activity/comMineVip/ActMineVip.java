/*
 * Shows the membership purchase screen: remaining membership days, the current level image, the
 * user's avatar and nickname, and a list of levels in which one can be checked. On each resume, if
 * the user is logged in, a new presenter fetches the days and the level list, and the results come
 * back through the ViewActMineVipI callbacks. The profile is fetched directly by this activity.
 * The shared selectPosition links the list's checkboxes to the buy button: a checked row sets it,
 * and the button reads the level id and price at that index to create an order. A successful order
 * opens the payment screen with the returned order number and price.
 */
package com.code.clkj.datausermember.activity.comMineVip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comPay.ActPay;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.comWeb.ActWeb;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseActMineDataQuery;
import com.code.clkj.datausermember.response.ResponseOrderDengjie;
import com.code.clkj.datausermember.response.ResponseVipDay;
import com.code.clkj.datausermember.response.ResponseVipLevel;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.NullUtils;
import com.lf.tempcore.tempWidgit.CyColorTextView;

import java.util.ArrayList;
import java.util.List;

//会员购买
public class ActMineVip extends BaseActivity implements ViewActMineVipI {

    /**
     * Filled by ActMineVip$$ViewBinder.bind from these ids and set back to null by its unbind, so
     * these fields hold views only while the screen is bound.
     */
    @Bind(R.id.act_mine_vip_rcv)
    RecyclerView act_mine_vip_rcv;
    @Bind(R.id.act_mine_time_text)
    CyColorTextView act_mine_time_text;//时间
    @Bind(R.id.mlevImage)
    SimpleDraweeView mlevImage;//详情
    @Bind(R.id.act_mine_login_iv)
    SimpleDraweeView act_mine_login_iv;//用户头像
    @Bind(R.id.act_mine_login_text)
    TextView act_mine_login_text;//用户名
    @Bind(R.id.act_mine_vip_ok_text)
    TextView act_mine_vip_ok_text;//购买按钮

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_mine_vip_layout);
    }

    @Override
    protected void findViews() {
        initRcv();
    }

    //会员种类
    private ListBaseAdapter<ResponseVipLevel.ResultEntity> baseAdapter;

    /**
     * Sets up the level list once during findViews, so act_mine_vip_rcv must already be bound; the
     * adapter starts empty and is filled later by actMineVipLeverSuccess.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void initRcv() {
        act_mine_vip_rcv.setLayoutManager(new LinearLayoutManager(this));
        baseAdapter = new ListBaseAdapter<ResponseVipLevel.ResultEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.act_mine_vip_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponseVipLevel.ResultEntity data = getDataList().get(position);
                LinearLayout view = holder.getView(R.id.ly);
                TextView act_mine_vip_item_text = holder.getView(R.id.act_mine_vip_item_text);
                SimpleDraweeView act_mine_vip_item_iv = holder.getView(R.id.act_mine_vip_item_iv);

                // A level with no image path gets the default drawable, so a recycled row does not
                // keep the previous level's picture.
                if(!TextUtils.isEmpty(data.getMlevImage())){
                    // The relative path is appended to BASE_IMG_URL before makeImageUrl, and
                    // decoding is capped at 400 by 400 with auto rotation; passing the view's old
                    // controller to the builder lets Fresco reuse it for the recycled row.
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.BASE_IMG_URL + data.getMlevImage()))).setResizeOptions(new ResizeOptions(400, 400)).setAutoRotateEnabled(true);
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(act_mine_vip_item_iv.getController());
                    PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.setImageRequest(requestBuilder.build()).build();
                    act_mine_vip_item_iv.setController(controller);
                }else{
                    act_mine_vip_item_iv.setImageResource(R.drawable.temp_image_default);
                }

                // A price of, say, 199 shows as "199元/年"; an empty price skips setText.
                if (!TextUtils.isEmpty(data.getMlevPrice())) {
                    act_mine_vip_item_text.setText(data.getMlevPrice() + "元/年");
                }
                CheckBox act_mine_vip_item_check = holder.getView(R.id.act_mine_vip_item_check);
                // The listener is replaced on each bind and captures this bind's position, so
                // checking row 2 sets selectPosition to 2 and rebinds every row.
                act_mine_vip_item_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectPosition = position;
                            baseAdapter.notifyDataSetChanged();
                        }
                    }
                });

                // Rows other than the selected one are unchecked on rebind. The listener above is
                // already attached, but unchecking passes isChecked false, so selectPosition does
                // not change. With selectPosition at -1, every bound row is unchecked.
                if (selectPosition != position) {
                    act_mine_vip_item_check.setChecked(false);
                }
            }
        };
        act_mine_vip_rcv.setAdapter(baseAdapter);
        // Tapping a row opens ActWeb titled 会员详情 with VIP_LEVEL followed by that row's level id;
        // this tap does not change selectPosition.
        baseAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseVipLevel.ResultEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseVipLevel.ResultEntity resultEntry) {
                ActWeb.startActivityIntent3(ActMineVip.this, "会员详情", BaseUriConfig.VIP_LEVEL + baseAdapter.getDataList().get(position).getMlevId(), "2");
            }
        });
    }

    private PreActMineVipI mPreI;

    /**
     * A fresh presenter is built and all three requests are sent again on every resume, so the
     * screen reloads each time it comes back to the front; nothing is loaded while logged out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPreI = new PreActMineVipImpl(this);
        if (TempLoginConfig.sf_getLoginState()) {
            mPreI.vipDay(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord());
            mPreI.vipLevel();
            queryMineData();
        }
    }


    /**
     * Index into baseAdapter's list of the checked level, or -1 when none is checked; it is not
     * reset when a new list arrives.
     */
    public int selectPosition = -1;//选中位置

    @Override
    protected void setListeners() {
        // Declares a local adapter holding three fixed image and price pairs, with its own
        // selectPosition starting at 0; initData fills the list and makes a tapped row the
        // selected one.
        class MineVipAdapter extends ListBaseAdapter<MineVipAdapter.TempData> {
            private int[] imgs = {R.mipmap.t_01, R.mipmap.t_02, R.mipmap.t_03};
            private String[] prices = {"365", "666", "999"};
            public int selectPosition = 0;

            public MineVipAdapter(Context context) {
                super(context);
                mContext = context;
            }

            public void initData() {
                List<TempData> tempDatas = new ArrayList<>();

                for (int i = 0; i < imgs.length; i++) {
                    tempDatas.add(new TempData(imgs[i], prices[i]));
                }

                setDataList(tempDatas);
                setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<TempData>() {
                    @Override
                    public void OnItemClick(View itemView, int position, TempData tempData) {
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.act_mine_vip_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                TempData item = mDataList.get(position);
                ImageView act_mine_vip_item_iv = holder.getView(R.id.act_mine_vip_item_iv);
                CheckBox act_mine_vip_item_check = holder.getView(R.id.act_mine_vip_item_check);
                TextView act_mine_vip_item_text = holder.getView(R.id.act_mine_vip_item_text);

                // Only the row at this adapter's selectPosition is shown checked; every other row
                // is unchecked on bind.
                act_mine_vip_item_check.setChecked(position == selectPosition);
                act_mine_vip_item_iv.setImageResource(item.image);
                act_mine_vip_item_text.setText(String.format("3%s元/年", TempDataUtil.string2NotNull(item.price, "0")));
            }

            class TempData {
                public int image;
                public String price;

                public TempData(int image, String price) {
                    this.image = image;
                    this.price = price;
                }
            }
        }
    }

    @Override
    protected void bindValues() {
    }

    /**
     * Level id and price of the most recent order request, set just before createMemberLevelOrder
     * is called.
     */
    String mlorLevelId;
    String mlorPrice;

    /**
     * With nothing checked or an empty list, the buy button only shows a prompt. Otherwise, say
     * with row 1 checked, it copies row 1's level id and price into mlorLevelId and mlorPrice and
     * requests an order for them.
     */
    @Override
    @OnClick({R.id.act_mine_vip_ok_text})
    protected void OnViewClicked(View v) {
        if (v.getId() == R.id.act_mine_vip_ok_text) {
            if (selectPosition == -1 || baseAdapter.getDataList().size() == 0) {
                showToast("请选择购买会员");
            } else {
                mlorLevelId = baseAdapter.getDataList().get(selectPosition).getMlevId();
                mlorPrice = baseAdapter.getDataList().get(selectPosition).getMlevPrice();
                createMemberLevelOrder(mlorLevelId, mlorPrice);
            }
        }
    }

    @Override
    public void actMineVipSuccess(ResponseVipDay data) {
        // A day count of 30 gives "剩余30天" with "30" as the second argument; an empty count gives
        // "剩余0天" with "0".
        if (!TextUtils.isEmpty(data.getResult().getDay())) {
            act_mine_time_text.setText("剩余" + data.getResult().getDay() + "天", data.getResult().getDay());
        } else {
            act_mine_time_text.setText("剩余0天", "0");
        }
        // Unlike the list images, this path goes to makeImageUrl without the BASE_IMG_URL prefix,
        // and the view is left unchanged when the path is empty.
        if (NullUtils.isNotEmpty(data.getResult().getMlevImage())) {
            mlevImage.setImageURI(BaseUriConfig.makeImageUrl(data.getResult().getMlevImage()));
        }
    }

    @Override
    public void actMineVipLeverSuccess(ResponseVipLevel data) {
        // Replaces the adapter's whole list with the fetched levels.
        baseAdapter.setDataList(data.getResult());
    }

    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("会员购买", false, true);
    }

    /**
     * These four view callbacks are empty, so the presenter's progress calls, its success signal
     * and its failure messages have no visible effect on this screen.
     */
    @Override
    public void onLoadDataSuccess() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {

    }

    /**
     * Sends the stored credentials with the chosen level id and price. A flag of 1 opens ActPay
     * carrying the returned order number, the price and the fixed title. Any other flag shows the
     * server message, and a failed call shows the message from ExceptionEngine and logs an error.
     */
    private void createMemberLevelOrder(String mlorLevelId, String mlorPrice) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).createMemberLevelOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(),mlorLevelId,mlorPrice), new TempRemoteApiFactory.OnCallBack<ResponseOrderDengjie>() {
            @Override
            public void onSucceed(ResponseOrderDengjie data) {
                if (data.getFlag() == 1) {
                    startActivity(new Intent(ActMineVip.this, ActPay.class).putExtra("KEY_GOODS_OREDER", data.getResult().getMlorOrderNumber()).putExtra("KEY_GOODS_PRICE", data.getResult().getMlorPrice()).putExtra("KEY_GOODS_TITLE", "会员购买"));
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showToast(ExceptionEngine.handleException(e).message);
                Debug.error("------------- fail----------");
            }
        });

    }

    /**
     * Loads the user's profile for the header using only the user id. The result is applied only
     * when the flag is 1 and the user is still logged in when the callback runs, and failures are
     * ignored.
     */
    private void queryMineData() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryMineData(TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseActMineDataQuery>() {
            @Override
            public void onSucceed(ResponseActMineDataQuery data) {
                if (data.getFlag() == 1 && TempLoginConfig.sf_getLoginState()) {
                    if (!TextUtils.isEmpty(data.getResult().getMuseImage())) {
                        // Avatar paths go straight to makeImageUrl and decode at most 100 by 100;
                        // an empty path shows the mortb mipmap instead.
                        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(data.getResult().getMuseImage()))).setResizeOptions(new ResizeOptions(100, 100)).setAutoRotateEnabled(true);
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(act_mine_login_iv.getController());
                        PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.setImageRequest(requestBuilder.build()).build();
                        act_mine_login_iv.setController(controller);
                    } else {
                        act_mine_login_iv.setImageResource(R.mipmap.mortb);
                    }
                    act_mine_login_text.setText(data.getResult().getMuseNickName());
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
}
