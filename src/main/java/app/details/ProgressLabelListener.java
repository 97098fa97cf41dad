/*
 * Keeps a TextView showing a combined rating built from four BubbleSeekBars. On each call to a(),
 * it reads the current float progress of all four bars, passes them with true to
 * AppUtils.calculateRating, and writes the truncated whole number as text.
 */
package app.details;

import android.widget.TextView;

import app.misc.AppUtils;
import com.xw.repo.BubbleSeekBar;

public final class ProgressLabelListener implements BubbleSeekBar.k_2 {
    public final TextView labelView;
    public final BubbleSeekBar seekBarOne;
    public final BubbleSeekBar seekBarTwo;
    public final BubbleSeekBar seekBarThree;
    public final BubbleSeekBar seekBarFour;
    /**
     * All four bars are read on every call, so the label is correct no matter which bar this
     * listener is attached to.
     */
    public ProgressLabelListener(TextView textView, BubbleSeekBar bubbleSeekBarOne, BubbleSeekBar bubbleSeekBarTwo, BubbleSeekBar bubbleSeekBarThree, BubbleSeekBar bubbleSeekBarFour) {
        this.labelView = textView;
        this.seekBarOne = bubbleSeekBarOne;
        this.seekBarTwo = bubbleSeekBarTwo;
        this.seekBarThree = bubbleSeekBarThree;
        this.seekBarFour = bubbleSeekBarFour;
    }
    @Override // com.xw.repo.BubbleSeekBar.k_2
    public final void a() {
        // calculateRating is cast to int, which drops the fraction: a combined 7.6 displays as
        // "7".
        this.labelView.setText(Integer.toString((int) AppUtils.calculateRating(this.seekBarOne.getProgressFloat(), this.seekBarTwo.getProgressFloat(), this.seekBarThree.getProgressFloat(), this.seekBarFour.getProgressFloat(), true)));
    }
}
