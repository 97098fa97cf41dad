package com.quareto.ui.viewmodels;

import androidx.paging.PagedList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.MediaRepository;

import com.quareto.data.local.entity.Media;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The anime details screen's view model: loads the anime from the server.
 */
public class AnimeViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    /** The episode list's paging settings: pages of 12, no placeholders. */
    public final PagedList.Config pagedListConfig;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The anime as the server last sent it. */
    public final MutableLiveData<Media> animeDetail = new MutableLiveData<>();
    /** The anime's related titles as the server last sent them ({"media": [...]}). */
    public final androidx.lifecycle.p0_2<ke.CommentListResponse> relatedAnimes = new androidx.lifecycle.p0_2<>();
    /** The anime's details from the IMDB source (with that source set). */
    public final MutableLiveData<app.imdb.ImdbDetail> imdbDetails = new MutableLiveData<>();
    /** The comments of the anime last asked for (loadComments). */
    public final MutableLiveData<ke.CommentListResponse> comments = new MutableLiveData<>();
    /** The report the server kept, once the user sends one. */
    public final androidx.lifecycle.p0_2<com.quareto.data.model.report.Report> reportLiveData = new androidx.lifecycle.p0_2<>();
    /** The settings manager (the requests' key). */
    public final api.ApiService settingsManager;
    /** The message of the last failed load. */
    public final MutableLiveData<String> loadError = new MutableLiveData<>();
    /** The id of the season picked in the season spinner; its episodes follow it (AnimePagedListFactory). */
    public final MutableLiveData<String> serverGroupId = new MutableLiveData<>();

    /** The resume record of the episode last loaded (load): the position the server keeps for the user, or null. */
    public final MutableLiveData<com.quareto.data.model.media.Resume> loadedData = new MutableLiveData<>();

    @Inject
    public AnimeViewModel(MediaRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
        this.settingsManager = mediaRepository.settings;
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        pagedListConfig = builder.setPageSize(12).build();
    }

    /** Loads the anime again, for example after the user rated it. */
    public void refreshMedia(String id) {
        compositeDisposable.add(mediaRepository.api.getAnime(id)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(animeDetail::setValue, error -> loadError.setValue(error.getMessage())));
    }

    /** Loads the comments of an anime into comments (a failed request leaves them as they are). */
    public void loadComments(int animeId) {
        compositeDisposable.add(mediaRepository.api.getAnimeComments(animeId)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(comments::setValue, error -> loadError.setValue(error.getMessage())));
    }

    /** Loads the position the server keeps for the user in an episode into loadedData (null when it keeps none). */
    public void load(int episodeId) {
        compositeDisposable.add(mediaRepository.api.getResumeHistory(String.valueOf(episodeId), settingsManager.getSettings().apiKey)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(loadedData::setValue, error -> loadedData.setValue(null)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
