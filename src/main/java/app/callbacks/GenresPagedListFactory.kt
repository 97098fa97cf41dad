/*
 * Builds a live paged list of media for a named list. kind 0 treats source as a genres view model
 * and uses its repository settings and paging config. Any other kind treats source as a media
 * repository and uses the app-wide default config.
 */
package app.callbacks

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.media.MediaDataSourceFactory
import app.misc.AppUtils
import app.repository.MediaRepository

import com.quareto.data.local.entity.Media
import com.quareto.ui.viewmodels.GenresViewModel

class GenresPagedListFactory(@JvmField val source: Any, @JvmField val kind: Int) : Function<String, LiveData<PagedList<Media>>> {

    override fun apply(params: String): LiveData<PagedList<Media>> =
        when (kind) {
            0 -> (source as GenresViewModel).let {
                val mediaSource = it.repository.settings
                // params is the list's name (GenresViewModel.category: a genre's titles of a kind, in an order).
                val dataSourceFactory = MediaDataSourceFactory(params, mediaSource)
                val config = it.pagedListConfig
                LivePagedListBuilder(dataSourceFactory, config).build()
            }
            else -> {
                val mediaSource = (source as MediaRepository).settings
                // params passes through unchanged here too, so both branches page the same list
                // name and differ only in paging config.
                val dataSourceFactory = MediaDataSourceFactory(params, mediaSource)
                val config = AppUtils.defaultPagedListConfig
                LivePagedListBuilder(dataSourceFactory, config).build()
            }
        }
}
