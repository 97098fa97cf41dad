/*
 * Maps a string to a live paged list of media, taking the data source factory from the repository
 * and the paging settings from the view model.
 */
package app.callbacks

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.quareto.data.local.entity.Media
import com.quareto.ui.viewmodels.NetworksViewModel

class NetworksPagedListFactory(@JvmField val viewModel: NetworksViewModel) : Function<String, LiveData<PagedList<Media>>> {

    override fun apply(params: String): LiveData<PagedList<Media>> {
        val dataSourceFactory = viewModel.repository.networkDataSourceFactory(params, false, false)
        val config = viewModel.pagedListConfig
        // Each call returns a new LiveData with its own paging state.
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }
}
