/*
 * Maps a search query string to a LiveData stream of paged Media results. Each apply builds a new
 * data source factory from the query and the api reached through the view holder's adapter view
 * model, then pages it with the holder's config.
 */
package com.quareto.ui.search

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.quareto.data.local.entity.Media

import datasource.QueryDataSourceFactory

// Builds the live paged list of results for a search query.
class QueryPagedListFactory(
    val viewHolder : DiscoverStyleAdapter.MainViewHolder
) : Function<String, LiveData<PagedList<Media>>> {
    override fun apply(query: String): LiveData<PagedList<Media>> {
        // A new factory per call means each query gets its own paging source.
        val dataSourceFactory = QueryDataSourceFactory(query, viewHolder.adapter.viewModel.api)
        val config = viewHolder.config
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }
}
