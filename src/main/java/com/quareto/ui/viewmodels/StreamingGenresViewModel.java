package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import repository.AuthRepository;

/**
 * View model of the home screen's "see all" dialogs (streaming channels, latest episodes): genres
 * holds the key of the feed to page through.
 */
public class StreamingGenresViewModel extends ViewModel {

    public final AuthRepository repository;
    public final MutableLiveData<String> genres = new MutableLiveData<>();

    @Inject
    public StreamingGenresViewModel(AuthRepository repository) {
        this.repository = repository;
    }
}
