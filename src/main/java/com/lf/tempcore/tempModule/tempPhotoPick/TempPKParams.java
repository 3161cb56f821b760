package com.lf.tempcore.tempModule.tempPhotoPick;

import android.net.Uri;

/**
 * 选图参数
 */
public class TempPKParams {
    /** 是否压缩所选图片 */
    public boolean compress;
    /** 拍照输出（及压缩后图片）的位置，由 TempPKHelper 填写 */
    public Uri uri;
}
