/*
 * Gives activities a shared top toolbar. When returnBack runs, it locates the toolbar_top view and
 * wraps it in a ViewHolder that binds the toolbar's child widgets. It then lets the subclass style
 * the holder through setToolbar. Afterwards, if the return icon was left visible, a click on it
 * finishes the activity. ViewHolder.setTitle chooses between a light and a dark look.
 */
package com.code.clkj.datausermember.base;

import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.code.clkj.datausermember.R;
import com.lf.tempcore.tempActivity.TempActivity;

public abstract  class BaseActivity extends TempActivity {


    /**
     * Does anything beyond the superclass only when the current layout holds a Toolbar with id
     * toolbar_top. setToolbar must run before the visibility test, because the subclass decides
     * there, for example through setTitle's isShowReturn, whether the return icon shows.
     */
    protected void returnBack() {
        super.returnBack();
        Toolbar toolbar_top = (Toolbar)findViewById(R.id.toolbar_top);
        if(toolbar_top!=null){
            ViewHolder holder=new ViewHolder(toolbar_top);
            setToolbar(holder);
            if(holder!=null&&holder.toolbar_return!=null&&holder.toolbar_return.getVisibility()==View.VISIBLE)
                holder.toolbar_return.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       finish();
                    }
                });
        }
    }

    public abstract void setToolbar(ViewHolder holder);
    public class ViewHolder{
        @Bind(R.id.toolbar_logo)
        public ImageView toolbar_logo;
        @Bind(R.id.toolbar_return)
        public ImageView toolbar_return;
        @Bind(R.id.toolbar_title)
        public TextView toolbar_title;
        @Bind(R.id.toolbar_mess_iv)
        public ImageView toolbar_mess_iv;
        @Bind(R.id.toolbar_mess_num)
        public TextView toolbar_mess_num;
        @Bind(R.id.toolbar_mess_layuot)
        public RelativeLayout toolbar_mess_layuot;
        @Bind(R.id.toolbar_right_iv)
        public ImageView toolbar_right_iv;
        public Toolbar toolbar_top;

        ViewHolder(Toolbar toolbar) {
            this.toolbar_top=toolbar;
            ButterKnife.bind(this, toolbar);
        }
        /**
         * lightTheme true gives black text on a white bar with icon a_1; false gives white text on
         * a fully transparent bar with icon fh_9. isShowReturn false uses GONE, so the icon takes
         * no space, and if this is called from setToolbar, returnBack attaches no click listener.
         */
        public void setTitle(String title,boolean lightTheme,boolean isShowReturn){
            if(lightTheme)
                toolbar_title.setTextColor(0xff000000);
            else
                toolbar_title.setTextColor(0xffffffff);
            if(lightTheme) {
                toolbar_top.setBackgroundColor(0xffffffff);
            }else toolbar_top.setBackgroundColor(Color.parseColor("#00000000"));
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText(title);
            if(isShowReturn)
                toolbar_return.setVisibility(View.VISIBLE);
            else toolbar_return.setVisibility(View.GONE);
            toolbar_return.setImageResource(lightTheme?R.mipmap.a_1:R.mipmap.fh_9);
        }
        public void setTitle(String title){
            setTitle(title, true, true);
        }
        public void setToolbar_right_iv(@DrawableRes int resId) {
            toolbar_right_iv.setVisibility(View.VISIBLE);
            toolbar_right_iv.setImageResource(resId);
        }

    }
}
