// Stand-in for BubbleSeekBar: a plain SeekBar that reports its progress as a float and tells a listener (k_2, minified name) when it moves.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    /** Told after each progress change; a = the progress changed. */
    public interface k_2 {
        void a();
    }

    private k_2 progressListener;

    public BubbleSeekBar(Context context) {
        super(context);
        listen();
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        listen();
    }

    private void listen() {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null) {
                    progressListener.a();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnProgressChangedListener(k_2 listener) {
        this.progressListener = listener;
    }

    public float getProgressFloat() {
        return getProgress();
    }
}
