/*
 * Implements BubbleSeekBar.k_2 to recompute a combined rating from four seek bars and write it
 * into a label as a whole number. Each call to a() reads the current progress of all four bars, so
 * the label always reflects their latest positions together.
 */
package app.moviedetails.ads;

import android.widget.TextView;

import app.misc.AppUtils;

import com.xw.repo.BubbleSeekBar;

public final class SeekBarSumLabelUpdaterA implements BubbleSeekBar.k_2 {

    public final BubbleSeekBar seekBarOne;
    public final BubbleSeekBar seekBarTwo;
    public final BubbleSeekBar seekBarThree;
    public final BubbleSeekBar seekBarFour;
    public final TextView label;

    public SeekBarSumLabelUpdaterA(TextView label, BubbleSeekBar seekBarOne, BubbleSeekBar seekBarTwo,
                            BubbleSeekBar seekBarThree, BubbleSeekBar seekBarFour) {
        this.label = label;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
    }

    @Override
    public void a() {
        // calculateRating receives the four progress floats and true. The float result is cast to
        // int, which drops the fraction, so 7.8 becomes 7 and 0.4 becomes 0.
        String ratingSum = Integer.toString( (int) AppUtils.calculateRating(
                seekBarOne.getProgressFloat(), seekBarTwo.getProgressFloat(),
                seekBarThree.getProgressFloat(), seekBarFour.getProgressFloat(), true));
        label.setText(ratingSum);
    }
}
