package com.quareto.ui.search

import b6.n0_2
import b6.r_2
import datasource.QueryDataSourceFactory
import kotlinx.coroutines.CoroutineDispatcher
import tu.z0_2

// Builds the live paged list of results for a search query.
class QueryPagedListFactory(
    val viewHolder : DiscoverStyleAdapter.MainViewHolder
) : Function1<String, Any> {
    override fun invoke(query: String): Any {
        // A new data source factory is built for each query string.
        val dataSourceFactory = QueryDataSourceFactory(query, viewHolder.adapter.viewModel.api)
        val config = viewHolder.config
        val ioExecutor = q.c_2.g
        // One dispatcher built from the IO executor does the fetching for both the source factory
        // and the paged list.
        val queryExecutor: CoroutineDispatcher = androidx.recyclerview.widget.g_2.j(ioExecutor, "getIOThreadExecutor()", ioExecutor,
                "fetchDispatcher")
        val sourceFactory = b6.f_2(queryExecutor, dataSourceFactory)
        val source = n0_2(queryExecutor, sourceFactory)
        val mainDispatcher = z0_2.b(q.c_2.f)
        // The paged list gets queryExecutor for fetching and mainDispatcher alongside it.
        return r_2(config, source, mainDispatcher, queryExecutor)
    }
}
