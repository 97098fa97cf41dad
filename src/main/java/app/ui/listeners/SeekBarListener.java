/*
 * Maps a seek bar position to the download piece count in the referrer dialog's parameters and
 * signals the change to bound views.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import adddownload.DownloadParams;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ReferrerDialogPresenter fragment;

    public SeekBarListener(ReferrerDialogPresenter referrerDialogPresenter) {
        this.fragment = referrerDialogPresenter;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DownloadParams params = this.fragment.viewModel.params;
        // Progress starts at 0, so the count is offset by one: position 0 gives 1 piece and
        // position 7 gives 8, and the count is never zero for nonnegative progress.
        params.pieceCount = progress + 1;
        params.notifyPropertyChanged(18);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
