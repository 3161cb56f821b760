package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UMeng SDK's UMShareAPI (QQ/WeChat sign-in service, not rebuilt). The signed-in
 * profile is the one in the system properties umeng.openid, umeng.name, umeng.gender and
 * umeng.iconurl: getPlatformInfo posts onComplete with those that are set, or onCancel when none
 * is. deleteOauth holds no sign-in to remove and calls nothing back.
 */
public class UMShareAPI {
    private static final int ACTION_INFO = 2;
    private static final String[] KEYS = {"openid", "name", "gender", "iconurl"};

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        for (String key : KEYS) {
            String value = System.getProperty("umeng." + key);
            if (value != null) {
                data.put(key, value);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (data.isEmpty()) {
                    listener.onCancel(platform, ACTION_INFO);
                } else {
                    listener.onComplete(platform, ACTION_INFO, data);
                }
            }
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
