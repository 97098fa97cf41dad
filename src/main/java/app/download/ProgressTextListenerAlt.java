/*
 * Mirrors four BubbleSeekBar values into one label: on each callback the four progress floats go
 * through AppUtils.calculateRating and the result is written as an integer string.
 */
package app.download;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.misc.AppUtils;

public final class ProgressTextListenerAlt implements BubbleSeekBar.k_2 {
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar fourthSeekBar;
    public final TextView label;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;

    public ProgressTextListenerAlt(TextView textView, BubbleSeekBar bubbleSeekBar, BubbleSeekBar bubbleSeekBar2, BubbleSeekBar bubbleSeekBar3, BubbleSeekBar bubbleSeekBar4) {
        this.label = textView;
        this.firstSeekBar = bubbleSeekBar;
        this.secondSeekBar = bubbleSeekBar2;
        this.thirdSeekBar = bubbleSeekBar3;
        this.fourthSeekBar = bubbleSeekBar4;
    }

    @Override
    public final void a() {
        // The cast drops the fraction, so 4.6 becomes 4; the first to fourth bars are passed in
        // that order, with true.
        this.label.setText(Integer.toString((int) AppUtils.calculateRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(), this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), true)));
    }
}
