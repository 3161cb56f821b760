/*
 * Shows a map centred on coordinates passed in the start intent and marks that spot with an info
 * window. It then asks the presenter for nearby wireman positions filtered by mordFualtType.
 * orderWiremanPositionSucess draws one marker per positioned entry and loads details for the first
 * entry. A marker click redraws all markers with the clicked one highlighted and loads that
 * wireman's details, which wiremanDataSucess writes into the header views and a comments list. The
 * t1_next arrow opens and closes that list with a height animation, and act_login_btn opens
 * ActDetermined only when museStatus is "0".
 */
package com.code.clkj.datausermember.activity.comNearby;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comDetermined.AMapUtil;
import com.code.clkj.datausermember.activity.comDetermined.ActDetermined;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseOrderWiremanPosition;
import com.code.clkj.datausermember.response.ResponseWiremanData;
import com.code.clkj.datausermember.response.ResponsereservationData;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.code.clkj.datausermember.widget.CustomLinearLayoutManager;
import com.code.clkj.datausermember.widget.RatingBar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.NullUtils;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance serves as the presenter's view, the marker-click listener and the info-window
 * adapter; setContentView registers it for the last two.
 */
public class ActNearby extends BaseActivity implements ViewActNearbyI, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    @Bind(R.id.oreder_face)
    SimpleDraweeView oreder_face;
    @Bind(R.id.wiremanName)
    TextView wiremanName;
    @Bind(R.id.star)
    RatingBar star;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.distace)
    TextView distace;
    @Bind(R.id.t1_next)
    ImageView t1_next;
    @Bind(R.id.recyclerview)
    protected RecyclerView mRecyclerView;
    @Bind(R.id.ly_sroce)
    LinearLayout ly_sroce;
    @Bind(R.id.act_login_btn)
    protected Button act_login_btn;

    /**
     * Created with this activity as its view, so results come back through the ViewActNearbyI
     * callbacks further down.
     */
    private PreActNearbyI mPreI;
    private MapView mapView;
    private LatLng latlng;
    private MarkerOptions markerOption;
    View infoWindow;
    TextView titleUi;
    TextView snippetUi;
    private AMap aMap;
    private float mDensity;
    private int mHiddenViewMeasuredHeight;
    /**
     * "1" means the comments list is closed or closing, and "2" means it is open; OnViewClicked
     * reads it to pick animateOpen or animateClose.
     */
    private String type = "1";
    private String mordType;
    private String mordFualtType;//电工类型
    /**
     * Last position list received; onMarkerClick rebuilds every wireman marker from it and matches
     * the clicked marker against it.
     */
    List<ResponseOrderWiremanPosition.ResultEntity> mlist;
    private String distance = "";
    private String adress = "";
    private String titleName = "";
    /**
     * Own-location marker; onMarkerClick compares marker identity against it to tell this marker
     * apart from wireman markers.
     */
    private Marker mmarker;
    /**
     * Holds the period of the last clicked wireman marker, which carries that entry's museId as an
     * int; it is 0 until a wireman marker is clicked.
     */
    int selectedMuseId;
    /**
     * Reused for every rebuild and cleared first, so stale marker options never get added twice.
     */
    ArrayList<MarkerOptions> markers = new ArrayList<>();
    /**
     * Coordinates of the currently selected wireman as text, passed to ActDetermined under
     * latdiangong and londiangong.
     */
    String daingonglat, daingonglon;
    List<ResponseWiremanData.ResultEntity.CommentsEntity> comments;
    private ArrayList<Marker> mMapMarker;
    private double lat;
    private double lon;
    /**
     * museStatus starts empty, so act_login_btn does nothing until wiremanDataSucess has stored a
     * status; mftyId holds the selected museId.
     */
    private String mftyId = "", museStatus = "";

    private void animateOpen(View v) {
        // type changes before the animation starts, so a second tap during the animation already
        // chooses animateClose.
        type = "2";
        v.setVisibility(View.VISIBLE);
        // The list must be VISIBLE before it grows, because its height starts at 0 and climbs to
        // 300 dp in pixels.
        ValueAnimator animator = createDropAnimator(v, 0, mHiddenViewMeasuredHeight);
        animator.start();
        t1_next.setImageResource(R.mipmap.tutorial_next);

    }

    /**
     * Shrinks the view from its current height to 0 and sets it to GONE only when the animation
     * ends.
     */
    @SuppressLint("NewApi")
    private void animateClose(final View view) {
        type = "1";
        // Uses the measured height at the moment of the tap, so a close begun during an opening
        // animation shrinks from wherever that animation had reached.
        int origHeight = view.getHeight();

        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A tap that reopened the list before the end keeps it shown.
                if (type.equals("1")) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
        t1_next.setImageResource(R.mipmap.tanchu);
    }

    /**
     * Returns an unstarted animator that, on each frame, writes the animated int into the view's
     * LayoutParams height and reapplies the params to force a relayout.
     */
    @SuppressLint("NewApi")
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                int val = (Integer) value.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = val;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * lat and lon travel as strings and getExtraData parses them with Double.valueOf, so callers
     * must pass numeric text; null or non-numeric text throws when the activity is created.
     */
    public static void startActivityIntent(Context context, String mordType, String mordFualtType, String adress, String lat, String lon, String distance, String titleName) {
        Intent intent = new Intent(context, ActNearby.class);
        intent.putExtra("mordType", mordType);
        intent.putExtra("mordFualtType", mordFualtType);
        intent.putExtra("adress", adress);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("distance", distance);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }

    private void getExtraData() {
        // Must run before latlng is built in setContentView, because that LatLng and the first
        // positions request both use lat and lon.
        mordType = getIntent().getStringExtra("mordType");
        mordFualtType = getIntent().getStringExtra("mordFualtType");
        adress = getIntent().getStringExtra("adress");
        lat = Double.valueOf(getIntent().getStringExtra("lat"));
        lon = Double.valueOf(getIntent().getStringExtra("lon"));
        distance = getIntent().getStringExtra("distance");
        titleName = getIntent().getStringExtra("titleName");
    }

    /**
     * Step order matters here: extras are read before coordinates are used, and the MapView gets
     * onCreate with the saved state before getMap. The presenter also exists before
     * orderWiremanPosition is called.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_nearly_layout);
        getExtraData();
        // The arrow stays hidden until the first marker click, so the empty comments list cannot
        // be opened before any wireman has been chosen.
        t1_next.setVisibility(View.GONE);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            mPreI = new PreActNearbyImpl(this);
        }
        ly_sroce.setVisibility(View.GONE);
        latlng = new LatLng(lat, lon);
        mDensity = getResources().getDisplayMetrics().density;
        // Converts 300 dp to pixels with rounding: at density 2.0 this is 300 × 2 + 0.5 = 600.5,
        // which the cast truncates to 600.
        this.mHiddenViewMeasuredHeight = ((int) (300.0F * this.mDensity + 0.5D));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setVisibility(View.GONE);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);
        // The own marker is added before the positions request, so mmarker exists before
        // onMarkerClick can compare against it.
        addMarkersToMap(adress, distance);
        mPreI.orderWiremanPosition(mordFualtType, lat, lon);
        // changeLatLng recentres on the passed location and keeps the current zoom level.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
    }

    /**
     * 往地图上添加marker
     */
    private void addMarkersToMap(String city, String getDistrict) {
        // The title and snippet set here are not what gets displayed, because render fills the
        // custom info window from the adress and distance fields.
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_l))
                .position(latlng)
                .title(city)
                .snippet(getDistrict)
                .draggable(false);
        // Kept in mmarker so that onMarkerClick can recognise this marker; after aMap.clear,
        // calling this method again replaces it with a new marker.
        mmarker = aMap.addMarker(markerOption);
        mmarker.setDraggable(true);
        mmarker.showInfoWindow();
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder holder) {
        // The right toolbar icon made visible here is bound to OnViewClicked and opens ActMine.
        holder.setTitle("附近");
        holder.toolbar_right_iv.setVisibility(View.VISIBLE);
        holder.toolbar_top.setBackgroundResource(R.color.transparent);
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
    @OnClick({R.id.toolbar_right_iv, R.id.t1_next,
            R.id.act_login_btn})
    protected void OnViewClicked(View vid) {
        switch (vid.getId()) {
            case R.id.toolbar_right_iv:
                Intent intent = new Intent(this, ActMine.class);
                startActivity(intent);
                break;
            case R.id.t1_next:
                if (type.equals("1")) {
                    animateOpen(mRecyclerView);
                } else {
                    animateClose(mRecyclerView);
                }
                break;
            case R.id.act_login_btn:
                // Returns silently while there is no address or no wireman status yet, for example
                // before the first wiremanDataSucess arrives.
                if (TextUtils.isEmpty(adress)||TextUtils.isEmpty(museStatus)){
                    return;
                }
                // Status "0" lets the order go on; any other status only shows a toast.
                if (museStatus.equals("0")){
                    Intent i = new Intent(this, ActDetermined.class);
                    // Coordinates go out as text; the extra named adress carries the distance
                    // field, not adress.
                    i.putExtra("lat", ""+lat);
                    i.putExtra("lon", ""+lon);
                    i.putExtra("latdiangong", ""+daingonglat);
                    i.putExtra("londiangong", ""+daingonglon);
                    i.putExtra("mordType", mordType);
                    i.putExtra("mordFualtType", mordFualtType);
                    i.putExtra("mftyId", mftyId);
                    i.putExtra("adress", distance);
                    i.putExtra("titleName", titleName);
                    startActivity(i);
                }else {
                    showToast("电工忙碌中,请选择其他电工");
                }
                break;
        }
    }

    @Override
    public void orderWiremanPositionSucess(ResponseOrderWiremanPosition data) {
        // mlist is replaced on every response, so later marker clicks always rebuild from the
        // latest list.
        mlist = data.getResult();
        markers.clear();
        if (NullUtils.isNotEmpty(data.getResult())) {
            for (int i = 0; data.getResult().size() > i; i++) {
                // Entries missing lat or lng get no marker and are skipped.
                if (NullUtils.isEmpty(data.getResult().get(i).getLat()) || NullUtils.isEmpty(data.getResult().get(i).getLng())) {
                    continue;
                }
                MarkerOptions markerOptionsJiaJiao = new MarkerOptions()
                        .period(Integer.parseInt(data.getResult().get(i).getMuseId()))
                        .position(new LatLng(TempDataUtil.string2Double(data.getResult().get(i).getLat()), TempDataUtil.string2Double(data.getResult().get(i).getLng())))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.user_icon))
                        .draggable(false)
                        .setFlat(true);
                markers.add(markerOptionsJiaJiao);
            }
            // Adds all wireman markers in one call; the true flag asks the map to move the camera
            // so the added markers are centred.
            mMapMarker = aMap.addMarkers(markers, true);
            // The first entry's details load automatically, even when that entry was skipped above
            // for missing coordinates.
            if (data.getResult().size() != 0) {
                mPreI.wiremanData(data.getResult().get(0).getMuseId(), "" + data.getResult().get(0).getLat(), data.getResult().get(0).getLng());
                daingonglat = "" + data.getResult().get(0).getLat();
                daingonglon = data.getResult().get(0).getLng();
                mftyId = data.getResult().get(0).getMuseId();
            }
        }
    }

    @Override
    public void wiremanDataSucess(ResponseWiremanData data) {
        // An empty image name shows the default drawable; otherwise Fresco loads the image resized
        // to 400×400 and reuses the view's old controller.
        if (!TextUtils.isEmpty(data.getResult().getMuseImage())) {
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(data.getResult().getMuseImage())))
                    .setResizeOptions(new ResizeOptions(400, 400))
                    .setAutoRotateEnabled(true);
            @SuppressWarnings("unchecked")
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(oreder_face.getController())
                    .setImageRequest(requestBuilder.build())
                    .build();
            oreder_face.setController(controller);
        } else {
            oreder_face.setImageResource(R.drawable.temp_image_default);
        }
        // Each text view keeps its previous text when the new value is empty, so it only changes
        // when the response carries a value.
        if (!TextUtils.isEmpty(data.getResult().getMuseNickName())) {
            wiremanName.setText(data.getResult().getMuseNickName());
        }
        if (!TextUtils.isEmpty(data.getResult().getScore())) {
            // The score string must parse as a float; "4.5" sets 4.5 stars, while non-numeric text
            // throws.
            star.setStar(Float.valueOf(data.getResult().getScore()));
        }
        if (!TextUtils.isEmpty(data.getResult().getScore())) {
            score.setText(data.getResult().getScore());
        }
        if (!TextUtils.isEmpty(data.getResult().getTotalOrder())) {
            orderNumber.setText(data.getResult().getTotalOrder() + "单");
        }
        if (!TextUtils.isEmpty(data.getResult().getDistance() + "")) {
            distace.setText("距我" + AMapUtil.getFriendlyLength(data.getResult().getDistance()));
        }
        // Stored for act_login_btn, which checks it against "0".
        museStatus = data.getResult().getMuseStatus();
        // A new list and a new adapter on every response replace the previous wireman's comments;
        // a null or empty comment list gives an adapter with zero rows.
        comments = new ArrayList<>();
        comments.clear();
        if (data.getResult().getComments() == null || data.getResult().getComments().size() == 0) {

        } else {
            comments.addAll(data.getResult().getComments());
        }
        mRecyclerView.setAdapter(new MyAdapter());
    }

    /**
     * Holds the child views of one comment row, looked up once when the row is inflated.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView userImage;//头像
        private TextView userNickName;//昵称
        private TextView mocoCommentContent;//内容
        private TextView commentTime;//时间
        private RecyclerView commentImg_list;//图片
        private RatingBar comment_star;//等级

        public MyViewHolder(View itemView) {
            super(itemView);
            userImage = (SimpleDraweeView) itemView.findViewById(R.id.information_imageview);
            userNickName = (TextView) itemView.findViewById(R.id.userNickName);
            mocoCommentContent = (TextView) itemView.findViewById(R.id.mocoCommentContent);
            commentTime = (TextView) itemView.findViewById(R.id.commentTime);
            commentImg_list = (RecyclerView) itemView.findViewById(R.id.commentImg_list);
            comment_star = (RatingBar) itemView.findViewById(R.id.comment_star);
        }
    }

    /**
     * Reads the comments field directly, which wiremanDataSucess fills before it attaches the
     * adapter.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(ActNearby.this).inflate(R.layout.item_comment_listview, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            ResponseWiremanData.ResultEntity.CommentsEntity comment = comments.get(position);
            if (!TextUtils.isEmpty(comment.getUserImage())) {
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(comment.getUserImage())))
                        .setResizeOptions(new ResizeOptions(400, 400))
                        .setAutoRotateEnabled(true);
                @SuppressWarnings("unchecked")
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setOldController(holder.userImage.getController())
                        .setImageRequest(requestBuilder.build())
                        .build();
                holder.userImage.setController(controller);
            } else {
                holder.userImage.setImageResource(R.drawable.temp_image_default);
            }
            if (!TextUtils.isEmpty(comment.getUserNickName())) {
                holder.userNickName.setText(comment.getUserNickName());
            }
            if (!TextUtils.isEmpty(comment.getCommentTime())) {
                holder.commentTime.setText(comment.getCommentTime());
            }
            if (!TextUtils.isEmpty(comment.getMocoCommentContent())) {
                holder.mocoCommentContent.setText(comment.getMocoCommentContent());
            }
            // commentImg is a comma-separated list of image names, so "a.jpg,b.jpg" gives two
            // thumbnails in a horizontal row; each bind gives the row a new layout manager and
            // adapter.
            if (!TextUtils.isEmpty(comment.getCommentImg())) {
                holder.commentImg_list.setVisibility(View.VISIBLE);
                String[] split = comment.getCommentImg().split(",");
                List<String> strings = new ArrayList<>();
                Collections.addAll(strings, split);
                holder.commentImg_list.setLayoutManager(new LinearLayoutManager(ActNearby.this, LinearLayoutManager.HORIZONTAL, false));
                CommentImgAdapter commentImgAdapter = new CommentImgAdapter(ActNearby.this);
                commentImgAdapter.setDataList(strings);
                holder.commentImg_list.setAdapter(commentImgAdapter);
            } else {
                // Hidden when there are no images, so a recycled row does not keep showing a
                // previous comment's thumbnails.
                holder.commentImg_list.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(comment.getMocolevel())) {
                // The level must parse as a float, so non-numeric text throws.
                holder.comment_star.setStar(Float.parseFloat(comment.getMocolevel()));
            }
        }


        @Override
        public int getItemCount() {
            return comments.size();
        }
    }

    /**
     * Shows one image per string, turning each name into a full URL with
     * BaseUriConfig.makeImageUrl.
     */
    private class CommentImgAdapter extends ListBaseAdapter<String> {

        public CommentImgAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.comment_img_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            String imagUrl = getDataList().get(position);
            SimpleDraweeView commentImg = holder.getView(R.id.commentImg);
            commentImg.setImageURI(BaseUriConfig.makeImageUrl(imagUrl));
        }
    }

    /**
     * Reservation results, titles, progress and toast requests from the presenter are all ignored
     * on this screen.
     */
    @Override
    public void reservationDataSucess(ResponsereservationData data) {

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
    protected void onRestart() {
        super.onRestart();
        // Only the stored latitude is checked, but the stored longitude is parsed as well, so both
        // must hold numeric text.
        if (!TextUtils.isEmpty(TempLoginConfig.sf_getLat())) {
            latlng = new LatLng(Double.valueOf(TempLoginConfig.sf_getLat()), Double.valueOf(TempLoginConfig.sf_getLon()));
            // Clearing the map removes the own marker and every wireman marker; the own marker is
            // redrawn from the new location before positions are requested again.
            aMap.clear();
            lat = Double.valueOf(TempLoginConfig.sf_getLat());
            lon = Double.valueOf(TempLoginConfig.sf_getLon());
            adress = TempLoginConfig.sf_getAdress();
            distance = TempLoginConfig.sf_getXiangxie();
            addMarkersToMap(adress, distance);
            mPreI.orderWiremanPosition(mordFualtType, lat, lon);
            // Emptying the stored values stops a later restart from applying the same location
            // twice.
            TempLoginConfig.sf_saveLat("");
            TempLoginConfig.sf_saveLon("");
            TempLoginConfig.sf_saveAdress("");
            TempLoginConfig.sf_savesf_getXiangxie("");
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The arrow becomes available from the first click on any marker.
        t1_next.setVisibility(View.VISIBLE);
        // A click on a wireman marker rebuilds the map from mlist; a click on the own marker skips
        // the rebuild and reloads details for selectedMuseId.
        if (mmarker != marker) {
            aMap.clear();
            selectedMuseId = marker.getPeriod();
            markers.clear();
            for (int i = 0; mlist.size() > i; i++) {
                // Entries without coordinates got no marker in orderWiremanPositionSucess.
                if (NullUtils.isEmpty(mlist.get(i).getLat()) || NullUtils.isEmpty(mlist.get(i).getLng())) {
                    continue;
                }
                // The museId is matched as text, so a period of 12 matches "12" but not "012".
                if (mlist.get(i).getMuseId().equals("" + selectedMuseId)) {
                    daingonglat = "" + mlist.get(i).getLat();
                    daingonglon = mlist.get(i).getLng();
                    mftyId = mlist.get(i).getMuseId();
                    ly_sroce.setVisibility(View.VISIBLE);
                    aMap.clear();
                    MarkerOptions markerOptionsJiaJiao = new MarkerOptions()
                            .period(Integer.parseInt(mlist.get(i).getMuseId()))
                            .position(new LatLng(TempDataUtil.string2Double(mlist.get(i).getLat()), TempDataUtil.string2Double(mlist.get(i).getLng())))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.user_select_icon))
                            .draggable(false)
                            .setFlat(true);
                    markers.add(markerOptionsJiaJiao);
                } else {
                    MarkerOptions markerOptionsJiaJiao = new MarkerOptions()
                            .period(Integer.parseInt(mlist.get(i).getMuseId()))
                            .position(new LatLng(TempDataUtil.string2Double(mlist.get(i).getLat()), TempDataUtil.string2Double(mlist.get(i).getLng())))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_user))
                            .draggable(false)
                            .setFlat(true);
                    markers.add(markerOptionsJiaJiao);
                }
            }
            // The own marker is added again after the clear, which also replaces mmarker.
            addMarkersToMap(adress, distance);
            mMapMarker = aMap.addMarkers(markers, true);
        }
        // On a click on the own marker, selectedMuseId keeps the last selected id, and stays 0 before any
        // selection.
        mPreI.wiremanData("" + selectedMuseId, "" + lat, "" + lon);
        // Returning false leaves the map's default handling of the click in place.
        return false;
    }

    /**
     * 监听自定义infowindow窗口的infowindow事件回调
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a new view on every call and keeps it in infoWindow, which render reads instead
        // of its view parameter.
        infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 填充自定义infowindow的标题和内容
     */
    private void render(Marker marker, View view) {
        // Looks up the text views inside infoWindow, so it must run after getInfoWindow has set
        // that field.
        titleUi = ((TextView) infoWindow.findViewById(R.id.title));
        snippetUi = ((TextView) infoWindow.findViewById(R.id.snippet));
        // Every info window shows the activity's adress and distance, whichever marker it belongs
        // to; a null value shows as empty text at 13 and 12 sp.
        if (adress != null) {
            SpannableString titleText = new SpannableString(adress);
            titleUi.setTextSize(13);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        if (distance != null) {
            SpannableString snippetText = new SpannableString(distance);
            snippetUi.setTextSize(12);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Refreshes the text in the last inflated infoWindow and returns null.
        render(marker, infoWindow);
        return null;
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive each activity lifecycle event; onCreate is passed on in
        // setContentView.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map rendering together with the activity.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map write its state into outState, which setContentView later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map after the activity's own teardown.
        mapView.onDestroy();
    }
}
