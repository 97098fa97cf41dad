package com.quareto.ui.search

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.paging.ObservablePagedList
import app.paging.Plan2
import datasource.QueryDataSourceFactory

// Builds the live paged list of results for a search query.
class QueryPagedListFactory(
    val viewHolder : DiscoverStyleAdapter.MainViewHolder
) : Function<String, LiveData<Plan2>> {
    override fun apply(query: String): LiveData<Plan2> {
        // A new data source factory is built for each query string.
        val dataSourceFactory = QueryDataSourceFactory(query, viewHolder.adapter.viewModel.api)
        val config = viewHolder.config
        // The titles are fetched in the background and delivered on the main thread.
        return ObservablePagedList(dataSourceFactory.create(), config)
    }
}
