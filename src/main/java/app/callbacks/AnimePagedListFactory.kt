package app.callbacks

import animes.AnimeDataSourceFactory

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.paging.ObservablePagedList
import app.paging.Plan2
import com.quareto.ui.viewmodels.AnimeViewModel

class AnimePagedListFactory(@JvmField val viewModel: AnimeViewModel) : Function<String, LiveData<Plan2>> {

    override fun apply(params: String): LiveData<Plan2> {
        val animesSource = viewModel.repository.api
        // A fresh factory is built for each params string, so every call produces an independent
        // list.
        val dataSourceFactory = AnimeDataSourceFactory(params, animesSource)
        val config = viewModel.pagedListConfig
        // The season's episodes are fetched in the background and delivered on the main thread.
        return ObservablePagedList(dataSourceFactory.create(), config)
    }
}
