package app.callbacks

import com.quareto.ui.viewmodels.GenresViewModel
import coroutines.ExecutorDispatchers
import datasource.ItemDataSourceFactory2
import executors.TaskExecutors
import kotlinx.coroutines.CoroutineDispatcher
import paging.ExecutorDataSourceFactory
import paging.PagedListBuilder
import paging.PagedListLiveData

/**
 * Builds a paged list for one search key per call; the genre is fixed when the factory is made,
 * and the key comes in as param.
 */
class GenresPagedListFactory2(private val viewModel: GenresViewModel, private val genre: String?) :
    (String) -> Any {

    override fun invoke(param: String): Any {
        val factory = ItemDataSourceFactory2(param, genre, viewModel.repository.apiService)
        val config = viewModel.pagedListConfig

        // Pages are fetched on the IO executor and delivered on the main thread
        val fetchExecutor = TaskExecutors.ioThreadExecutor
        val fetchDispatcher: CoroutineDispatcher = androidx.recyclerview.widget.g_2.j(
            fetchExecutor,
            "getIOThreadExecutor()",
            fetchExecutor,
            "fetchDispatcher"
        )

        // The same IO dispatcher backs the data source factory, the builder and the live list, so
        // every page load runs on one executor.
        val dataSourceFactory = ExecutorDataSourceFactory(fetchDispatcher, factory)

        val resultBuilder = PagedListBuilder(fetchDispatcher, dataSourceFactory)

        val notifyDispatcher = ExecutorDispatchers.fromExecutor(TaskExecutors.mainThreadExecutor)

        // Each call returns a new, independent live list; invoking twice with the same key does
        // not share loaded pages.
        val liveDataFactory = PagedListLiveData(
            config,
            resultBuilder,
            notifyDispatcher,
            fetchDispatcher
        )
        return liveDataFactory
    }
}
