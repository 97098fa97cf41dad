package com.quareto.ui.viewmodels;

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
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The anime as the server last sent it. */
    public final MutableLiveData<Media> animeDetail = new MutableLiveData<>();
    /** The anime's related titles as the server last sent them ({"media": [...]}). */
    public final MutableLiveData<ke.CommentListResponse> related = new MutableLiveData<>();
    /** The message of the last failed load. */
    public final MutableLiveData<String> loadError = new MutableLiveData<>();

    @Inject
    public AnimeViewModel(MediaRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
    }

    /** Loads the anime again, for example after the user rated it. */
    public void refreshMedia(String id) {
        compositeDisposable.add(mediaRepository.api.getAnime(id)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(animeDetail::setValue, error -> loadError.setValue(error.getMessage())));
    }

    /** Loads the titles related to the anime. */
    public void loadRelated(String id) {
        compositeDisposable.add(mediaRepository.api.getRelatedAnimes(id)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(related::setValue, error -> loadError.setValue(error.getMessage())));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
