package app.callbacks

import com.quareto.ui.viewmodels.StreamingGenresViewModel
import coroutines.ExecutorDispatchers
import datasource.DetailsDataSourceFactory
import executors.TaskExecutors
import kotlinx.coroutines.CoroutineDispatcher
import paging.ExecutorDataSourceFactory
import paging.PagedListBuilder
import paging.PagedListLiveData

/**
 * Builds a paged list of details for one key, backed by DetailsDataSourceFactory; each call
 * returns a new list.
 */
class StreamingDataSourceFactory(
    private val viewModel: StreamingGenresViewModel
) : (String) -> Any {

    override fun invoke(param: String): Any {
        val factory = DetailsDataSourceFactory(param, viewModel.repository.apiService)
        val conf = viewModel.pagedListConfig

        // Pages are fetched on the IO executor and delivered on the main thread
        val executor = TaskExecutors.ioThreadExecutor
        val fetchDispatcher: CoroutineDispatcher = androidx.recyclerview.widget.g_2.j(
            executor,
            "getIOThreadExecutor()",
            executor,
            "fetchDispatcher"
        )
        // One IO dispatcher feeds the data source factory and the builder, and it is also passed
        // to the live list as its fetch dispatcher.
        val execFactory = ExecutorDataSourceFactory(fetchDispatcher, factory)
        val pbuilder = PagedListBuilder(fetchDispatcher, execFactory)
        val notifyDispatcher = ExecutorDispatchers.fromExecutor(TaskExecutors.mainThreadExecutor)
        val livedata = PagedListLiveData(conf, pbuilder, notifyDispatcher, fetchDispatcher)
        return livedata
    }
}
