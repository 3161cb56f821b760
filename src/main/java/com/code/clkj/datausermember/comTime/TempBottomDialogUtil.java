/*
 * Shows bottom-sheet dialogs for picking a sex or a date, and receives photo-pick results through
 * the TempPKHandler callbacks. Every outcome goes to the registered TempBottomDialogListener, and
 * each callback checks first that a listener is set. A single click listener sends each button to
 * its outcome by view id. mDialog holds the sheet shown last, so the success and quit paths can
 * dismiss it. The host Activity passes its activity results to onResult and calls onDestroy to
 * clear the cached photo uri.
 */
package com.code.clkj.datausermember.comTime;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.code.clkj.datausermember.R;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.rey.material.app.BottomSheetDialog;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 底部弹框：相册、相机、性别、日期选择
 */
public class TempBottomDialogUtil implements TempPKHandler{

	/**
	 * May be null; every callback skips the report when no listener is set.
	 */
	private TempBottomDialogListener mListener;
	/**
	 * Created in the constructor with compression on. It is handed to TempPKHelper through
	 * getPkParams, and its uri is what onDestroy clears from the cache.
	 */
	private TempPKParams params;
	private Activity mContext;

	/**
	 * Replaced by each show method, so dismissing always acts on the sheet created last.
	 */
	private BottomSheetDialog mDialog;
	private String museSex;
	private String museBirthday;


	public void setListener(TempBottomDialogListener mListener) {

		this.mListener = mListener;
	}

	public TempBottomDialogUtil(Activity context) {
		this.mContext = context;
		this.params = new TempPKParams(); // 创建图片选择参数
		this.params.compress = true; 	// 是否要压缩
	}

	@Override
	public void onSucceed(Uri path) {
		if(mListener!=null)mListener.photoSuccess(path);
		if (mDialog!=null && mDialog.isShowing()){
			mDialog.dismiss();
		}
	}

	@Override
	public void onCancel() {
		// photoFail gets 0 for a cancel, here and from the quit button, and 1 for a failure in
		// onFailed.
		if(mListener!=null)mListener.photoFail(0);
		Debug.info("ActPersonalInfo","onCancel");
	}

	@Override
	public void onFailed(String msg) {
		if(mListener!=null)mListener.photoFail(1);
		Debug.info("ActPersonalInfo",msg);
	}

	@Override
	public TempPKParams getPkParams() {
		return this.params;
	}

	@Override
	public Activity getContext() {
		return this.mContext;
	}

	public void onDestroy(){
		if(getPkParams()!=null)
			TempPKHelper.clearCachedByUri(getPkParams().uri);
	}

	/**
	 * Passes the result to TempPKHelper with this handler, which can then call back onSucceed,
	 * onCancel or onFailed.
	 */
	public void onResult(int requestCode, final int resultCode, Intent data) {
		TempPKHelper.onResult(this, requestCode, resultCode, data);
	}

	/**
	 * Both buttons go to clickListener: boy reports sex 2 and girl reports 1.
	 */
	public void showChooseBoyGirl() {
		mDialog = new BottomSheetDialog(mContext);
		View view = mContext.getLayoutInflater().inflate(R.layout.pop_choose_boy_gril_layout, null);
		view.findViewById(R.id.pop_choose_boy).setOnClickListener(clickListener);
		view.findViewById(R.id.pop_choose_girl).setOnClickListener(clickListener);
		mDialog.contentView(view)
				.cancelable(true)
				.canceledOnTouchOutside(true)
				.show();
	}
	//存储获得的数据 格式为yyyy-MM-dd
	private String mDate;
	/**
	 * mDate is preset to the stored birthday, or to today, so pressing OK without moving the
	 * picker still returns a date. If the birthday fails to parse, the picker opens at today.
	 */
	public void showDate() {
		Calendar mCalendar = Calendar.getInstance();
		String birthday = TempLoginConfig.sf_getBirthday();
		// A null or empty stored birthday skips parsing, and mDate starts at today.
		if(birthday!=null&&!birthday.equals("")){
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date date = null;
			try {
				date = formater.parse(birthday);
				mCalendar.setTime(date);
				mDate = formater.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
				mDate = formater.format(new Date());
			}
		}else{
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date date = new Date();
			mDate = formater.format(date);
		}
		View view = mContext.getLayoutInflater().inflate(R.layout.pop_choose_date_layout, null);
		DatePicker datePicker = (DatePicker) view.findViewById(R.id.pop_choose_date_datepicker);
		view.findViewById(R.id.pop_choose_date_quit).setOnClickListener(clickListener);
		view.findViewById(R.id.pop_choose_date_ok).setOnClickListener(clickListener);
		//修改分割线颜色
		setDatePickerDividerColor(datePicker);
		// Calendar months are zero-based like DatePicker's, so they are passed on unchanged.
		datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// The picker's month is zero-based, so monthOfYear 2 and dayOfMonth 7 become "03"
				// and "07", giving yyyy-03-07 in mDate.
				monthOfYear += 1;
				String mounth =monthOfYear<10?"0"+monthOfYear:""+monthOfYear;
				String day =""+dayOfMonth;
				// Parsing the string back gives the same value; only the padding on the next line
				// changes the text.
				dayOfMonth=Integer.parseInt(day);
				day=dayOfMonth<10?"0"+dayOfMonth:day;
				mDate = year + "-" + mounth + "-" + day;
			}
		});

		mDialog = new BottomSheetDialog(mContext);
		mDialog.contentView(view)
				.cancelable(true)
				.canceledOnTouchOutside(true)
				.show();
	}
	/**
	 * The casts expect the spinner layout, with the first child holding a row of NumberPickers.
	 * Reflection replaces each picker's private mSelectionDivider with a colorPrimary drawable,
	 * and any exception is printed and ignored.
	 */
	private void setDatePickerDividerColor(DatePicker datePicker) {
		// Divider changing:

		// 获取第一层 LinearLayout
		LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

		// 获取 mSpinners
		LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
		for (int i = 0; i < mSpinners.getChildCount(); i++) {
			NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

			// 通过反射替换 NumberPicker 的分割线
			Field[] pickerFields = NumberPicker.class.getDeclaredFields();
			for (Field pf : pickerFields) {
				if (pf.getName().equals("mSelectionDivider")) {
					pf.setAccessible(true);
					try {
						pf.set(picker, new ColorDrawable(mContext.getResources().getColor(R.color.colorPrimary)));
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					// Stops at the first field that matches, so each picker is set once.
					break;
				}
			}
		}
	}
	/**
	 * Each branch reports to the listener when one is set and then dismisses the current sheet,
	 * except the camera and gallery branches, which leave it open until onSucceed.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.pop_take_pic_layout:
					// Request codes 86 for capture and 87 for gallery; the result comes back
					// through onResult.
					mContext.startActivityForResult(TempPKHelper.makeCaptureIntent(params), 86);
					break;
				case R.id.pop_choose_pic_layout:
					mContext.startActivityForResult(TempPKHelper.makeGalleryIntent(params), 87);
					break;
				case R.id.pop_quit_layout:
					if(mListener!=null)mListener.photoFail(0);
					if (mDialog!=null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					break;
				case R.id.pop_choose_boy:
					if(mListener!=null)mListener.sexSuccess(2);
					if (mDialog!=null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					break;
				case R.id.pop_choose_girl:
					if(mListener!=null)mListener.sexSuccess(1);
					if (mDialog!=null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					break;
				case R.id.pop_choose_date_quit:
					if(mListener!=null)mListener.dateCancel();
					if (mDialog!=null & mDialog.isShowing()){
						mDialog.dismiss();
					}
					break;
				case R.id.pop_choose_date_ok:
					// Hands over mDate in yyyy-MM-dd form.
					if(mListener!=null)mListener.dateSuccess(mDate);
					if (mDialog!=null & mDialog.isShowing()){
						mDialog.dismiss();
					}
					break;
			}
		}
	};

}
