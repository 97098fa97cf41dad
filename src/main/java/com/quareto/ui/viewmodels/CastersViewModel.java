package com.quareto.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.callbacks.CastersPagedListFactory;
import app.repository.MediaRepository;

import com.quareto.data.local.entity.Media;

/**
 * A cast member's screen's view model: the member's id, and the titles the member plays in, as a
 * paged list the server pages (CastersPagedListFactory).
 */
public class CastersViewModel extends ViewModel {

    public final MediaRepository repository;
    /** Pages of 12 titles, no placeholders. */
    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(false).setPageSize(12).build();
    /** The id of the member whose titles are shown. */
    public final MutableLiveData<String> casterId = new MutableLiveData<>();
    public final LiveData<PagedList<Media>> titles = Transformations.switchMap(casterId, new CastersPagedListFactory(this));

    public CastersViewModel(MediaRepository repository) {
        this.repository = repository;
    }
}
