/*
 * Turns a string key into a LiveData of paged LatestEpisodes. Each apply call pairs a new
 * DetailsDataSourceFactory, built from the key and the repository's api, with the view model's
 * shared paging config.
 */
package app.callbacks

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.quareto.data.model.episode.LatestEpisodes
import com.quareto.ui.viewmodels.StreamingGenresViewModel

import datasource.DetailsDataSourceFactory

class StreamingDataSourceFactory(
    private val viewModel: StreamingGenresViewModel
) : Function<String, LiveData<PagedList<LatestEpisodes>>> {

    override fun apply(param: String): LiveData<PagedList<LatestEpisodes>> {
        // Each call makes a new factory and LiveData, so the same key asked for twice yields two
        // independent lists.
        val factory = DetailsDataSourceFactory(param, viewModel.repository.api)
        val conf = viewModel.pagedListConfig
        // Pages are fetched on the paging library's IO executor and delivered on the main thread.
        return LivePagedListBuilder(factory, conf).build()
    }
}
