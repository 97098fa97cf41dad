/*
 * Keeps a text view showing the combined score of four bubble seek bars. Each time callback a()
 * fires, it reads the four float progress values, passes them to AppUtils.calculateRating with
 * true, truncates the result to an int and shows it as text.
 */
package app.details;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.misc.AppUtils;

public final class SeekBarTextListener implements BubbleSeekBar.k_2 {
    public final TextView valueView;

    public final BubbleSeekBar seekBarOne;

    public final BubbleSeekBar seekBarTwo;

    public final BubbleSeekBar seekBarThree;

    public final BubbleSeekBar seekBarFour;

    public SeekBarTextListener(TextView valueView, BubbleSeekBar seekBarOne, BubbleSeekBar seekBarTwo, BubbleSeekBar seekBarThree, BubbleSeekBar seekBarFour) {
        this.valueView = valueView;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
    }

    @Override
    public void a() {
        // The (int) cast truncates toward zero, so a result of 7.9 shows as 7 and -0.5 shows as 0.
        // All four bars are read on every call, not just the one that changed.
        int average = (int) AppUtils.calculateRating(seekBarOne.getProgressFloat(), seekBarTwo.getProgressFloat(), 
                                           seekBarThree.getProgressFloat(), seekBarFour.getProgressFloat(), true);
        String text = Integer.toString(average);
        valueView.setText(text);
    }
}
