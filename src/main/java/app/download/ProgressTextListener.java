/*
 * Keeps a text label in step with four BubbleSeekBar controls. Each time its callback fires, it
 * reads all four progress values, combines them through AppUtils.calculateRating, and shows the
 * result as a whole number.
 */
package app.download;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.misc.AppUtils;

public final class ProgressTextListener implements BubbleSeekBar.k_2 {
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar fourthSeekBar;
    public final TextView label;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;

    public ProgressTextListener(TextView textView, BubbleSeekBar bubbleSeekBar, BubbleSeekBar bubbleSeekBar2, BubbleSeekBar bubbleSeekBar3, BubbleSeekBar bubbleSeekBar4) {
        this.label = textView;
        this.firstSeekBar = bubbleSeekBar;
        this.secondSeekBar = bubbleSeekBar2;
        this.thirdSeekBar = bubbleSeekBar3;
        this.fourthSeekBar = bubbleSeekBar4;
    }

    @Override
    public final void a() {
        // The int cast truncates toward zero, so a rating of 7.9 shows as 7; the bars are passed
        // in constructor order.
        this.label.setText(Integer.toString((int) AppUtils.calculateRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(), this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), true)));
    }
}
