package app.callbacks

import com.quareto.ui.viewmodels.StreamingGenresViewModel
import coroutines.ExecutorDispatchers
import executors.TaskExecutors
import kotlinx.coroutines.CoroutineDispatcher
import app.media.MediaDataSourceFactory
import paging.ExecutorDataSourceFactory
import paging.PagedListBuilder
import paging.PagedListLiveData

/**
 * Builds a paged list of media for one key, backed by MediaDataSourceFactory.
 */
class StreamingGenresPagedFactory(
    private val viewModel: StreamingGenresViewModel
) : (String) -> Any {

    override fun invoke(param: String): Any {
        val factory = MediaDataSourceFactory(param, viewModel.repository.apiService)
        val conf = viewModel.pagedListConfig

        // Pages are fetched on the IO executor and delivered on the main thread
        val executor = TaskExecutors.ioThreadExecutor
        val dispatcher: CoroutineDispatcher = androidx.recyclerview.widget.g_2.j(
            executor,
            "getIOThreadExecutor()",
            executor,
            "fetchDispatcher"
        )
        // The fetch dispatcher is given to the data source factory, the builder and the live list
        // alike.
        val execFactory = ExecutorDataSourceFactory(dispatcher, factory)
        val pbuilder = PagedListBuilder(dispatcher, execFactory)
        // Despite its name, this is the main-thread dispatcher that delivers results; fetching
        // stays on the IO dispatcher.
        val transformer = ExecutorDispatchers.fromExecutor(TaskExecutors.mainThreadExecutor)
        val livedata = PagedListLiveData(conf, pbuilder, transformer, dispatcher)
        return livedata
    }
}
