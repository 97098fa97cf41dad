/*
 * Recomputes a rating from four seek bars and shows it in the label each time the listener's
 * callback runs. The four progress values go to AppUtils.calculateRating with true as the last
 * argument. The cast to int drops any fraction, so a result of 7.9 is shown as 7.
 */
package app.details;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.misc.AppUtils;

public final class QualitySeekListener implements BubbleSeekBar.k_2 {
    public final BubbleSeekBar firstBar;
    public final BubbleSeekBar secondBar;
    public final BubbleSeekBar thirdBar;
    public final BubbleSeekBar fourthBar;
    public final TextView label;

    public QualitySeekListener(TextView label, BubbleSeekBar f, BubbleSeekBar s, BubbleSeekBar t, BubbleSeekBar fr) {
        this.label = label;
        this.firstBar = f;
        this.secondBar = s;
        this.thirdBar = t;
        this.fourthBar = fr;
    }

    @Override
    public final void a() {
        this.label.setText(Integer.toString((int) AppUtils.calculateRating(this.firstBar.getProgressFloat(), this.secondBar.getProgressFloat(), this.thirdBar.getProgressFloat(), this.fourthBar.getProgressFloat(), true)));
    }
}
