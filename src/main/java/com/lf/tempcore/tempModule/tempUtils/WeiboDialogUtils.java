/*
 * Builds a loading dialog entirely in code, with a spinner over a message on a rounded dark panel.
 * The caller keeps the returned Dialog and passes it to closeDialog.
 */
package com.lf.tempcore.tempModule.tempUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class WeiboDialogUtils {

    /**
     * 创建并显示加载对话框（返回键可关闭，点外部不关闭）
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes scale with screen density: at density 2.0 the padding is 40 px, the corner radius
        // 16 px and the gap above the text 20 px.
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // ARGB black at 0xCC alpha, so content behind the panel stays faintly visible.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackgroundDrawable(bg);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, padding / 2, 0, 0);
        textView.setText(msg);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // Transparent window background, so only the rounded panel shows without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        return dialog;
    }

    /**
     * 关闭对话框；可重复调用，null 忽略
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
