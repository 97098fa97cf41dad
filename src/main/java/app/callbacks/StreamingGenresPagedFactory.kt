package app.callbacks

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.media.MediaDataSourceFactory

import com.quareto.data.local.entity.Media
import com.quareto.ui.viewmodels.StreamingGenresViewModel

/**
 * Builds a paged list of media for one key, backed by MediaDataSourceFactory.
 */
class StreamingGenresPagedFactory(
    private val viewModel: StreamingGenresViewModel
) : Function<String, LiveData<PagedList<Media>>> {

    override fun apply(param: String): LiveData<PagedList<Media>> {
        // param names the server's list: "streaming" (every channel) or "streaming-<genre id>".
        val factory = MediaDataSourceFactory(param, viewModel.repository.mediaSource)
        val conf = viewModel.pagedListConfig
        // Pages are fetched on the paging library's IO executor and delivered on the main thread.
        return LivePagedListBuilder(factory, conf).build()
    }
}
