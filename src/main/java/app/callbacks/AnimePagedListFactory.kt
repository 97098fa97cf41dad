/*
 * Maps a string to a live paged list of stream sources; each call builds a fresh data source
 * factory over the repository's api, paged with the view model's config.
 */
package app.callbacks

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import animes.AnimeDataSourceFactory

import app.streams.StreamSource

import com.quareto.ui.viewmodels.AnimeViewModel

class AnimePagedListFactory(@JvmField val viewModel: AnimeViewModel) : Function<String, LiveData<PagedList<StreamSource>>> {

    override fun apply(params: String): LiveData<PagedList<StreamSource>> {
        val animesSource = viewModel.mediaRepository.api
        // Each call returns a separate list, even when the params string repeats.
        val dataSourceFactory = AnimeDataSourceFactory(params, animesSource)
        val config = viewModel.pagedListConfig
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }
}
