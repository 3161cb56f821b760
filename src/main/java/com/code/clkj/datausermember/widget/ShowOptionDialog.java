/*
 * Shows a centered, title-less dialog telling the user that a deposit of the given price must be
 * paid, with a button that opens the payment screen. The public constructor fixes the style and
 * hands off to a private one that inflates the layout, fills in the price message and wires the
 * listeners. onCreate then widens the window to the display width. A touch that reaches the
 * content view closes the dialog.
 */
package com.code.clkj.datausermember.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comPay.ActPay;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowOptionDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private LinearLayout rghtn_queding ;
    private TextView chongzhiprice ;
    private SimpleDraweeView mImagview;

    private ShowOptionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        super(context, cancelable, cancelListener);
    }

    /**
     * The price is joined into the message text as given, so a null price shows as the word null.
     */
    @SuppressLint("InflateParams")
    private ShowOptionDialog(final Context context, int defStyle,String price)
    {
        super(context, defStyle);
        this.context = context;

        View presetConent = getLayoutInflater().inflate(R.layout.payment_detail1, null);
        rghtn_queding = (LinearLayout) presetConent.findViewById(R.id.rghtn_queding);
        chongzhiprice = (TextView) presetConent.findViewById(R.id.chongzhiprice);
        chongzhiprice.setText("余额不足请支付保证金"+price+"元,支付成功后方可预约");

        rghtn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment activity with a recharge title in the extras, then closes this
                // dialog so it is gone when the user comes back.
                Intent intent = new Intent(context,ActPay.class);
                intent.putExtra("KEY_GOODS_TITLE","充值");
                context.startActivity(intent);
                dismiss();
            }
        });


        // Must run before setContentView below, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        presetConent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning true marks the touch as handled, so the dialog closes on it.
                return true;
            }
        });
        super.setContentView(presetConent);
    }

    public ShowOptionDialog(final Context context, String price)
    {
        this(context, R.style.quick_option_dialog,price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 设置对话框
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        // 设置宽高
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Uses the full display width in pixels and leaves the height from the layout unchanged.
        lp.width = display.getWidth();//设置宽度
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();
        switch (id)
        {

        }
    }
}
