/*
 * Simulated loader that reports to the ViewTempI given at construction, calling requestDataSuccess
 * then onLoadDataSuccess when the network is up, or onLoadDataError with null when it is not.
 */
package com.code.clkj.datausermember.temp;

import android.os.Handler;

import com.code.clkj.datausermember.utils.lRecyclerView.NetworkUtils;
import com.lf.tempcore.tempApplication.TempApplication;

public class PreTempImpl implements PreTempI {

	private ViewTempI mViewI;

	public PreTempImpl(ViewTempI viewI) {
		this.mViewI = viewI;

	}

	@Override
	public void requestData(String pageNumber, String pageSize) {
		// 延迟1秒后按网络状态回调成功或失败
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (NetworkUtils.isNetAvailable(TempApplication.getInstance())) {
					mViewI.requestDataSuccess();
					mViewI.onLoadDataSuccess();
				} else {
					mViewI.onLoadDataError(null);
				}
			}
		}, 1000L);
	}
}
