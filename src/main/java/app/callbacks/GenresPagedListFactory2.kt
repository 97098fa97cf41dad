package app.callbacks

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.media.MediaDataSourceFactory

import com.quareto.data.local.entity.Media
import com.quareto.ui.viewmodels.GenresViewModel

/**
 * Builds a paged list for one genre id per call; the kind of title ("movie", "serie", "anime") is
 * fixed when the factory is made, and the genre's id comes in as param.
 */
class GenresPagedListFactory2(private val viewModel: GenresViewModel, private val genre: String?) :
    Function<String, LiveData<PagedList<Media>>> {

    override fun apply(param: String): LiveData<PagedList<Media>> {
        val factory = MediaDataSourceFactory("genre-$param-${viewModel.sort}-$genre", viewModel.repository.settings)
        val config = viewModel.pagedListConfig
        // Each call returns a new, independent live list; invoking twice with the same key does
        // not share loaded pages.
        return LivePagedListBuilder(factory, config).build()
    }
}
