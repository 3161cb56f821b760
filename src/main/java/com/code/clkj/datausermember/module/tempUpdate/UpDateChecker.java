/*
 * Asks the server for the latest app version and, depending on a flag, tells the user.
 * checkForUpdate builds an UpDateCheckerImpl with this object as its view, and it calls
 * checkForUpdateSuccess when data arrives. That method first hands the data to the optional
 * UpDateCheckerOnCallBack. When isLogic is true, it then compares the installed versionCode with
 * the server's and shows either an update dialog or an up-to-date dialog. Accepting the update
 * starts TempDownloadService with the decoded download path and a cache folder. Two static helpers
 * read the installed version code and name from PackageManager.
 */
package com.code.clkj.datausermember.module.tempUpdate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.code.clkj.datausermember.utils.TempDataUtil;
import com.lf.tempcore.tempConfig.TempSdCardConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempService.TempDownloadService;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UpDateChecker implements ViewUpDateCheckerI {
    /**
     * Dialogs are built on this context and the download service is started from it, so it must be
     * able to show a window, such as an Activity.
     */
    private Context mActivity;
    /**
     * This stays null when the one-argument constructor is used; checkForUpdateSuccess then skips
     * the callback.
     */
    private UpDateCheckerOnCallBack mCallBack;
    private UpDateCheckerImpl mPreI;

    public UpDateChecker(Context activity) {
        this.mActivity = activity;
    }


    /**
     * @param activity
     * @param onCallBack 这个回调给重要模块拿到版本相关信息使用
     */
    public UpDateChecker(Context activity, UpDateCheckerOnCallBack onCallBack) {
        this.mActivity = activity;
        this.mCallBack = onCallBack;
    }

    /**
     * @param isLogic true：按默认逻辑弹出版本更新对话框 false：不弹对话框，只通过UpDateCheckerOnCallBack回调给调用方
     */
    public void checkForUpdate(boolean isLogic) {
        // A new request object is made on every call, and the field keeps only the latest one.
        mPreI = new UpDateCheckerImpl(this);
        mPreI.checkForUpdate(isLogic);
    }

    private void createRecentDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("版本信息").setMessage("亲，当前版本是最新了！")
                .setPositiveButton("好的", null).show();
    }

    private void createDialog(Context context, final ResponseVersionUpdte result) {
        new AlertDialog.Builder(context).setTitle("版本更新信息").setMessage("亲，有最新的版本，更精彩的内容，快去更新吧！")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A true result from QuickClickUtils.checkClick ends the handler without
                        // starting a download.
                        if (QuickClickUtils.checkClick()) return;
                        // The raw path is kept so that a download can still start if decoding
                        // throws.
                        String url = result.getResult().getPath();
                        try {
                            // Decoding turns percent escapes back into characters, so "a%20b"
                            // becomes "a b", and it turns "+" into a space. UTF-8 is a charset
                            // every Java platform must support.
                            url = URLDecoder.decode(result.getResult().getPath(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            Debug.error("URLDecoder 异常");
                            e.printStackTrace();
                        }
                        String apkSavePath = TempSdCardConfig.SDCARD_CACHE_PATH_APKPATH;
                        // The service gets the URL and the save folder as extras under the keys
                        // "url" and "savePath".
                        Intent intent = new Intent(mActivity, TempDownloadService.class);
                        intent.putExtra("url", url);
                        intent.putExtra("savePath", apkSavePath);
                        Debug.error("url=" + url);
                        Debug.error("apkSavePath=" + apkSavePath);
                        mActivity.startService(intent);

                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button only does the quick-click check; the dialog closes
                        // itself.
                        if (QuickClickUtils.checkClick()) return;

                    }
                }).show();

    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getAppVersionCode(Context context) {
        // If the lookup fails, 0 is returned, which is below any positive server code. Such a
        // failure therefore leads checkForUpdateSuccess to show the update dialog.
        int versioncode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionCode;
            Debug.error("versionCode=" + versioncode);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versioncode;
    }


    /**
     * 获取当前的版本名称
     */
    public static String getAppVersionName(Context context) {
        // If the lookup fails, the string "0" is returned instead of the real name.
        String versionName = "0";
        try {
            // 获取软件版本名称，对应AndroidManifest.xml下android:versionName
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            Debug.error("versionCode=" + versionName);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    @Override
    public void checkForUpdateSuccess(ResponseVersionUpdte data, boolean isLogic) {
        // The callback runs first and whatever isLogic is, so a caller gets the data even when no
        // dialog is shown.
        if (mCallBack != null) { //给重要模块使用本类数据
            mCallBack.onCallBack(data);
        }
        if (isLogic) { //默认版本更新对话框给用户提示
            // The comparison is strictly less than. With installed code 5, a server value "6"
            // shows the update dialog, while "5" or "4" shows the up-to-date dialog.
            if (getAppVersionCode(mActivity) < TempDataUtil.string2Int(data.getResult().getVersionCode())) {
                createDialog(mActivity, data);
            } else {
                createRecentDialog(mActivity);
            }
        }
    }
}
