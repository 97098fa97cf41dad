/*
 * Writes into valueView the rating that AppUtils.calculateRating computes from the float progress
 * of four BubbleSeekBars, passed with the flag true, each time a() is called. The (int) cast drops
 * any fraction, so 7.9 shows as "7".
 */
package app.details;

import android.widget.TextView;

import app.misc.AppUtils;
import com.xw.repo.BubbleSeekBar;

public final class SeekBarValueListener implements BubbleSeekBar.k_2 {
    public final TextView valueView;
    public final BubbleSeekBar seekBarOne;
    public final BubbleSeekBar seekBarTwo;
    public final BubbleSeekBar seekBarThree;
    public final BubbleSeekBar seekBarFour;
    public SeekBarValueListener(TextView textView, BubbleSeekBar bubbleSeekBarOne, BubbleSeekBar bubbleSeekBarTwo, BubbleSeekBar bubbleSeekBarThree, BubbleSeekBar bubbleSeekBarFour) {
        this.valueView = textView;
        this.seekBarOne = bubbleSeekBarOne;
        this.seekBarTwo = bubbleSeekBarTwo;
        this.seekBarThree = bubbleSeekBarThree;
        this.seekBarFour = bubbleSeekBarFour;
    }
    @Override // com.xw.repo.BubbleSeekBar.k_2
    public final void a() {
        // Keeps no state between calls and rereads every bar each time, so the text follows the
        // latest positions of all four.
        this.valueView.setText(Integer.toString((int) AppUtils.calculateRating(this.seekBarOne.getProgressFloat(), this.seekBarTwo.getProgressFloat(), this.seekBarThree.getProgressFloat(), this.seekBarFour.getProgressFloat(), true)));
    }
}
