package com.quareto.ui.animes;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.quareto.R;

import java.util.ArrayList;

import app.details.ExternalVideoClickListener;
import app.misc.AppUtils;
import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

/**
 * The qualities the resolver found for the anime screen's resume row (observer: its history
 * entry): the user picks one in a list, which VLC opens (ExternalVideoClickListener kind 0).
 */
public final class AnimeQualityListCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final AnimeDetailsActivity.ResumeProgressObserver observer;

    public AnimeQualityListCallback(AnimeDetailsActivity.ResumeProgressObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        String[] labels = new String[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).quality;
        }
        new AlertDialog.Builder(observer.activity, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(labels, (dialog, which) -> new ExternalVideoClickListener(this, qualities, which, observer.history, (Dialog) dialog, 0).onClick(null))
                .show();
    }

    @Override
    public void onError() {
        AppUtils.showMessage(observer.activity, "Error");
    }
}
