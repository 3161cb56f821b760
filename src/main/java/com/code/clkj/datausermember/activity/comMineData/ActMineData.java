/*
 * Lets the signed-in member view and edit a profile made up of avatar, nickname, sex and birthday.
 * findViews sets up the pull-refresh header, the image picker and a PreActMinDataImpl presenter,
 * then asks the presenter for the member's data, which comes back through QueryActMineDataSucess
 * to fill the views. Sex and birthday choices arrive from TempBottomDialogUtil through sexSuccess
 * and dateSuccess. A picked avatar is uploaded at once, and the title the server returns is kept
 * in museImage. Tapping save sends these held values with the typed nickname through
 * updateMemberUser, and UpdateActMineDataSucess closes the screen.
 */
package com.code.clkj.datausermember.activity.comMineData;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.comTime.TempBottomDialogListener;
import com.code.clkj.datausermember.comTime.TempBottomDialogUtil;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseActMineDataQuery;
import com.code.clkj.datausermember.response.ResponseActMineDataUpdate;
import com.code.clkj.datausermember.response.ResponseUploadUEImg;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.code.clkj.datausermember.widget.GlideImageLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.view.PullScrollView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.widget.Button;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料
 */

public class ActMineData extends BaseActivity implements TempBottomDialogListener, ViewActMinaDataI {
    // 个人信息的头像
    @Bind(R.id.act_mine_data_icon)
    SimpleDraweeView act_mine_data_icon;

    /**
     * Save button; its click sends the update request.
     */
    @Bind(R.id.act_mine_data_text)
    Button act_mine_data_text;

    @Bind(R.id.act_mine_data_name)
    EditText act_mine_data_name;

    @Bind(R.id.birthday)
    LinearLayout birthday;
    @Bind(R.id.birthday_tv)
    TextView birthday_tv;
    /**
     * Display text for the last chosen sex, written only in sexSuccess.
     */
    private String mSex = "";
    @Bind(R.id.sex)
    LinearLayout sex;
    @Bind(R.id.sex_tv)
    TextView sex_tv;

    @Bind(R.id.refresh_layout)
    PullScrollView refresh_layout;

    /**
     * Request code for the picker activity; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private BottomSheetDialog mDialog;

    /**
     * Filled from picker results and emptied after every upload attempt, so maxImgCount minus its
     * size is the limit given to the picker.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 1;               //允许选择图片最大数

    /**
     * Sent unchanged as "0" with every update.
     */
    String museOrderFlag = "0";
    // 选择返回的图片
    ArrayList<ImageItem> images = null;

    // 请求
    private PreActMinDataI mPrestener;

    // 性别
    private String museSex;
    // 生日
    private String museBirthday;
    // 昵称
    private String museNickName;
    // 电话
    private String musePhone;
    // 地址
    private String museAddress;
    // 头像
    private String museImage;

    /**
     * Created in setListeners and released in onDestroy. It shows the sex and date choosers and
     * reports back through this activity's TempBottomDialogListener methods.
     */
    private TempBottomDialogUtil mBottomDialogUtil;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_mine_data_layout);
    }

    @Override
    protected void findViews() {
        refresh_layout.setHeaderViewColor(R.color.white, R.color.black, android.R.color.white);
        refresh_layout.setRefreshProgressStyle(-1);
        refresh_layout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // The pull refresh only animates: it reloads nothing and marks itself complete one
                // second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_layout.setRefreshCompleted();
                    }
                }, 1000);
            }
        });

        // 自动刷新
        refresh_layout.refreshWithPull();
        initWidget();
        //初始化imagePicker
        initImagePicker();

        // 网络请求
        mPrestener = new PreActMinDataImpl(this);
        // Queries with the stored member id; the reply fills the views via QueryActMineDataSucess,
        // and a failure arrives as a toast.
        mPrestener.queryMineData(TempLoginConfig.sf_getSueid());
    }

    @Override
    protected void setListeners() {
        // Registering this activity makes sexSuccess, dateSuccess and dateCancel the receivers of
        // the bottom-dialog choices.
        mBottomDialogUtil = new TempBottomDialogUtil(this);
        mBottomDialogUtil.setListener(this);
    }

    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("修改个人资料", true, true);
    }

    @Override
    protected void bindValues() {

    }

    /**
     * These are the same four ids the view binder wires to this method.
     */
    @OnClick({R.id.act_mine_data_icon, R.id.act_mine_data_text, R.id.birthday, R.id.sex})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_mine_data_icon:
                // 点击替换头像
                showIconDialog();
                break;
            // 点击保存
            case R.id.act_mine_data_text:
                // Only the nickname is read at save time. Sex, birthday and image come from fields
                // set earlier in this session, so any not chosen are sent as null.
                museNickName = act_mine_data_name.getText().toString().trim();
                // Empty strings go for user name, address, coordinates and token. The positions
                // match PreActMinDataImpl.updateMemberUser: id, user name, address, image, lng,
                // lat, order flag, token, sex, birthday, nickname.
                mPrestener.updateMemberUser(TempLoginConfig.sf_getSueid(), "", "",
                        museImage, "", "", museOrderFlag, "",
                        museSex, museBirthday, museNickName);
                break;
            case R.id.sex:
                //点击选择性别
                mBottomDialogUtil.showChooseBoyGirl();
                break;
            case R.id.birthday:
                //点击出生日期
                mBottomDialogUtil.showDate();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBottomDialogUtil.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result code and this screen's request code must both match, and the intent
        // must carry the picked items.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // selImageList is emptied after each upload and the limit is one, so entry 0
                    // is the image just picked.
                    selImageList.addAll(images);
                    // 加载图片
                    ImagePicker.getInstance().getImageLoader().fresscoImage(this, selImageList.get(0).path, act_mine_data_icon, 100, 100);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // 上传图片
                    uploadUEImg();
                }

            }
        }
    }

    @Override
    public void photoSuccess(Uri imgUri) {
    }

    @Override
    public void photoFail(int photoFail) {

    }

    @Override
    public void sexSuccess(int sexFlag) {
        mSex = "";
        // Stored as the flag in text form, for example 2 becomes "2".
        museSex = sexFlag + "";
        // Flags 0, 1 and 2 map to undisclosed, female and male. Any other flag leaves mSex empty
        // and sex_tv unchanged, though museSex still takes the flag.
        switch (sexFlag) {
            case 0:
                mSex = "保密";
                break;
            case 1:
                mSex = "女";
                break;
            case 2:
                mSex = "男";
                break;
        }
        if (sexFlag == 0) {
            sex_tv.setText("保密");
        }
        if (sexFlag == 1) {
            sex_tv.setText("女");
        }
        if (sexFlag == 2) {
            sex_tv.setText("男");
        }
    }

    @Override
    public void dateSuccess(String dateTimeYHM) {
        if (dateTimeYHM != null) {
            showToast(dateTimeYHM);
        }

        // The chosen text is stored and shown even when the check below finds it lies in the
        // future.
        museBirthday = dateTimeYHM;

        birthday_tv.setText(dateTimeYHM);

        // Both strings are parsed with this one pattern. Text not in yyyy-MM-dd-HH:mm:ss form
        // throws ParseException, which is only printed.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        String str = formatter.format(new Date());
        try {
            Date choosetTime = formatter.parse(museBirthday);
            Date currentTime = formatter.parse(str);

            // A chosen time later than now only raises a toast; the stored choice is kept.
            if (choosetTime.getTime() > currentTime.getTime()) {
                toast("请选择正确的日期");

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void dateCancel() {

    }


    /**
     * Called from findViews before any pick, so onActivityResult and the sheet's click listener
     * can use the list.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
    }

    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings carry over to any later use of it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // Starts at one image; the sheet's listener resets it before each pick.
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * 更新图标（头像）的 底部弹窗
     */
    public void showIconDialog() {
        // 底部弹窗
        mDialog = new BottomSheetDialog(this);
        // 获取视图
        View contentView = getLayoutInflater().
                inflate(R.layout.pop_act_peraonal_info_pics_layout, null);

        // 取消
        contentView.findViewById(R.id.pop_quit_layout).setOnClickListener(clickListener);
        // 拍照
        contentView.findViewById(R.id.pop_take_pic_layout).setOnClickListener(clickListener);
        // 选择相册
        contentView.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(clickListener);

        // 显示
        mDialog.contentView(contentView)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }

    /**
     * Handles the three rows of the avatar sheet. Both picking rows set the limit to maxImgCount
     * minus the images held, e.g. 1 − 0 = 1 after an upload has cleared the list.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_take_pic_layout:
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(ActMineData.this, ImageGridActivity.class);
                    // This extra makes the picker open the camera directly instead of the gallery
                    // grid.
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    break;
                case R.id.pop_choose_pic_layout:
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent1 = new Intent(ActMineData.this, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                    break;
                case R.id.pop_quit_layout:
                    // Cancel only closes the sheet; the sheet is otherwise closed after a pick or
                    // when the upload returns.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
            }
        }
    };

    public void uploadUEImg() {
        // Builds one multipart part per picked file, keyed so the part header also carries a file
        // name.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                // Missing files are skipped, so the map can be empty and the request is still
                // sent.
                if (file.exists()) {
                    // The key closes the quoted part name and adds a filename attribute, e.g.
                    // file0 for a.png gives name "file0"; filename="a.png".
                    bodyMap.put("file" + i + "\"; filename=\"" + file.getName(),
                            RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).
                        uploadUEImg(bodyMap), new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {

                    @Override
                    public void onSucceed(ResponseUploadUEImg data) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        // Only the state "SUCCESS" keeps the returned title as the new image; that
                        // value is sent with the next save.
                        if (data.getState().equals("SUCCESS")) {
                            museImage = data.getTitle();
                        } else {
                            Toast.makeText(ActMineData.this, "操作失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                        // Cleared on both outcomes, and in onError, so the next pick has the full
                        // limit again.
                        images.clear();
                        selImageList.clear();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw error message is shown as is, and both lists are emptied as on
                        // success.
                        showToast(e.getMessage());
                        images.clear();
                        selImageList.clear();
                    }
                });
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
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void QueryActMineDataSucess(ResponseActMineDataQuery data) {

        // Sets the raw stored value first. The block below then replaces it with a resized request
        // or with the placeholder.
        act_mine_data_icon.setImageURI(TempDataUtil.string2NotNull(data.getResult().getMuseImage(), ""));
        act_mine_data_name.setText(TempDataUtil.string2NotNull(data.getResult().getMuseNickName(), ""));

        // Same 0, 1, 2 mapping as sexSuccess. The fetched sex and birthday are only shown; museSex
        // and museBirthday are not set from them.
        if (data.getResult().getMuseSex().equals("0")) {
            sex_tv.setText("保密");
        }
        if (data.getResult().getMuseSex().equals("1")) {
            sex_tv.setText("女");
        }
        if (data.getResult().getMuseSex().equals("2")) {
            sex_tv.setText("男");
        }
        birthday_tv.setText(TempDataUtil.string2NotNull(data.getResult().getMuseBrithday(), ""));

        // A non-empty image name becomes a full URL through BaseUriConfig.makeImageUrl and is
        // decoded at 100 by 100 with auto-rotate. setOldController lets Fresco reuse the
        // controller already on the view.
        if (!TextUtils.isEmpty(data.getResult().getMuseImage())) {
            ImageRequestBuilder requestBuilder =
                    ImageRequestBuilder.newBuilderWithSource(
                            Uri.parse(BaseUriConfig.makeImageUrl(data.getResult().getMuseImage()))).setResizeOptions(
                            new ResizeOptions(100, 100)).setAutoRotateEnabled(true);
            PipelineDraweeController controller = (PipelineDraweeController)
                    Fresco.newDraweeControllerBuilder().setOldController(act_mine_data_icon.getController()).
                    setImageRequest(requestBuilder.build()).
                    build();
            act_mine_data_icon.setController(controller);
        } else {
            // With no stored image the local placeholder is shown.
            act_mine_data_icon.setImageResource(R.mipmap.mortb);
        }

    }

    @Override
    public void UpdateActMineDataSucess(ResponseActMineDataUpdate data) {
        data.getResult();
        // Shows the server's message and closes the screen; only a response flag of 1 reaches this
        // method.
        showToast(data.getMsg());
        finish();
    }
}
