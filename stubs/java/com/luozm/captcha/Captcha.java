package com.luozm.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the slide captcha library's Captcha view (the maker's fork, which adds Onling;
 * a puzzle renderer, not rebuilt): a plain slider with a message beside it, built in code. A drag
 * released at the end calls Onling(track) with the slider positions it passed, then
 * onAccess(milliseconds the drag took); a drag released short calls onFailed(count), or
 * onMaxFailed() from the third failure on. The text a callback returns is shown.
 */
public class Captcha extends LinearLayout {
    private static final int END = 100;
    private static final int MAX_FAILED = 3;

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();

        List<String> Onling(List points);
    }

    private final TextView message;
    private final SeekBar slider;
    private final List<String> track = new ArrayList<>();
    private long dragStart;
    private int failCount;
    private CaptchaListener listener;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        message = new TextView(context);
        slider = new SeekBar(context);
        slider.setMax(END);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startDrag();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    track.add(String.valueOf(progress));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                release(seekBar.getProgress());
            }
        });
        addView(slider, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the slider back at the start; clearFailed also clears the failure count.
     */
    public void reset(boolean clearFailed) {
        slider.setProgress(0);
        track.clear();
        if (clearFailed) {
            failCount = 0;
        }
        message.setText("");
    }

    /**
     * One whole drag, as the user's finger makes it on the slider: through the given positions
     * (0 to 100) and released at the last one. slide(0, 50, 100) passes; slide(0, 40) fails.
     */
    public void slide(int... positions) {
        startDrag();
        for (int position : positions) {
            slider.setProgress(position);
            track.add(String.valueOf(slider.getProgress()));
        }
        release(slider.getProgress());
    }

    private void startDrag() {
        dragStart = System.currentTimeMillis();
        track.clear();
    }

    private void release(int position) {
        if (listener == null) {
            return;
        }
        if (position >= END) {
            listener.Onling(new ArrayList<>(track));
            message.setText(listener.onAccess(System.currentTimeMillis() - dragStart));
        } else {
            failCount++;
            message.setText(failCount >= MAX_FAILED ? listener.onMaxFailed() : listener.onFailed(failCount));
        }
    }
}
