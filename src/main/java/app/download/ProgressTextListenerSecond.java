/*
 * Rewrites a label from four seek bars on each callback, passing their progress floats to
 * AppUtils.calculateRating and showing the result with no decimals.
 */
package app.download;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.misc.AppUtils;

public final class ProgressTextListenerSecond implements BubbleSeekBar.k_2 {
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar fourthSeekBar;
    public final TextView label;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;

    public ProgressTextListenerSecond(TextView textView, BubbleSeekBar bubbleSeekBar, BubbleSeekBar bubbleSeekBar2, BubbleSeekBar bubbleSeekBar3, BubbleSeekBar bubbleSeekBar4) {
        this.label = textView;
        this.firstSeekBar = bubbleSeekBar;
        this.secondSeekBar = bubbleSeekBar2;
        this.thirdSeekBar = bubbleSeekBar3;
        this.fourthSeekBar = bubbleSeekBar4;
    }

    @Override
    public final void a() {
        // Truncation by the int cast turns 9.99 into 9; the arguments follow constructor order,
        // first bar to fourth.
        this.label.setText(Integer.toString((int) AppUtils.calculateRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(), this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), true)));
    }
}
