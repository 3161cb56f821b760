/*
 * Implemented by the caller of TempPKHelper.onResult, which reads getPkParams and getContext and
 * then reports one of the three outcomes.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.net.Uri;

/**
 * 拍照/相册选图的回调
 */
public interface TempPKHandler {
    void onSucceed(Uri path);

    void onCancel();

    void onFailed(String msg);

    TempPKParams getPkParams();

    Activity getContext();
}
