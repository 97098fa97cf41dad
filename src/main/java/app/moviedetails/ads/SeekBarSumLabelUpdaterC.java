/*
 * BubbleSeekBar.k_2 callback that keeps a label showing the combined rating of four seek bars. On
 * each a() call it reads all four progress floats together, so the displayed number always matches
 * their current positions.
 */
package app.moviedetails.ads;

import android.widget.TextView;

import app.misc.AppUtils;

import com.xw.repo.BubbleSeekBar;

public final class SeekBarSumLabelUpdaterC implements BubbleSeekBar.k_2 {

    public final BubbleSeekBar mSeekBarOne;
    public final BubbleSeekBar mSeekBarTwo;
    public final BubbleSeekBar mSeekBarThree;
    public final BubbleSeekBar mSeekBarFour;
    public final TextView mLabel;

    public SeekBarSumLabelUpdaterC(TextView label, BubbleSeekBar seekBarOne, BubbleSeekBar seekBarTwo,
                            BubbleSeekBar seekBarThree, BubbleSeekBar seekBarFour) {
        mLabel = label;
        mSeekBarOne = seekBarOne;
        mSeekBarTwo = seekBarTwo;
        mSeekBarThree = seekBarThree;
        mSeekBarFour = seekBarFour;
    }

    @Override
    public void a() {
        // The float returned by calculateRating, called with true, is converted with an int cast
        // that truncates toward zero, so 8.5 is shown as 8.
        String ratingSum = Integer.toString( (int) AppUtils.calculateRating(
                mSeekBarOne.getProgressFloat(), mSeekBarTwo.getProgressFloat(),
                mSeekBarThree.getProgressFloat(), mSeekBarFour.getProgressFloat(), true));
        mLabel.setText(ratingSum);
    }
}
