/*
 * Click handler whose type picks the action. Type 0 passes a suggestion term to the suggestion
 * adapter's item listener. Type 1 fetches serie details for an episode off the main thread and
 * delivers them to SerieDetailsObserver. Any other type opens SettingsActivity from a serie
 * details screen and dismisses the dialog passed as data. target and data are cast per type.
 */
package com.quareto.ui.search;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.listeners2.EpisodesAdapter;
import app.listeners2.SerieDetailsObserver;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;

public final class SearchActionListener implements View.OnClickListener {
    public final Object target;
    public final int type;
    public final Object data;

    /**
     * Generic form. Callers must pair type with the matching target and data classes.
     */
    public SearchActionListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Object data = this.data;
        Object target = this.target;
        switch (type) {
            case 0:
                ((AdapterSuggestionSearch) target).listener.onItemClick((String) data);
                break;
            case 1:
                ((EpisodesAdapter.SeasonInner) target).outer.mediaRepository
                        .getSerieDetails(String.valueOf(((LatestEpisodes) data).getSerieId()))
                        .subscribeOn(schedulers.AppSchedulers.io)
                        .observeOn(mainthread.MainScheduler.mainThread())
                        .subscribe(new SerieDetailsObserver(((EpisodesAdapter.SeasonInner) target)));
                break;
            default:
                int flag = SerieDetailsActivity.DEFAULT_FLAG;
                SerieDetailsActivity instance = (SerieDetailsActivity) target;
                instance.startActivity(new Intent(instance, SettingsActivity.class));
                ((Dialog) data).dismiss();
        }
    }

    /**
     * Suggestion rows always use type 0. position is accepted but not stored.
     */
    public SearchActionListener(AdapterSuggestionSearch target, String data, int position) {
        this.type = 0;
        this.target = target;
        this.data = data;
    }
}
